/*
 * Controls a shared video player view. It owns one ExoVideoView inside progressFrame and a
 * VideoPlayer that reports back through the PlayerListener methods, which update the cover, seek
 * bar, times, loading bar and error text. setDailyData picks the entry, getVideoUrl turns it into
 * an address, and resumePlayback loads it or continues it. The completed and active flags and a
 * null exoPlayer decide whether resuming restarts, continues or reloads. Fullscreen moves rootView
 * into the activity's content view and back to the parent it remembers; the owner calls release to
 * leave fullscreen and free the player.
 */
package com.ixtetec.view.fragment.common;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.R;
import app.base.BaseViewController;
import app.databinding.PlayerBinding;
import app.player.PlayerListener;
import app.player.VideoPlayer;
import app.ui.base.BaseFragment;
import app.ui.listener.DebouncedClickListener;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.TimeUtils;

import com.ixtetec.data.DailyData;
import com.ixtetec.data.PlatformLiveData;
import com.ixtetec.framework.base.BaseActivity;
import com.ixtetec.framework.other.video.ExoVideoView;

import java.util.Locale;

/**
 * The video player shared by the video cells, the video page and the live room. Its view moves
 * between containers; a page that borrows it gives it back when it closes.
 * Views of ui_video_player: progressFrame holds the video surface, favoriteIcon the cover,
 * infoLayout the controls (closeIcon play/pause, timeText position, seekBar, sizeText duration,
 * arrowIcon fullscreen), loadingBar shows buffering and nameText an error (tap to retry).
 */
public class UIVideoPlayer extends BaseViewController<PlayerBinding> implements PlayerListener {

    public interface PlayEndListener {
        void onFinished();
    }

    private final ExoVideoView videoView;
    private final VideoPlayer videoPlayer;

    /**
     * The entry being shown; it is null until setDailyData and again after release, and
     * resumePlayback does nothing while it is null.
     */
    private DailyData dailyData = null;
    private PlayEndListener playEndListener = null;
    private Bitmap coverBitmap = null;
    // Only an active player plays; setActive(false) pauses it.
    private boolean active = true;
    /**
     * Set by onCompletion and cleared by a seek or a new entry; it makes the next resumePlayback
     * start from 0 instead of resuming at the end.
     */
    private boolean completed = false;
    /**
     * Guards exitFullscreenIfNeeded, so release and back presses do nothing outside fullscreen.
     */
    private boolean fullscreen = false;

    // Where the view sat before fullscreen, to put it back.
    private ViewGroup normalParent = null;
    private ViewGroup.LayoutParams normalParams = null;

    public UIVideoPlayer(BaseActivity<?> activity, BaseFragment fragment, PlayerBinding binding) {
        super(activity, fragment, binding);

        videoView = new ExoVideoView(activity);
        // Created once per controller; the same surface is reused for every entry.
        this.binding.progressFrame.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoPlayer = new VideoPlayer(activity, videoView, videoView.scaleType);
        // The controller is the only listener, so every player event below lands here.
        videoPlayer.setListener(this);

        // A tap on the video shows or hides the controls.
        rootView.setOnClickListener(v -> this.binding.infoLayout.setVisibility(
                this.binding.infoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        this.binding.closeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The play/pause button's selected state follows playback: selected means playing.
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    UIVideoPlayer.this.binding.closeIcon.setSelected(false);
                } else {
                    resumePlayback();
                }
            }
        });
        this.binding.arrowIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!exitFullscreenIfNeeded()) {
                    enterFullscreen();
                }
            }
        });
        this.binding.nameText.setOnClickListener(v -> {
            // Retry: the source is loaded again from the start.
            videoPlayer.release();
            // After release exoPlayer is null, so resumePlayback loads the url again and shows the
            // loading bar.
            resumePlayback();
        });
        this.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek after the end clears completed, so the next resume continues from the new
                // position instead of restarting.
                completed = false;
                videoPlayer.seekTo(seekBar.getProgress());
                UIVideoPlayer.this.binding.closeIcon.setSelected(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_video_player;
    }

    public View getView() {
        return rootView;
    }

    public DailyData getDailyData() {
        return dailyData;
    }

    /**
     * Loads the video of the data and starts it if the player is active. The same entry again
     * keeps the loaded video and its position.
     */
    public void setDailyData(DailyData data) {
        // Both ids must match and the player must still hold a loaded exoPlayer; after release the
        // same entry is loaded again from the start.
        if (dailyData != null && data != null && dailyData.id == data.id && videoPlayer.exoPlayer != null) {
            dailyData = data;
            return;
        }
        dailyData = data;
        // Releasing before loading means resumePlayback sees a null exoPlayer and calls play with
        // the new entry's url.
        videoPlayer.release();
        completed = false;
        // The cover shows until onDuration reports the first frame of the new video.
        binding.favoriteIcon.setVisibility(View.VISIBLE);
        binding.seekBar.setProgress(0);
        binding.timeText.setText(formatTime(0));
        // An inactive player keeps the entry but loads nothing until setActive(true) or
        // resumePlayback.
        if (active) {
            resumePlayback();
        }
    }

    /**
     * A live plays its recording once it is over (endTime + postpone) and has one, otherwise its
     * stream; any other entry plays contentVideo. Object keys become urls.
     */
    public static String getVideoUrl(DailyData data) {
        String url = data.contentVideo;
        if (data instanceof PlatformLiveData) {
            PlatformLiveData live = (PlatformLiveData) data;
            // record1 is taken over record whenever it is a valid string.
            String record = StringUtils.isValidString(live.record1) ? live.record1 : live.record;
            // Example: with endTime 1000 and postpone 600, the live counts as over once the server
            // time divided by 1000 exceeds 1600; before that, or with no recording, the http url
            // is used.
            boolean over = TimeUtils.getServerTime() / 1000 > live.endTime + live.postpone;
            url = over && StringUtils.isValidString(record) ? record : live.http;
        }
        // An invalid string gives null instead of a resolved address.
        return StringUtils.isValidString(url) ? FileUtils.resolveUrl(url) : null;
    }

    public PlayEndListener getPlayEndListener() {
        return playEndListener;
    }

    public void setPlayEndListener(PlayEndListener listener) {
        playEndListener = listener;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap bitmap) {
        coverBitmap = bitmap;
        binding.favoriteIcon.setImageBitmap(bitmap);
    }

    public boolean isActive() {
        return active;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        // Turning on goes through resumePlayback, which sets active itself; turning off pauses
        // without releasing, so the position is kept.
        if (active) {
            resumePlayback();
        } else {
            this.active = false;
            videoPlayer.pause();
            binding.closeIcon.setSelected(false);
        }
    }

    public int getVisibilityState() {
        return rootView.getVisibility();
    }

    public void setVisibilityState(int visibility) {
        rootView.setVisibility(visibility);
    }

    public void setVideoSize(int width, int height) {
        // Layout params can be absent before the view has a parent, so new ones are created then.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        rootView.setLayoutParams(params);
    }

    /**
     * Makes the player active and plays: a released player loads its data again, a finished one
     * starts over.
     */
    public void resumePlayback() {
        active = true;
        // active is set before the null check, so a player that gets its data later starts at once
        // in setDailyData.
        if (dailyData == null) return;
        binding.nameText.setVisibility(View.GONE);
        if (videoPlayer.exoPlayer == null) {
            // A null exoPlayer means nothing is loaded, as on first play or after release or
            // retry; if play fails, the method stops before touching the button.
            if (!videoPlayer.play(getVideoUrl(dailyData))) return;
            binding.loadingBar.show();
        }
        // After onCompletion the player is only paused at the end, so playFrom(0) restarts it
        // instead of resuming there.
        if (completed) {
            completed = false;
            videoPlayer.playFrom(0);
        } else {
            videoPlayer.resume();
        }
        binding.closeIcon.setSelected(true);
    }

    /**
     * Keeps the last frame as the cover before the view leaves its container, so the new place
     * shows it until the surface renders again.
     */
    public void clearSurface() {
        // The snapshot is used only when the player has one; otherwise the previous cover stays.
        videoPlayer.captureFrame(null);
        if (videoPlayer.snapshot != null) {
            setCoverBitmap(videoPlayer.snapshot);
        }
        // The cover is shown either way; onDuration hides it again once the video draws.
        binding.favoriteIcon.setVisibility(View.VISIBLE);
    }

    public void enterFullscreen() {
        // The parent and params are saved before removal, so exitFullscreenIfNeeded can restore
        // the same place and size.
        normalParent = (ViewGroup) rootView.getParent();
        normalParams = rootView.getLayoutParams();
        if (normalParent != null) normalParent.removeView(rootView);
        // Landscape is requested before the view moves into android.R.id.content, where
        // MATCH_PARENT covers the whole content area.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(rootView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.arrowIcon.setSelected(true);
        fullscreen = true;
    }

    /**
     * Returns false when not in fullscreen; otherwise puts the view back where it was and returns
     * true, so a back press only leaves fullscreen.
     */
    public boolean exitFullscreenIfNeeded() {
        if (!fullscreen) return false;
        fullscreen = false;
        binding.arrowIcon.setSelected(false);
        // While fullscreen the current parent is the content view, and the view has to leave it
        // before it can go back.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // If the view had no parent when fullscreen started, it stays detached here.
        if (normalParent != null) normalParent.addView(rootView, normalParams);
        normalParent = null;
        return true;
    }

    public void release() {
        // Leaving fullscreen first returns the view to its owner's container before the player is
        // freed.
        exitFullscreenIfNeeded();
        videoPlayer.release();
        dailyData = null;
    }

    public static String formatTime(long ms) {
        long s = ms / 1000;
        // Example: 3725000 ms gives 3725 s and 01:02:05, while 65000 ms gives 01:05; Locale.US
        // keeps the digits ASCII.
        if (s >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    //----PlayerListener

    @Override
    public void onStateChanged(int newState) {
        // 1 buffering, 2 loading, 3 released, 4 paused.
        if (newState == 1 && videoPlayer.isPlaying()) {
            binding.loadingBar.show();
        } else if (newState == 3 || newState == 4) {
            binding.loadingBar.hide();
        }
    }

    @Override
    public void onCompletion() {
        // The player is paused at the end rather than released, so resumePlayback can restart it
        // with playFrom(0).
        completed = true;
        videoPlayer.pause();
        binding.closeIcon.setSelected(false);
        // The controls are shown at the end so the play button can be reached.
        binding.infoLayout.setVisibility(View.VISIBLE);
        if (playEndListener != null) {
            playEndListener.onFinished();
        }
    }

    @Override
    public void onError(String message) {
        // The error text also acts as the retry button through its click handler.
        binding.loadingBar.hide();
        binding.nameText.setText(message);
        binding.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(long position) {
        // Any progress means data is arriving, so the loading bar goes away.
        binding.loadingBar.hide();
        binding.seekBar.setProgress((int) position);
        binding.timeText.setText(formatTime(position));
    }

    @Override
    public void onDuration(long duration) {
        // Called once the first frame is drawn; a live stream has no duration.
        binding.favoriteIcon.setVisibility(View.GONE);
        // Returning early leaves the seek bar's max and the duration text as they were.
        if (duration <= 0) return;
        binding.seekBar.setMax((int) duration);
        binding.sizeText.setText(formatTime(duration));
    }

    @Override
    public void onBuffering(int percent) {
        binding.seekBar.setSecondaryProgress(binding.seekBar.getMax() / 100 * percent);
    }
}
