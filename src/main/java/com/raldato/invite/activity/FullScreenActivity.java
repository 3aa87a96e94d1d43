/*
 * Plays a video from the URL passed as the "link" intent extra in a Vitamio VideoView, showing a
 * spinner, progress bar and rate labels while the stream buffers. onCreate binds the views and
 * reads the link, then configures the player. The activity itself is the info and buffering
 * listener, so buffering events pause and resume playback and update the labels.
 */
package com.raldato.invite.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.jalletec.widgets.DefaultTextView;
import com.jalletec.widgets.av_loading.AVLoadingIndicatorView;
import com.raldato.invite.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

public class FullScreenActivity extends AppCompatActivity implements MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    private Context context;
    private VideoView video_view;
    private AVLoadingIndicatorView av_loading;
    private String link;
    private DefaultTextView txt_error;
    private DefaultTextView load_rate;
    private DefaultTextView download_rate;
    private ProgressBar probar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        setting();
        registerWidget();
        getData();
        fillData();
    }

    private void setting() {
        context = this;
    }

    private void getData() {
        try {
            link = getIntent().getStringExtra("link");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        // An empty link finishes the activity; otherwise fillData sets the URI and listeners.
        if (TextUtils.isEmpty(link))
            finish();
        else
            fillData();
    }

    private void registerWidget() {
        video_view = findViewById(R.id.video_view);
        av_loading = findViewById(R.id.av_loading);
        txt_error = findViewById(R.id.txt_error);
        download_rate = findViewById(R.id.download_rate);
        load_rate = findViewById(R.id.load_rate);
        probar = findViewById(R.id.probar);
    }

    private void fillData() {
        // Guarded by the link check, so fillData does nothing when no link was passed.
        if (!TextUtils.isEmpty(link)) {

            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);

                video_view.setVideoURI(uri);
                video_view.requestFocus();
            }

            // Registering this activity routes buffering start, end, download-rate and percentage
            // events to onInfo and onBufferingUpdate.
            video_view.setOnInfoListener(this);
            video_view.setOnBufferingUpdateListener(this);

            video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Sets normal playback speed once the stream is prepared.
                    mediaPlayer.setPlaybackSpeed(1.0f);

                }
            });

            //PLAY END OF VIDEO
            video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });


            //Error listener:
            video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });


        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        // Buffering start pauses only a playing video and shows the loading views with cleared
        // labels; buffering end restarts playback and hides them whatever the earlier state; a
        // rate change updates the download label.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (video_view.isPlaying()) {
                    video_view.pause();
                    av_loading.setVisibility(View.VISIBLE);
                    probar.setVisibility(View.VISIBLE);
                    download_rate.setText("");
                    load_rate.setText("");
                    download_rate.setVisibility(View.VISIBLE);
                    load_rate.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                video_view.start();
                av_loading.setVisibility(View.GONE);
                probar.setVisibility(View.GONE);
                download_rate.setVisibility(View.GONE);
                load_rate.setVisibility(View.GONE);
                break;
            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                // extra holds the rate in kb/s, so a value of 250 shows as "250kb/s" followed by
                // two spaces.
                download_rate.setText("" + extra + "kb/s" + "  ");
                break;
        }
        // Returning true reports every info event as handled, including the ones the switch
        // ignores.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent is the buffered share of the stream, shown for example as "45%".
        load_rate.setText(percent + "%");
    }
}
