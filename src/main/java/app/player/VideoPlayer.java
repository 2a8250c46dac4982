/*
 * Wraps an ExoPlayer that draws into a given TextureView, plays a local file or a URL, and relays
 * its own state codes, progress, duration and errors to a single PlayerListener. play tears down
 * any earlier player, builds a new one, attaches the video and analytics listeners, prepares a
 * media source and starts a one-second timer whose ticks run reportProgress on the UI thread.
 * resume, seekTo or playFrom then start output, pause stops it, and release tears everything down.
 * Size callbacks feed updateTransform, which fits or crops the frame inside the surface. Audio
 * focus is requested on resume and playFrom and abandoned on pause and release, through one shared
 * listener instance.
 */
package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.util2.Logger;
import app.util2.NetworkUtils;
import app.util2.StringUtils;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * 播放器
 */
public class VideoPlayer {
    /**
     * Log tag passed to Logger for this class's messages.
     */
    public static final String tag = "e";
    public final FragmentActivity activity;
    /**
     * A value of 2 makes updateTransform fill the surface and crop the overflow; any other value
     * fits the whole frame inside the surface with bars.
     */
    public final int scaleMode;


    /**
     * Null until play builds a player and again after release; most public methods return early
     * while it is null.
     */
    public SimpleExoPlayer exoPlayer = null;

    // 正在播放的视频源地址
    public String sourceUrl;

    // 播放进度
    public long lastPosition = 0;

    // 播放状态
    public int playbackState = 1;

    // 视频尺寸
    public int displayWidth = 0;
    /**
     * Set in videoListener.onVideoSizeChanged, with the width already multiplied by the pixel
     * width-to-height ratio.
     */
    public int displayHeight = 0;

    // 渲染表面尺寸
    public int videoWidth = 0;
    /**
     * Set in videoListener.onSurfaceSizeChanged; updateTransform does nothing until both this pair
     * and the display pair are positive.
     */
    public int videoHeight = 0;

    // 音量
    public float volume = 0;


    // 事件回调监听器
    public PlayerListener listener = null;

    // 视频绑定对象
    public TextureView textureView;

    // 正在播放标志
    public boolean playing = false;

    // timer
    public Timer progressTimer = null;



    // 视频预览图
    public Bitmap snapshot = null;

    //----construct

    public VideoPlayer(FragmentActivity activity, @NotNull TextureView textureView, int scaleMode){
        // No player exists until play is called, so pause, resume and seekTo do nothing before
        // then.
        this.textureView = textureView;
        this.activity = activity;
        this.scaleMode = scaleMode;
    }


    //----listener

    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onAudioFocusChange(focusChange);


    /**
     * 视频变化事件监听器
     */
    public final VideoListener videoListener = new VideoListener() {
        // The surface size is stored in videoWidth/videoHeight, while the frame size is stored in
        // displayWidth/displayHeight; each change reruns updateTransform with the latest pair.
        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            updateTransform();
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Example: a 720x576 frame with ratio 16/11 gives displayWidth = (int)(720 * 1.4545) =
            // 1047, so non-square pixels are corrected before the transform is built.
            displayWidth = (int)(width * pixelWidthHeightRatio);
            displayHeight = height;
            updateTransform();
        }

        @Override
        public void onRenderedFirstFrame() {
            Logger.info(tag, "装载完成");
            if(listener != null){
                // The duration reaches the listener only once the first frame has been drawn.
                listener.onDuration(exoPlayer.getDuration());
            }
        }
    };


    /**
     * 播放事件时监听器
     */
    public final AnalyticsListener eventListener = new AnalyticsListener() {
        @Override
        public void onPlaybackStateChanged(EventTime eventTime, int playbackState) {
            // Only codes 2 and 4 are acted on; 2 reports state 1 to the listener, while
            // onIsLoadingChanged reports 2 when loading starts.
            if(playbackState == 2){
                // ExoPlayer's buffering state is reported to the listener as this class's code 1.
                VideoPlayer.this.playbackState = 1;
                if(listener != null) listener.onStateChanged(VideoPlayer.this.playbackState);
            } else if(playbackState == 4){
                if(listener != null) listener.onCompletion();
            }
        }

        @Override
        public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            // The stack trace is printed even when no listener is set.
            error.printStackTrace();
            if(listener != null){
                String message = "视频加载出错";
                // isErr holds the connection result: the network hint is appended only when
                // isNetworkAvailable returns false.
                boolean isErr = NetworkUtils.isNetworkAvailable(activity);
                if(!isErr) message += "，请检查网络";
                listener.onError(message);
            }
        }

        @Override
        public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
            error.printStackTrace();
            if(listener != null){
                listener.onError("播放出错");
            }
        }

        @Override
        public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
            if(isLoading) {
                // Only the start of loading is reported; when loading stops nothing is sent, so
                // the code stays 2 until another event changes it.
                playbackState = 2;
                if(listener != null) listener.onStateChanged(playbackState);
            }
        }
    };


    /**
     * Reached through the final audioFocusListener field, which is the same instance given to
     * requestAudioFocus and abandonAudioFocus, so the abandon call can match it.
     */
    private void onAudioFocusChange(int focusChange) {
        switch (focusChange){
            // On gain setPlayWhenReady(true) is called only while playing is set; the loss cases never
            // clear playing, so only pause() stops a gain from calling it.
            case AudioManager.AUDIOFOCUS_GAIN:
                if(playing && this.textureView != null && exoPlayer != null)
                    exoPlayer.setPlayWhenReady(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Any kind of loss stops output without changing playbackState, and the listener
                // is not told.
                if(exoPlayer != null && exoPlayer.getPlayWhenReady()){
                    exoPlayer.setPlayWhenReady(false);
                }
                break;
        }
    }


    /**
     * 上报播放进度
     */
    public final void reportProgress() {
        // Called once a second on the UI thread by the timer that play starts.
        if(exoPlayer == null) return;
        if(!playing) return;
        long current = exoPlayer.getCurrentPosition();
        // While the position does not move, for example when paused or stalled, nothing is sent;
        // the buffered percent is only sent together with a new position.
        if(current == lastPosition) return;
        lastPosition = current;
        if(listener != null) {
            listener.onProgress(current);
            listener.onBuffering(exoPlayer.getBufferedPercentage());
        }
    }

    public boolean isPlaying(){
        return playing;
    }


    /**
     * Returns true once the source is prepared and the timer is running; it does not start output
     * on its own.
     */
    public boolean play(String url){
        if(exoPlayer != null) {
            // Releasing here also sends state 3 to the listener and abandons focus before the new
            // source is set up.
            release();
        }

        // The URL is stored before the null check, so a null argument also clears the source that
        // playFrom would later reuse.
        sourceUrl = url;

        if(sourceUrl == null) return false;

        File videoFile = null;
        // Anything that is not an HTTP URL is treated as a file path and must exist on disk.
        if(!StringUtils.isHttpUrl(sourceUrl)){
            videoFile = new File(sourceUrl);
            if(!videoFile.exists()){
                Logger.error(tag, "Start: file no find:" + sourceUrl);
                if(listener != null){
                    listener.onError("视频文件出错");
                }
                return false;
            }
        }

        exoPlayer = new SimpleExoPlayer.Builder(activity).build();

        exoPlayer.setVideoTextureView(textureView);

        exoPlayer.addVideoListener(videoListener);
        exoPlayer.addAnalyticsListener(eventListener);

        MediaSource mediaSource;
        try {
            if(videoFile != null){
                mediaSource = createMediaSource(videoFile.getAbsolutePath());
            }else{
                mediaSource = createMediaSource(sourceUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(listener != null){
                listener.onError("视频文件出错");
            }
            return false;
        }

        // playing stays false and setPlayWhenReady is not called, so the prepared source waits for
        // resume, seekTo or playFrom.
        playing = false;
        lastPosition = 0;

        exoPlayer.prepare(mediaSource);

        // volume starts at 0, so a new player is silent unless setVolume has been called.
        exoPlayer.setVolume(volume);

        // Keeps at most one progress timer running.
        if(progressTimer != null){
            progressTimer.cancel();
            progressTimer = null;
        }

        progressTimer = new Timer();
        // Timer runs its tasks on its own thread, so each tick is posted to the UI thread, where
        // the player and the listener are used.
        progressTimer.schedule(new TimerTask() {
            private void tick(){
                reportProgress();
            }

            @Override
            public void run() {
                activity.runOnUiThread(this::tick);
            }
        }, 0, 1000);

        return true;
    }

    public final MediaSource createMediaSource(String url){
        Uri contentUri = Uri.parse(url);
        // ExoPlayer infers the type from the URI path, such as its file extension.
        int type = Util.inferContentType(contentUri);
        // A fresh bandwidth meter and data source factory are built on each call; the user agent
        // combines app details with "useExoplayer".
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(activity).build();
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "useExoplayer"), bandwidthMeter);

        MediaSource mediaSource ;
        // 0: DASH, 1: SmoothStreaming, 2: HLS, 其他: 普通媒体文件
        switch (type) {
            case 2:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(contentUri);
                break;
            case 0:
                mediaSource = new DashMediaSource.Factory(mediaDataSourceFactory).createMediaSource(contentUri);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(contentUri);
                break;
            default:
                // Everything not recognised as a stream type, including local file paths, goes
                // through the progressive source.
                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(contentUri);
                break;
        }

        return mediaSource;
    }

    public void pause(){
        if(exoPlayer == null)
            return;

        // Clearing playing first stops a later AUDIOFOCUS_GAIN from calling setPlayWhenReady(true);
        // pausing also gives the focus back.
        playing = false;
        if(exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
        }

        // Code 4 here means paused. ExoPlayer's ended state reaches the listener as onCompletion
        // instead.
        playbackState = 4;

        if(listener != null) listener.onStateChanged(playbackState);

        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
    }


    /**
     * 更新视频播放转换
     */
    public final void updateTransform() {

        // Both size pairs must be known, so the transform is applied by whichever size callback
        // arrives second.
        if(textureView == null || exoPlayer == null) return;
        if(videoWidth <= 0 ||  videoHeight <= 0) return;
        if(displayWidth <= 0 ||  displayHeight <= 0) return;

        // cx and cy are the surface-to-frame ratios on each axis.
        float cx = 1.0f * videoWidth / displayWidth;
        float cy = 1.0f * videoHeight / displayHeight;

        Matrix matrix = new Matrix();

        // This first scale cancels the TextureView's stretch of the frame to the surface, which
        // leaves the frame at its own pixel size.
        matrix.postScale(1.0f * displayWidth / videoWidth, 1.0f * displayHeight / videoHeight);

        if(scaleMode == 2){
            // Example: a 1080x1920 surface and a 1920x1080 frame give cx 0.5625 and cy 1.778. Here
            // the max scale makes the content 3413x1920 and shifts x by (1080 - 3413) / 2 = -1167,
            // which crops the sides.
            matrix.postScale(Math.max(cx, cy), Math.max(cx, cy));
            matrix.postTranslate((cx < cy ? (this.videoWidth - this.displayWidth * cy) / 2 : 0), (cx >= cy ? (this.videoHeight - this.displayHeight * cx) / 2 : 0));
        }else{
            // With the same numbers, the min scale makes the content 1080x607.5 and shifts y by
            // (1920 - 607.5) / 2 = 656, which leaves bars above and below.
            matrix.postScale(Math.min(cx, cy), Math.min(cx, cy));
            matrix.postTranslate((cx > cy ? (this.videoWidth - this.displayWidth * cy) / 2 : 0), (cx <= cy ? (this.videoHeight - this.displayHeight * cx) / 2 : 0));
        }

        textureView.setTransform(matrix);
        // Invalidate redraws the view with the new matrix.
        textureView.invalidate();
    }



    public void resume(){
        if(exoPlayer == null){
            return;
        }

        // Setting playing lets a later AUDIOFOCUS_GAIN restart output; playbackState is not
        // changed and the listener is not notified.
        playing = true;

        exoPlayer.setPlayWhenReady(true);

        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }


    /**
     * 捕获屏幕图
     */
    public void captureFrame(SnapshotCallback callback){
        // The bitmap is sized to the corrected frame and stored in snapshot for the caller to
        // read; RGB_565 has no alpha channel.
        if(textureView == null) return;
        if(exoPlayer == null) return;
        if(displayWidth <= 0 || displayHeight <= 0)return;
        snapshot = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.RGB_565);
        snapshot = textureView.getBitmap(snapshot);
    }


    public void seekTo(int toPosition){
        if(exoPlayer == null) return;
        // Setting lastPosition to the target means a tick that finds the player already there
        // sends no progress. No audio focus is requested here.
        exoPlayer.seekTo(lastPosition = toPosition);
        exoPlayer.setPlayWhenReady(true);
        playing = true;
    }

    /**
     * 设置监听器
     */
    public void setListener(PlayerListener listener) {
        // Only one listener is kept; a new call replaces the old one, and null stops all reports.
        this.listener = listener;
    }


    public void setVolume(float volume){
        // The value is kept so that play also applies it to players built later.
        this.volume = volume;
        if(exoPlayer != null) {
            exoPlayer.setVolume(volume);
        }
    }


    /**
     * When no player exists, the source is rebuilt from sourceUrl; if that fails, the method
     * returns without doing anything.
     */
    public void playFrom(int position){
        if(exoPlayer == null) {
            if(!play(sourceUrl)) return;
        }

        playing = true;

        // The player seeks and then starts, whatever the current play-when-ready flag is.
        if(exoPlayer.getPlayWhenReady())
        {
            exoPlayer.seekTo(position);
            exoPlayer.setPlayWhenReady(true);
        }
        else
        {
            exoPlayer.seekTo(position);
            exoPlayer.setPlayWhenReady(true);
        }


        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }



    /**
     * Can be called when no player exists; the timer is still cleared, the listener still gets
     * state 3 and focus is still abandoned.
     */
    public void release(){
        if(exoPlayer != null)
        {
            // The listeners are removed first, so events fired by stop and release are not
            // forwarded to the PlayerListener.
            exoPlayer.removeVideoListener(videoListener);
            exoPlayer.removeAnalyticsListener(eventListener);

            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
            playing = false;
        }

        if(progressTimer != null){
            progressTimer.cancel();
            progressTimer = null;
        }

        // lastPosition and the size fields are kept after release; play resets lastPosition, and
        // the next size callbacks overwrite the sizes.
        playbackState = 3;
        if(listener != null) listener.onStateChanged(playbackState);

        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
    }


}
