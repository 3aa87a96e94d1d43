// Stand-in for the Vitamio player SDK, which no registry serves, for running the app here:
// a player that keeps its data source and playback speed and decodes nothing.
package io.vov.vitamio;

import android.net.Uri;

public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

    private Uri dataSource;
    private float playbackSpeed = 1.0f;

    public MediaPlayer() {
    }

    public void setDataSource(Uri uri) {
        dataSource = uri;
    }

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }
}
