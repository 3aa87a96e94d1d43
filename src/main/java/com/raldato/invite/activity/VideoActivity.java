/*
 * Plays the video stream of a Life object passed in the intent and shows a paged list of comments
 * for it, with a dialog for posting new ones. onCreate checks Vitamio, creates helpers and views,
 * then reads the extra and finishes early if it is missing; only then are listeners wired and
 * comments loaded. Comment loading always goes through update(): FIRST replaces the list starting
 * from id "0", END appends what comes after the last held comment, and setData() either refreshes
 * the existing adapter or creates one. The activity is also the player's info and buffering
 * listener, pausing playback while buffering and showing the download rate and buffer percent.
 */
package com.raldato.invite.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalletec.webservice.object.push.Comments;
import com.jalletec.webservice.object.push.Life;
import com.jalletec.webservice.request.SetCommentsReq;
import com.jalletec.webservice.response.CommentsRes;
import com.jalletec.widgets.DefaultTextView;
import com.jalletec.widgets.IconTextView;
import com.jalletec.widgets.av_loading.AVLoadingIndicatorView;
import com.jalletec.widgets.snakbar.CustomSnakBar;
import com.raldato.invite.R;
import com.raldato.invite.adapter.CommentAdapter;
import com.raldato.invite.constant.CountType;
import com.raldato.invite.constant.WebType;
import com.raldato.invite.utils.AppHelper;
import com.raldato.invite.utils.CallWeb;
import com.raldato.invite.utils.EndlessRecyclerViewScrollListener;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity implements MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener {
    private VideoView video_view;
    private AVLoadingIndicatorView av_loading;
    private DefaultTextView txt_error;
    private SurfaceView surfaceViewFrame;
    private DefaultTextView download_rate, load_rate;
    private Context context;

    /**
     * Callers must put a serializable Life under this key. Without it the activity finishes during
     * onCreate.
     */
    public static final String KEY_OBJECT = "KEY_OBJECT";
    private Life obj;

    private DefaultTextView txt_title;
    private DefaultTextView txt_location;

    private IconTextView txt_icon_comment, txt_icon_update, large_window;

    private LinearLayout containerLayout;
    private ProgressBar probar;

    private RecyclerView recyclerView;
    private CommentAdapter commentAdapter;
    /**
     * Shared by update() and setData(). It starts empty, is replaced on a FIRST load, is appended
     * to on an END load, and is handed to the adapter when the adapter is created.
     */
    private List<Comments> arrayComment;

    private LinearLayoutManager layoutManager;

    private CallWeb callWeb;
    /**
     * Set by each update() call and read by its callbacks when they run, so a callback dismisses
     * whichever loading bar was shown last.
     */
    private Snackbar progress = null;

    private GoogleApiClient client;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (!LibsChecker.checkVitamioLibs(this))
            return;
        setting();
        registerWidget();
        getData();
        // getData() finishes the activity when no Life arrived. Stopping here keeps initListener()
        // and setData() from touching a null `obj`, since both reach it through update() or the
        // click handlers.
        if (isFinishing())
            return;
        initListener();
        setData();
        client = new GoogleApiClient.Builder(VideoActivity.this).addApi(AppIndex.API).build();
    }

    private void setting() {
        context = VideoActivity.this;
        // Both must exist before setData(), which fetches through `callWeb`; the list starts
        // empty, so the first setData() goes to the network.
        callWeb = new CallWeb(context);
        arrayComment = new ArrayList<Comments>();
    }

    private void getData() {
        try {
            // If the cast throws, obj stays null, so the null check below also reaches finish().
            // onCreate returns once finish() has been called.
            obj = (Life) getIntent().getSerializableExtra(KEY_OBJECT);
        } catch (Exception e) {
            e.printStackTrace();
            this.finish();
        }


        // fillData() writes into views, so registerWidget() must already have run; onCreate calls
        // it first.
        if (obj != null) {
            fillData();
        } else {
            this.finish();
        }
    }


    private void registerWidget() {
        video_view = findViewById(R.id.video_view);
        av_loading = findViewById(R.id.av_loading);
        txt_error = findViewById(R.id.txt_error);
        download_rate = findViewById(R.id.download_rate);
        load_rate = findViewById(R.id.load_rate);

        txt_title = findViewById(R.id.txt_title);
        txt_location = findViewById(R.id.txt_location);

        txt_icon_comment = findViewById(R.id.txt_icon_comment);
        txt_icon_update = findViewById(R.id.txt_icon_update);

        large_window = findViewById(R.id.large_window);

        containerLayout = findViewById(R.id.containerLayout);
        probar = findViewById(R.id.probar);

        recyclerView = findViewById(R.id.recyclerView);

        // This manager is also handed to the endless scroll listener in initListener(), so it has
        // to be created here first.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void fillData() {
        // Title and place are rendered as HTML only when present; otherwise the text from the
        // layout stays.
        if (!TextUtils.isEmpty(obj.getTitle())) {
            txt_title.setTextFromHtml(obj.getTitle());
        }
        if (!TextUtils.isEmpty(obj.getPlace())) {
            txt_location.setTextFromHtml(obj.getPlace());
        }

        // Video source and the player callbacks are set only when there is a first link; the
        // completion and error listeners below are attached either way.
        if (!TextUtils.isEmpty(obj.getLink1())) {
            Uri uri = Uri.parse(obj.getLink1());
            video_view.setVideoURI(uri);
            video_view.requestFocus();
            video_view.setOnInfoListener(this);
            video_view.setOnBufferingUpdateListener(this);
            video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {


                    // Playback speed is set to normal once the player is prepared.
                    mediaPlayer.setPlaybackSpeed(1.0f);

                }

            });

        }

        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });

        video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        });
    }

    private void setData() {
        // With comments held, an adapter that already has items gets update(); otherwise a new
        // adapter is attached. With none held, a FIRST fetch runs if the network is up, or a toast
        // is shown. No loop follows, because success calls back here only with a non-empty list.
        if (arrayComment != null && arrayComment.size() > 0) {
            if (commentAdapter != null && commentAdapter.getItemCount() > 0) {
                commentAdapter.update(arrayComment);
            } else {
                commentAdapter = new CommentAdapter(arrayComment, context);
                recyclerView.setAdapter(commentAdapter);
            }
        } else {

            if (AppHelper.isNetworkAvailable(context)) {
                update(CountType.FIRST);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void initListener() {

        txt_icon_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialodAddComment();
            }
        });
        txt_icon_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update(CountType.FIRST);
            }
        });

        // Any scroll to the end triggers an END load; the page and count arguments are ignored,
        // because update() takes the position from the list's last id.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                update(CountType.END);
            }
        });

        large_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full-screen playback gets the same first link under the "link" extra.
                if (!TextUtils.isEmpty(obj.getLink1())) {
                    Intent intent = new Intent(context, FullScreenActivity.class);
                    intent.putExtra("link", obj.getLink1());
                    startActivity(intent);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.error_link), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void dialodAddComment() {

        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_add_comment);
        final AutoCompleteTextView user_name = dialog.findViewById(R.id.user_name);
        final AutoCompleteTextView edt_comment = dialog.findViewById(R.id.edt_comment);

        DefaultTextView txt_send_comment = dialog.findViewById(R.id.txt_send_comment);
        txt_send_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty. The request carries the SET_COMMENT type plus the
                // section and id of the shown item. The dialog closes as soon as the request is
                // sent, and the list is not reloaded afterwards.
                if (!TextUtils.isEmpty(user_name.getText().toString()) && !TextUtils.isEmpty(edt_comment.getText().toString())) {
                    SetCommentsReq setCommentsReq = new SetCommentsReq();
                    setCommentsReq.setType(WebType.SET_COMMENT.toString());
                    setCommentsReq.setSection(obj.getSection());
                    setCommentsReq.setTypeId(obj.getId());
                    setCommentsReq.setFullname(user_name.getText().toString());
                    setCommentsReq.setContent(edt_comment.getText().toString());
                    setComment(setCommentsReq);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.checck_field), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    private void update(final CountType countType) {

        try {
            // Any error while showing the loading bar is swallowed so the request still goes out;
            // `progress` then keeps its previous value, which may be null.
            progress = CustomSnakBar.loading(context, containerLayout, LayoutInflater.from(context));
            progress.show();
        } catch (Exception e) {
        }


        String lastId;
        // The cursor sent to the server: FIRST always uses "0". END uses the id of the last held
        // comment, so if the list ends with id "57" the request carries "57"; an empty list falls
        // back to "0".
        if (countType == CountType.FIRST) {
            lastId = "0";

        } else {
            if (arrayComment != null && arrayComment.size() > 0) {

                lastId = arrayComment.get(arrayComment.size() - 1).getId();
            } else {
                lastId = "0";
            }
        }
        callWeb.getComment(new CallWeb.WebServiceResult() {
            @Override
            public void success(Object object) {
                // A null or empty response changes nothing and skips setData(). On FIRST the
                // response's own list becomes `arrayComment`; on END its items are added to the
                // end of the held list.
                if (((CommentsRes) object).getComments() != null && ((CommentsRes) object).getComments().size() > 0) {
                    if (countType == CountType.FIRST) {
                        arrayComment = ((CommentsRes) object).getComments();
                    } else {
                        arrayComment.addAll(((CommentsRes) object).getComments());
                    }
                    setData();
                }
                if (progress != null) {
                    progress.dismiss();
                }
            }

            @Override
            public void failed() {
                if (progress != null) {
                    progress.dismiss();
                }
            }
        }, obj.getSection(), obj.getId(), lastId);
    }

    /**
     * Sends the new comment; both callbacks do nothing, so neither success nor failure is shown to
     * the user.
     */
    private void setComment(SetCommentsReq setCommentsReq) {
        callWeb.setComment(new CallWeb.WebServiceResult() {
            @Override
            public void success(Object object) {


            }

            @Override
            public void failed() {

            }
        }, setCommentsReq);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returns true for every info code. Buffering start pauses only while playing, clears the
        // rate texts and shows the indicators. Buffering end restarts playback unconditionally and
        // hides them. A rate change shows `extra` as, for example, "120kb/s  " and hides the
        // spinner.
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
                download_rate.setText("" + extra + "kb/s" + "  ");
                av_loading.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Shows the buffer percent as text, so 42 becomes "42%".
        load_rate.setText(percent + "%");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
