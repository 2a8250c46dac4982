/*
 * Implements pull-to-refresh on a FrameLayout whose child 0 is the header and child 1 the content.
 * onInterceptTouchEvent only records the down position and claims the gesture once checkDragStart
 * sees a downward drag. onTouchEvent then moves both children through applyOffset and, on release,
 * either opens the header and calls the listener or animates back. applyOffset is the one place
 * that sets translations and, below STATE_REFRESHING, derives the pull state from offset;
 * animateOffset drives it over time. setHeaderView must run before any offset is applied, because
 * headerView is used without a null check.
 */
package com.ixtetec.framework.view.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器: holds one content view under a header. Pulling the content down from its top
 * uncovers the header; letting go once the header is fully shown starts a refresh and calls
 * RefreshListener.onRefresh(). The header stays open until finishRefresh. Subclasses supply the
 * header (setHeaderView) and draw each state in onStateChanged.
 */
public abstract class RefreshBaseView extends FrameLayout {

    /**
     * The states are ordered: checks such as state < STATE_REFRESHING treat IDLE, PULL and RELEASE
     * as states the gesture drives, and REFRESHING and FINISHED as states only the refresh calls
     * change.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULL = 1;         // 下拉中, not far enough to refresh
    public static final int STATE_RELEASE = 2;      // 松开即刷新
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_FINISHED = 4;     // result shown, header closing

    public interface RefreshListener {
        void onRefresh();
    }

    public RefreshListener refreshListener;
    public View headerView;
    public int state = STATE_IDLE;
    /**
     * Result of the last finishRefresh, for the header to show.
     */
    public boolean lastSuccess = true;
    /**
     * How far the content is pulled down, in px.
     */
    public float offset = 0;
    /**
     * downY is the ACTION_DOWN position used for the slop test; lastY is the last position
     * applied, so each move adds only the distance since the previous event.
     */
    public float downY, lastY;
    /**
     * True from the move that passes checkDragStart until ACTION_UP or ACTION_CANCEL; while it is
     * true, onInterceptTouchEvent keeps taking events from the content.
     */
    public boolean dragging = false;
    public final int touchSlop;
    /**
     * Only one animation runs at a time; animateOffset and every drag move cancel the previous
     * one, so two sources never write offset at once.
     */
    public ValueAnimator animator;
    /**
     * Posted by finishRefresh and removed by startRefresh and resetRefreshState, so a pending
     * close cannot hide a header that is in use again.
     */
    public final Runnable closeRunnable = () -> animateOffset(0, STATE_IDLE);

    public RefreshBaseView(Context context) {
        this(context, null);
    }

    public RefreshBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A move shorter than this distance from downY is left to the content.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Draws the header for the given state; lastSuccess tells a STATE_FINISHED header which result
     * to show.
     */
    protected abstract void onStateChanged(int state);

    /**
     * Puts the header in as the first child, above the content.
     */
    public void setHeaderView(View header) {
        headerView = header;
        // Index 0 puts it before the content, which getContentView then finds at index 1.
        addView(header, 0);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Opens the header and shows the refreshing state without calling the listener.
     */
    public void startRefresh() {
        if (state == STATE_REFRESHING) {
            return;
        }
        // Removing the pending close first keeps a FINISHED header from closing in the middle of
        // the new refresh.
        removeCallbacks(closeRunnable);
        setState(STATE_REFRESHING);
        // -1 leaves the state alone on arrival because it is already REFRESHING; before the first
        // layout the height is 0, and onLayout opens the header instead.
        animateOffset(headerView.getHeight(), -1);
    }

    /**
     * Ends the current refresh: the header shows the result for half a second, then closes.
     */
    public void finishRefresh(boolean success) {
        if (state != STATE_REFRESHING) {
            return;
        }
        lastSuccess = success;
        setState(STATE_FINISHED);
        // The close animation ends in STATE_IDLE without passing through PULL, because applyOffset
        // leaves states at or above REFRESHING untouched while the header closes.
        postDelayed(closeRunnable, 500);
    }

    /**
     * Puts the header back to its refreshing look: a result still on show from finishRefresh is
     * taken down and the refresh counts as running again. An idle view stays idle.
     */
    public void resetRefreshState() {
        removeCallbacks(closeRunnable);
        if (state != STATE_IDLE) {
            setState(STATE_REFRESHING);
        }
    }

    public void setState(int newState) {
        // Guarding on a change means onStateChanged runs once per transition, not on every
        // animation frame.
        if (state != newState) {
            state = newState;
            onStateChanged(newState);
        }
    }

    /**
     * The content is the child after the header; null once it has been taken out.
     */
    public View getContentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void applyOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // The header sits one header height above the content's top: at offset 0 it is fully
        // hidden, and at an offset equal to its height it is fully shown.
        headerView.setTranslationY(offset - headerView.getHeight());
        // Example with a 120 px header: offset 0 gives IDLE, 60 gives PULL, and 120 or more gives
        // RELEASE; REFRESHING and FINISHED are left for the refresh calls.
        if (state < STATE_REFRESHING) {
            setState(offset <= 0 ? STATE_IDLE : offset >= headerView.getHeight() ? STATE_RELEASE : STATE_PULL);
        }
    }

    /**
     * Moves the content to target in 200 ms; endState (unless -1) is set when it gets there.
     */
    public void animateOffset(float target, int endState) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an animation that interrupts a drag or another
        // animation continues from where the content is.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            applyOffset((float) a.getAnimatedValue());
            // The end state is set on the frame where the fraction reaches 1, after that frame's
            // offset is applied; a cancelled animation never sets it.
            if (endState != -1 && a.getAnimatedFraction() >= 1f) {
                setState(endState);
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Re-applying the offset after each layout keeps the translations in step with the
        // header's height; a refresh whose animation is still running keeps the animated offset.
        super.onLayout(changed, left, top, right, bottom);
        // A refresh started before the first layout opens the header now that its height is known.
        applyOffset(state == STATE_REFRESHING && (animator == null || !animator.isRunning()) ? headerView.getHeight() : offset);
    }

    /**
     * A drag starts on a downward move past the touch slop, while no refresh runs and the content
     * cannot scroll further up.
     */
    public boolean checkDragStart(MotionEvent ev) {
        View content = getContentView();
        // The distance is measured from downY, so the slop counts over the whole gesture;
        // canScrollVertically(-1) being false means the content is at its top.
        if (!dragging && state < STATE_REFRESHING && ev.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
            lastY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided, and the down event itself always goes on to the
                // content.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true makes later events go to onTouchEvent and sends ACTION_CANCEL to
                // the content.
                return checkDragStart(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The drag is checked here as well, because a touch that no child consumes reaches
                // onTouchEvent directly and is never intercepted.
                if (checkDragStart(ev)) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    // The content follows the finger at half its speed.
                    applyOffset(Math.max(0, offset + (ev.getY() - lastY) / 2));
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only a release past the header's height starts a refresh; the listener is
                    // called after the opening animation has started.
                    if (state == STATE_RELEASE) {
                        setState(STATE_REFRESHING);
                        animateOffset(headerView.getHeight(), -1);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    } else {
                        // A short pull springs back and ends in IDLE.
                        animateOffset(0, STATE_IDLE);
                    }
                }
                break;
        }
        // Returning true keeps the gesture coming here even before a drag has started.
        return true;
    }
}
