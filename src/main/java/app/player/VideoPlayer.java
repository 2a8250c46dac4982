package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import c.d.a.a.a0;
import c.d.a.a.b1.b_2;
import c.d.a.a.b1.c_2;
import c.d.a.a.k1.u;
import c.d.a.a.k1.v;
import c.d.a.a.k1.x;
import c.d.a.a.m0;
import c.d.a.a.p1.j0;
import c.d.a.a.q1.q;
import c.d.a.a.y0;
import app.util2.Logger;
import app.util2.NetworkUtils;
import app.util2.StringUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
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
    public static final String tag = "e";
    public final FragmentActivity activity;
    /**
     * 2 selects the crop-to-fill branch of updateTransform; any other value selects the fit-inside
     * branch.
     */
    public final int scaleMode;


    /**
     * Null whenever no player exists; play() creates it, release() clears it, and most methods
     * return early on null.
     */
    public y0 exoPlayer = null;

    // 正在播放的视频源地址
    public String sourceUrl;

    // 播放进度
    public long lastPosition = 0;

    // 播放状态
    public int playbackState = 1;

    // 视频尺寸
    public int displayWidth = 0;
    /**
     * Set in videoListener.b, with the width already multiplied by the pixel width-to-height
     * ratio.
     */
    public int displayHeight = 0;

    // 渲染表面尺寸
    public int videoWidth = 0;
    /**
     * Set in videoListener.J; updateTransform does nothing until both this pair and the display
     * pair are positive.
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
        this.textureView = textureView;
        this.activity = activity;
        this.scaleMode = scaleMode;
    }


    //----listener

    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onAudioFocusChange(focusChange);


    /**
     * 视频变化事件监听器
     */
    public final q videoListener = new q() {
        @Override
        public void J(int width, int height) {
            // Either size pair may arrive first; each handler recomputes, and updateTransform
            // waits until the other pair is known.
            videoWidth = width;
            videoHeight = height;
            updateTransform();
        }

        @Override
        public void b(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // A width of 720 with a ratio of 4/3 stores 960, so non-square pixels are corrected
            // before scaling.
            displayWidth = (int)(width * pixelWidthHeightRatio);
            displayHeight = height;
            updateTransform();
        }

        @Override
        public void p() {
            Logger.info(tag, "装载完成");
            if(listener != null){
                listener.onDuration(exoPlayer.H());
            }
        }
    };


    /**
     * 播放事件时监听器
     */
    public final c_2 eventListener = new c_2() {
        @Override
        public void D(c_2.a_2 eventTime, boolean playWhenReady, int playbackState) {
            // Only codes 2 and 4 are acted on; 2 reports state 1 to the listener, while e reports
            // 2 when loading starts.
            if(playbackState == 2){
                VideoPlayer.this.playbackState = 1;
                if(listener != null) listener.onStateChanged(VideoPlayer.this.playbackState);
            } else if(playbackState == 4){
                if(listener != null) listener.onCompletion();
            }
        }

        @Override
        public void y(c_2.a_2 eventTime, v.b_2 loadEventInfo, v.c_2 mediaLoadData, IOException error, boolean wasCanceled) {
            error.printStackTrace();
            if(listener != null){
                String message = "视频加载出错";
                // isErr holds the connection result: the network hint is appended only when
                // isConnected returns false.
                boolean isErr = NetworkUtils.isConnected(activity);
                if(!isErr) message += "，请检查网络";
                listener.onError(message);
            }
        }

        @Override
        public void M(c_2.a_2 eventTime, a0 error) {
            error.printStackTrace();
            if(listener != null){
                listener.onError("播放出错");
            }
        }

        @Override
        public void e(c_2.a_2 eventTime, boolean isLoading) {
            // Only the start of loading is reported; loading finishing sends nothing from here.
            if(isLoading) {
                playbackState = 2;
                if(listener != null) listener.onStateChanged(playbackState);
            }
        }

        @Override
        public void A(c_2.a_2 eventTime, Metadata metadata) {
            // This and the following overrides pass their arguments to b_2 unchanged; only D, y, M
            // and e act on this player.
            b_2.u(this, eventTime, metadata);
        }

        @Override
        public void B(c_2.a_2 eventTime, int value) {
            b_2.A(this, eventTime, value);
        }

        @Override
        public void C(c_2.a_2 eventTime, int trackType, c.d.a.a.d1.d_2 counters) {
            b_2.d(this, eventTime, trackType, counters);
        }

        @Override
        public void E(c_2.a_2 eventTime) {
            b_2.k(this, eventTime);
        }

        @Override
        public void F(c_2.a_2 eventTime) {
            b_2.y(this, eventTime);
        }

        @Override
        public void G(c_2.a_2 eventTime) {
            b_2.t(this, eventTime);
        }

        @Override
        public void H(c_2.a_2 eventTime) {
            b_2.i(this, eventTime);
        }

        @Override
        public void I(c_2.a_2 eventTime, float value) {
            b_2.J(this, eventTime, value);
        }

        @Override
        public void J(c_2.a_2 eventTime, TrackGroupArray trackGroups, c.d.a.a.m1.g_2 selections) {
            b_2.G(this, eventTime, trackGroups, selections);
        }

        @Override
        public void K(c_2.a_2 eventTime, int value) {
            b_2.a(this, eventTime, value);
        }

        @Override
        public void L(c_2.a_2 eventTime, v.c_2 mediaLoadData) {
            b_2.h(this, eventTime, mediaLoadData);
        }

        @Override
        public void N(c_2.a_2 eventTime, v.c_2 mediaLoadData) {
            b_2.H(this, eventTime, mediaLoadData);
        }

        @Override
        public void a(c_2.a_2 eventTime, int value, long first, long second) {
            b_2.c(this, eventTime, value, first, second);
        }

        @Override
        public void b(c_2.a_2 eventTime, int first, int second) {
            b_2.E(this, eventTime, first, second);
        }

        @Override
        public void c(c_2.a_2 eventTime, boolean flag) {
            b_2.D(this, eventTime, flag);
        }

        @Override
        public void d(c_2.a_2 eventTime, int width, int height, int rotation, float ratio) {
            b_2.I(this, eventTime, width, height, rotation, ratio);
        }

        @Override
        public void f(c_2.a_2 eventTime, v.b_2 loadEventInfo, v.c_2 mediaLoadData) {
            b_2.p(this, eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void g(c_2.a_2 eventTime, int value, long time) {
            b_2.n(this, eventTime, value, time);
        }

        @Override
        public void h(c_2.a_2 eventTime, v.b_2 loadEventInfo, v.c_2 mediaLoadData) {
            b_2.o(this, eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void i(c_2.a_2 eventTime, int trackType, Format format) {
            b_2.g(this, eventTime, trackType, format);
        }

        @Override
        public void j(c_2.a_2 eventTime) {
            b_2.B(this, eventTime);
        }

        @Override
        public void k(c_2.a_2 eventTime) {
            b_2.s(this, eventTime);
        }

        @Override
        public void l(c_2.a_2 eventTime, int trackType, String decoderName, long time) {
            b_2.f(this, eventTime, trackType, decoderName, time);
        }

        @Override
        public void m(c_2.a_2 eventTime, int value) {
            b_2.x(this, eventTime, value);
        }

        @Override
        public void n(c_2.a_2 eventTime, Exception error) {
            b_2.l(this, eventTime, error);
        }

        @Override
        public void o(c_2.a_2 eventTime) {
            b_2.m(this, eventTime);
        }

        @Override
        public void p(c_2.a_2 eventTime, int value) {
            b_2.F(this, eventTime, value);
        }

        @Override
        public void q(c_2.a_2 eventTime) {
            b_2.j(this, eventTime);
        }

        @Override
        public void r(c_2.a_2 eventTime, int value) {
            b_2.w(this, eventTime, value);
        }

        @Override
        public void s(c_2.a_2 eventTime, v.b_2 loadEventInfo, v.c_2 mediaLoadData) {
            b_2.q(this, eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void t(c_2.a_2 eventTime, m0 parameters) {
            b_2.v(this, eventTime, parameters);
        }

        @Override
        public void u(c_2.a_2 eventTime) {
            b_2.C(this, eventTime);
        }

        @Override
        public void v(c_2.a_2 eventTime, boolean flag) {
            b_2.r(this, eventTime, flag);
        }

        @Override
        public void w(c_2.a_2 eventTime, int value, long first, long second) {
            b_2.b(this, eventTime, value, first, second);
        }

        @Override
        public void x(c_2.a_2 eventTime, Surface surface) {
            b_2.z(this, eventTime, surface);
        }

        @Override
        public void z(c_2.a_2 eventTime, int trackType, c.d.a.a.d1.d_2 counters) {
            b_2.e(this, eventTime, trackType, counters);
        }

    };


    private void onAudioFocusChange(int focusChange) {
        switch (focusChange){
            // On gain c(true) is called only while playing is set; the loss cases never clear
            // playing, so only pause() stops a gain from calling it.
            case AudioManager.AUDIOFOCUS_GAIN:
                if(playing && this.textureView != null && exoPlayer != null)
                    exoPlayer.c(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            // All three loss kinds are handled alike, including the one that would allow ducking.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if(exoPlayer != null && exoPlayer.s()){
                    exoPlayer.c(false);
                }
                break;
        }
    }


    /**
     * 上报播放进度
     */
    public final void reportProgress() {
        // Called once a second by the timer started in play(), always on the UI thread.
        if(exoPlayer == null) return;
        if(!playing) return;
        long current = exoPlayer.S();
        // An unchanged position sends nothing, so onBuffering is also skipped on that tick.
        if(current == lastPosition) return;
        lastPosition = current;
        if(listener != null) {
            listener.onProgress(current);
            listener.onBuffering(exoPlayer.V());
        }
    }

    public boolean isPlaying(){
        return playing;
    }


    /**
     * Returns false for a null url, a missing local file or a source that cannot be built; the
     * listener gets an error text for the last two.
     */
    public boolean play(String url){
        if(exoPlayer != null) {
            // This also sends onStateChanged(3) and gives up the timer and audio focus before the
            // new source is set up.
            release();
        }

        // Assigned before the null check, so a null url also replaces what playFrom would reload.
        sourceUrl = url;

        if(sourceUrl == null) return false;

        File videoFile = null;
        // Anything that is not an http url is treated as a local path and must exist.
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

        exoPlayer = new y0.b_2(activity).a();

        exoPlayer.O(textureView);

        exoPlayer.T(videoListener);
        exoPlayer.w0(eventListener);

        u mediaSource;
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

        // Stays false until resume, seekTo or playFrom, so timer ticks report nothing before then.
        playing = false;
        lastPosition = 0;

        exoPlayer.C0(mediaSource);

        // Re-applies the stored volume, so setVolume called before play still takes effect; if it
        // never was, 0 is passed.
        exoPlayer.L0(volume);

        if(progressTimer != null){
            progressTimer.cancel();
            progressTimer = null;
        }

        progressTimer = new Timer();
        // First tick runs at once, then every 1000 ms until release() or the next play() cancels
        // it.
        progressTimer.schedule(new TimerTask() {
            private void tick(){
                reportProgress();
            }

            @Override
            public void run() {
                // The timer runs on its own thread; the tick is posted to the UI thread so the
                // player and the listener are touched only there.
                activity.runOnUiThread(this::tick);
            }
        }, 0, 1000);

        return true;
    }

    public final u createMediaSource(String url){
        Uri contentUri = Uri.parse(url);
        int type = j0.b0(contentUri);
        // A new bandwidth meter and data source factory are built on every call; nothing is shared
        // between sources.
        c.d.a.a.o1.q bandwidthMeter = new c.d.a.a.o1.q.b_2(activity).a();
        c.d.a.a.o1.s mediaDataSourceFactory = new c.d.a.a.o1.s(activity, j0.Z(activity, "useExoplayer"), bandwidthMeter);

        u mediaSource ;
        // 0: DASH, 1: SmoothStreaming, 2: HLS, 其他: 普通媒体文件
        switch (type) {
            case 2:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).a(contentUri);
                break;
            case 0:
                mediaSource = new DashMediaSource.Factory(mediaDataSourceFactory).a(contentUri);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(mediaDataSourceFactory).a(contentUri);
                break;
            default:
                mediaSource = new x.a_2(mediaDataSourceFactory).a(contentUri);
                break;
        }

        return mediaSource;
    }

    public void pause(){
        if(exoPlayer == null)
            return;

        // Clearing playing first stops a later AUDIOFOCUS_GAIN from calling c(true); pausing also
        // gives the focus back.
        playing = false;
        if(exoPlayer.s()) {
            exoPlayer.c(false);
        }

        // 4 is set only here and 3 only in release(), so the listener can tell the two apart.
        playbackState = 4;

        if(listener != null) listener.onStateChanged(playbackState);

        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
    }


    /**
     * 更新视频播放转换
     */
    public final void updateTransform() {

        if(textureView == null || exoPlayer == null) return;
        if(videoWidth <= 0 ||  videoHeight <= 0) return;
        if(displayWidth <= 0 ||  displayHeight <= 0) return;

        // cx and cy are the per-axis ratios of the two size pairs; max picks the crop scale, min
        // the fit scale.
        float cx = 1.0f * videoWidth / displayWidth;
        float cy = 1.0f * videoHeight / displayHeight;

        Matrix matrix = new Matrix();

        matrix.postScale(1.0f * displayWidth / videoWidth, 1.0f * displayHeight / videoHeight);

        // Example: a 1000x1000 surface with 2000x1000 display size gives cx 0.5 and cy 1; mode 2
        // scales by (2,1), then 1, and shifts x by -500, cropping the sides; other modes scale by
        // (2,1), then 0.5, and shift y by 250, leaving bands above and below.
        if(scaleMode == 2){
            matrix.postScale(Math.max(cx, cy), Math.max(cx, cy));
            matrix.postTranslate((cx < cy ? (this.videoWidth - this.displayWidth * cy) / 2 : 0), (cx >= cy ? (this.videoHeight - this.displayHeight * cx) / 2 : 0));
        }else{
            matrix.postScale(Math.min(cx, cy), Math.min(cx, cy));
            matrix.postTranslate((cx > cy ? (this.videoWidth - this.displayWidth * cy) / 2 : 0), (cx <= cy ? (this.videoHeight - this.displayHeight * cx) / 2 : 0));
        }

        textureView.setTransform(matrix);
        textureView.invalidate();
    }



    public void resume(){
        if(exoPlayer == null){
            return;
        }

        // Setting playing lets audio focus gain and the progress timer act again.
        playing = true;

        exoPlayer.c(true);

        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }


    /**
     * 捕获屏幕图
     */
    public void captureFrame(SnapshotCallback callback){
        if(textureView == null) return;
        if(exoPlayer == null) return;
        if(displayWidth <= 0 || displayHeight <= 0)return;
        // RGB_565 has no alpha and uses 2 bytes per pixel, so a 1920x1080 snapshot takes about 4
        // MB.
        snapshot = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.RGB_565);
        // The frame is scaled into the bitmap's size and kept in snapshot; the caller gets nothing
        // back directly.
        snapshot = textureView.getBitmap(snapshot);
    }


    public void seekTo(int toPosition){
        if(exoPlayer == null) return;
        // Storing the target in lastPosition means the next tick reports only once playback moves
        // off it.
        exoPlayer.Y(lastPosition = toPosition);
        exoPlayer.c(true);
        playing = true;
    }

    /**
     * 设置监听器
     */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }


    public void setVolume(float volume){
        // Kept even without a player so the next play() can apply it.
        this.volume = volume;
        if(exoPlayer != null) {
            exoPlayer.L0(volume);
        }
    }


    public void playFrom(int position){
        if(exoPlayer == null) {
            // With no player, the last sourceUrl is loaded again; a null or missing source ends
            // the call here.
            if(!play(sourceUrl)) return;
        }

        playing = true;

        if(exoPlayer.s())
        {
            exoPlayer.Y(position);
            exoPlayer.c(true);
        }
        else
        {
            exoPlayer.Y(position);
            exoPlayer.c(true);
        }


        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }



    public void release(){
        if(exoPlayer != null)
        {
            // Listeners are removed before the player is let go, so no late callbacks reach this
            // instance.
            exoPlayer.R(videoListener);
            exoPlayer.F0(eventListener);

            exoPlayer.Z();
            exoPlayer.E0();
            // Nulling the field turns most other methods into no-ops until play() runs again.
            exoPlayer = null;
            playing = false;
        }

        if(progressTimer != null){
            progressTimer.cancel();
            progressTimer = null;
        }

        // State 3 and the audio focus release happen even when no player existed.
        playbackState = 3;
        if(listener != null) listener.onStateChanged(playbackState);

        ((AudioManager)activity.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
    }


}
