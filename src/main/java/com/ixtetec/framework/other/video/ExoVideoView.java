/*
 * A TextureView that shows video from the SimpleExoPlayer held in the player field and fits the
 * picture to the view with a transform matrix. When the player reports a video size through
 * playerListener, applyScale builds the matrix for the chosen scale type, makes the view opaque
 * and fires the rendered callback, and only then is the optional size listener told. release
 * detaches playerListener and every entry of listeners from the player before freeing it, and it
 * runs whenever the view leaves the window. While no player exists, the position, duration and
 * buffer getters return -1.
 */
package com.ixtetec.framework.other.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

import app.player.PlayerConfig;
import com.annimon.stream.Stream;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.video.VideoListener;

import com.ixtetec.framework.R;

import java.util.ArrayList;
import java.util.Timer;

public class ExoVideoView extends TextureView {

    public interface VideoProgressListener {

    }

    public interface VideoRenderedCallback {
        public void onRendered(ExoVideoView view);
    }

    public final PlayerConfig helper = PlayerConfig.create(getContext(), null);

    /**
     * Analytics listeners that release removes from the player one by one before stopping it.
     */
    public final ArrayList<AnalyticsListener> listeners = new ArrayList<>();

    public String videoUrl;
    public boolean isTransformed = false;
    public boolean loop = false;
    public float volume;
    /**
     * 2 selects fill-and-crop in applyScale, while 1 or any other value selects fit-inside; the
     * constructor reads it from the video_scale_type attribute with default 1.
     */
    public int scaleType = 1;

    public Timer progressTimer;
    public VideoRenderedCallback renderedCallback;
    /**
     * Volatile so a thread reading it sees the latest assignment, including the null written by
     * release.
     */
    public volatile SimpleExoPlayer player;
    public VideoProgressListener progressListener;
    public VideoListener sizeListener;
    public String cacheDir = "";

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExoVideoView, defStyleAttr, 0);
        // Read once at construction; a later setScaleType only affects the next applyScale call.
        scaleType = a.getInt(R.styleable.ExoVideoView_video_scale_type, 1);
        a.recycle();
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public void release() {
        if (player != null) {
            // detach the listeners and free the player
            player.setPlayWhenReady(false);
            // The texture is detached and the listeners removed before stop and release, so the
            // freed player keeps no hold on this view or its callbacks.
            player.setVideoTextureView(null);
            player.removeVideoListener(playerListener);
            Stream.of(listeners).forEach(player::removeAnalyticsListener);
            player.stop();
            player.release();
            // Cleared so the getters fall back to -1 and onAttachedToWindow can tell that no
            // player exists.
            player = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public int getBufferPercentage() {
        if (player != null) {
            return player.getBufferedPercentage();
        }
        // -1 means there is no player, so callers must treat a negative result as unknown rather
        // than as a real value.
        return -1;
    }

    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return -1;
    }

    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return  -1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player == null && videoUrl != null) {
            setVideoUrl(videoUrl);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window always frees the player and the timer, so a view that is attached
        // again needs a new player.
        release();
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setIsLoop(final boolean loop) {
        this.loop = loop;
    }

    public void setScaleType(final int scaleType) {
        this.scaleType = scaleType;
    }

    public void setVideoProgressListener(final VideoProgressListener videoProgressListener) {
        progressListener = videoProgressListener;
    }

    public void setVideoRenderedCallback(final VideoRenderedCallback videoRenderedCallback) {
        renderedCallback = videoRenderedCallback;
    }

    public void setVideoSizeListener(final VideoListener videoSizeListener) {
        sizeListener = videoSizeListener;
    }

    public void setVolume(final float volume) {
        this.volume = volume;
        // The field keeps the value whether or not a player exists; only an existing player is
        // updated now.
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Fits a video of width by height pixels into the view. Example: a 1080x1920 view showing
     * 1920x1080 video gives wRatio 0.5625 and hRatio about 1.778, and each case below traces those
     * numbers.
     */
    public final void applyScale(final int width, final int height) {
        final float wRatio = (getWidth() * 1.0F) / width;
        final float hRatio = (getHeight() * 1.0F) / height;
        final Matrix matrix = new Matrix();
        final float base = 1.0F;
        // TextureView stretches its content to the view by default, so this step first scales back
        // to the video's own pixel size before the ratio scale is applied.
        matrix.postScale((base * width) / getWidth(), (base * height) / getHeight());

        switch (scaleType) {
            case 2: {
                // Crop: scaling by the larger ratio covers the whole view. In the example the
                // factor is 1.778, the scaled width is about 3413, and dx = (1080 - 3413) / 2 ≈
                // -1167 centres the overflow, with dy = 0.
                matrix.postScale(Math.max(wRatio, hRatio), Math.max(wRatio, hRatio));
                float dx = wRatio < hRatio ? ((getWidth() - (width * hRatio)) / 2.0f) : 0.0f;
                float dy = !(wRatio < hRatio) ? ((getHeight() - (height * wRatio)) / 2.0f) : 0.0f;
                matrix.postTranslate(dx, dy);
            } break;
            case 1:
            default: {
                // Fit: scaling by the smaller ratio keeps the whole frame visible. In the example
                // the factor is 0.5625, the scaled height is 607.5, and dy = (1920 - 607.5) / 2 =
                // 656.25 centres it, with dx = 0.
                matrix.postScale(Math.min(wRatio, hRatio), Math.min(wRatio, hRatio));
                float dx = wRatio > hRatio ? ((getWidth() - (width * hRatio)) / 2.0f) : 0.0f;
                float dy = !(wRatio > hRatio) ? ((getHeight() - (height * wRatio)) / 2.0f) : 0.0f;
                matrix.postTranslate(dx, dy);
            } break;
        }

        setTransform(matrix);
        invalidate();
        // Alpha is set to 1 only after the new transform is in place, so the picture appears with
        // its corrected scale.
        setAlpha(1.0f);

        if (renderedCallback != null) {
            renderedCallback.onRendered(ExoVideoView.this);
        }
        // This flag is set after the callback runs, so on the first call onRendered still sees it
        // as false.
        isTransformed = true;
    }

    public final VideoListener playerListener = new VideoListener() {
        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            if (sizeListener != null) {
                sizeListener.onSurfaceSizeChanged(width, height);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Scaling happens before the size listener is told, so that listener always sees the
            // view already transformed.
            applyScale(width, height);

            if (sizeListener != null) {
                sizeListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (sizeListener != null) {
                sizeListener.onRenderedFirstFrame();
            }
        }
    };
}
