/*
 * Adds elastic over-pull to a NestedScrollView: once the content sits at its top or bottom edge
 * and a vertical drag continues in an enabled direction, dispatchTouchEvent moves the single child
 * by relayout and topMargin instead of scrolling, with resistance that grows toward
 * maxPullDistance. On release, handleRelease starts animateBack, which walks the child back to
 * contentRect in ten posted steps. contentRect, recaptured in onLayout, is the rest position every
 * path compares against, and pullOffset carries the previous offset as the old value given to
 * onScrollChanged. Every path casts the child's layout params to FrameLayout.LayoutParams.
 */
package com.ixtetec.framework.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 扩展的弹性的{@link androidx.core.widget.NestedScrollView}
 */
public class TDNestedScrollView extends NestedScrollView {

    /**
     * onScrollChanged2 receives both real scrolls and the synthetic offsets reported during pulls
     * and snap-back; onPullStarted fires when pulling turns true, onPullFinished when a snap-back
     * ends.
     */
    public static interface OnScrollChangedListener {
        void onScrollChanged2(TDNestedScrollView scrollView, int l, int t, int oldl, int oldt);
        void onPullStarted(TDNestedScrollView scrollView);
        void onPullFinished(TDNestedScrollView scrollView);
    }

    public OnScrollChangedListener scrollListener = null;

    /**
     * Divisor applied to fling velocity; with velocity 2, a fling of 3000 becomes 1500.
     */
    public int velocity = 1;
    public View contentView; // 根视图
    public Rect contentRect = new Rect(); // 记录根视图的初始位置
    public boolean atTop = false; // 判断竖直方向是否滚动到顶部
    public boolean atBottom = false; // 判断竖直方向是否滚动到底部
    public boolean dragStarted = false; // 竖直方向的拖动事件是否开始
    public boolean touchIgnored = false; // 触摸事件是否被忽略
    public boolean pulling = false; // 是否正在处于弹性的拖动中
    public boolean released = false;
    public boolean canScroll = true;

    public boolean enableBottomPull = false;
    public boolean enableTopPull = false;

    public ObjectAnimator animator = null;

    /**
     * Negated child top relative to contentRect.top, so a 40 px downward pull leaves it at -40.
     */
    public int pullOffset = 0; // 弹性的距离偏移
    /**
     * Half the finger travel as of the previous move, so each move applies only the new increment.
     */
    public int lastPullDelta = 0;
    public int maxPullDistance = 200;
    public int activePointerId = -1;
    /**
     * Paging touch slop, used to decide whether a move starts a vertical drag or a horizontal
     * ignore.
     */
    public int touchSlop; // 触摸的τ值
    public float startX; // 起始位置x坐标
    public float startY; // 起始位置y坐标
    public float lastX; // 最后位置x坐标
    public float lastY; // 最后位置y坐标

    public TDNestedScrollView(@NonNull Context context) {
        super(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
    }

    public TDNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
    }

    public TDNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
    }

    public int stepSize = 0;
    public int remainingSteps = 0;
    /**
     * Each run decrements remainingSteps and places the child at contentRect.top + stepSize *
     * remainingSteps, reposting itself with zero delay. With the child top at 57, stepSize is 5,
     * so the first run moves it to 45 and the integer remainder is absorbed there.
     */
    public final void animateBack() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // 如果已设置为拉伸状态，则立即停止动画
                if (pulling) {
                    // A new pull began while the animation was queued, so the remaining steps are
                    // dropped.
                    stepSize = 0;
                    return;
                }

                // 平移完毕，则停止
                if (remainingSteps == 0) {
                    stepSize = 0;
                    return;
                }
                // Also ends the run when stepSize is 0: for a pull under 10 px, the first step
                // lays the child out at rest and the next run lands here.
                if (contentView.getTop() == contentRect.top || contentView.getBottom() == contentRect.bottom) {
                    stepSize = 0;
                    onScrollChanged(contentRect.left, contentRect.top, contentRect.left, pullOffset);
                    if (scrollListener != null) scrollListener.onPullFinished(TDNestedScrollView.this);
                    ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = 0;
                    return;
                }

                remainingSteps--;
                if (remainingSteps != 0) {
                    contentView.layout(contentRect.left, contentRect.top + stepSize * remainingSteps, contentRect.right, contentRect.bottom + stepSize * remainingSteps);
                    ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = contentRect.top + stepSize * remainingSteps;
                    onScrollChanged(contentRect.left, -contentRect.top - stepSize * remainingSteps, contentRect.left, pullOffset);
                    pullOffset = -contentRect.top - stepSize * remainingSteps;
                    animateBack();
                } else {
                    contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                    ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = 0;
                    if (scrollListener != null) scrollListener.onPullFinished(TDNestedScrollView.this);
                    onScrollChanged(contentRect.left, contentRect.top, contentRect.left, pullOffset);
                    pullOffset = contentRect.top;
                }
            }
        }, 0);
    }

    /**
     * Returns true only when a pull was active and a snap-back started, so dispatchTouchEvent
     * keeps the event from super and no fling follows.
     */
    public boolean handleRelease() {
        if (!pulling) return false;
        atTop = false;
        atBottom = false;
        pulling = false;
        dragStarted = false;

        // Flags are already cleared. When scrolled away from the top with the content at rest, no
        // snap-back runs and super gets the event.
        if (getScrollY() > 0 && contentView.getTop() == contentRect.top) return false;

        // For a bottom pull the child top sits above rest, so stepSize is negative and the steps
        // move it down.
        remainingSteps = 10;
        stepSize = (contentView.getTop() - contentRect.top) / remainingSteps;
        animateBack();

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Without a child, or with scrolling disabled, events go straight to NestedScrollView.
        if (contentView == null || !canScroll) {
            return super.dispatchTouchEvent(event);
        }

        // Actions are compared unmasked, so every action other than plain down and move, cancel
        // and secondary-pointer events included, reaches the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first pointer down is tracked for the whole gesture.
                activePointerId = event.getPointerId(0);
                touchIgnored = false;
                dragStarted = false;
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchIgnored || activePointerId == -1)
                    break;

                int pointerIndex = event.findPointerIndex(activePointerId);
                // The tracked pointer is no longer in this event.
                if (pointerIndex == -1) break;

                float x1 = event.getX(pointerIndex);
                float y1 = event.getY(pointerIndex);

                // Distances are measured from the previous event, not from the gesture start.
                float dx = Math.abs(x1 - lastX);
                float dy = Math.abs(y1 - lastY);

                if (!dragStarted) {
                    // A drag begins when one move travels farther than the slop vertically and
                    // more vertically than horizontally; any running animator is cancelled first.
                    if (dy > touchSlop && dy > dx) {
                        if (animator != null) {
                            animator.removeAllUpdateListeners();
                            animator.cancel();
                            animator = null;
                        }
                        // 开始拖动
                        atTop = isAtTop();
                        atBottom = isAtBottom();
                        dragStarted = true;
                        lastPullDelta = 0;
                        startX = x1;
                        startY = y1;
                        // Read from the child's current top, so a drag that begins mid snap-back
                        // continues from where the child is.
                        pullOffset = -contentView.getTop();
                    } else if (dx > touchSlop) {
                        Log.d("dispatchTouchEvent", "dispatchTouchEvent: touchSlop");

                        // 拖动还没开始，就被水平滑动，忽略掉触摸事件
                        touchIgnored = true;
                    }
                }

                lastX = x1;
                lastY = y1;

                if (dragStarted && (enableBottomPull || enableTopPull)) {
                    atTop = isAtTop();
                    atBottom = isAtBottom();

                    // Away from both edges, the baseline is reset each move, so pull distance is
                    // later measured from where the edge was reached.
                    if (!atTop && !atBottom) {
                        startY = event.getY();
                        pulling = false;
                        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = 0;
                    } else {
                        // Positive when the finger moved down since startY.
                        int deltaY = (int) (y1 - startY);
                        boolean isTopPull = atTop && deltaY > 0 && enableTopPull;
                        boolean isBottomPull = atBottom && deltaY < 0 && enableBottomPull;
                        boolean pullMode = isTopPull || isBottomPull;
                        // At an edge but moving in a direction that isn't enabled while the child
                        // is still displaced: the child snaps straight to rest and the event is
                        // consumed.
                        if (!pullMode
                            && (contentView.getTop() != contentRect.top || contentView.getLeft() != contentRect.left
                                || contentView.getRight() != contentRect.right || contentView.getBottom() != contentRect.bottom)) {
                            pullOffset = -contentView.getTop();
                            contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentRect.top;
                            onScrollChanged(contentRect.left, contentRect.top, contentRect.left, pullOffset);
                            pullOffset = contentRect.top;
                            return true;
                        }
                        if (pullMode) {
                            float halfDelta = deltaY * 0.5f;
                            int offset2 = -pullOffset - contentRect.top;
                            // Resistance scales the increment by the remaining room: with
                            // maxPullDistance 200, a current offset of 100 and half-travel growing
                            // by 20, the offset becomes 100 + 20 * 100 / 200 = 110.
                            int offset = offset2 + (int) ((halfDelta - lastPullDelta) * (((float)maxPullDistance - Math.abs(offset2)) / maxPullDistance));
                            // The offset is then capped so its magnitude never exceeds half the
                            // finger travel.
                            offset = halfDelta < 0 ? Math.max(offset, (int) halfDelta) : Math.min(offset, (int) halfDelta);
                            lastPullDelta = (int) halfDelta;
                            // A move that would reach maxPullDistance is consumed without moving
                            // the child.
                            if ((atTop && offset >= maxPullDistance) || (atBottom && -offset >= maxPullDistance))
                                return true;
                            contentView.layout(contentRect.left, contentRect.top + offset, contentRect.right, contentRect.bottom + offset);
                            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentRect.top + offset;
                            pullOffset = -contentRect.top - offset;
                            if (!pulling) {
                                pulling = true;
                                if (scrollListener != null) scrollListener.onPullStarted(TDNestedScrollView.this);
                            }
                            // Reports the new offset as t, with the previous offset as oldt.
                            onScrollChanged(contentRect.left, -contentRect.top - offset, contentRect.left, pullOffset);
                            return true;
                        }
                    }
                }
                break;

            default:
                if (handleRelease()) return true;
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isAtTop() {
        // Also true when content is shorter than viewport plus scroll: content 500 tall in an 800
        // view at scrollY 0 counts as top.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    public boolean isAtBottom() {
        // Content 1000 tall in an 800 view scrolled by 200 gives 1000 <= 1000, so it is at the
        // bottom; short content is at both edges.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    public boolean getCanScroll() { return canScroll; }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child takes part in pulling.
            contentView = getChildAt(0);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }

        // The rest rectangle sits at the origin with the child's size, so contentRect.top and left
        // are 0 after every layout.
        contentRect.set(0, 0, contentView.getWidth(), contentView.getHeight());
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // With scrolling disabled, overscroll positions are dropped rather than applied.
        if (!canScroll) return;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
    }

    @Override
    public void requestLayout() {
        // Syncs topMargin with the displaced top during a pull, so a relayout keeps the child
        // where the finger put it.
        if (contentView != null && pulling)
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentView.getTop();
        super.requestLayout();
    }

    @Override
    public void fling(int velocityY) {
        // Integer division by velocity, which setVelocity keeps at 1 or more.
        super.fling(velocityY / velocity);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    public void setVelocity(int velocity) {
        // Zero or negative values are ignored, which keeps fling from dividing by zero.
        if (velocity <= 0) return;
        this.velocity = velocity;
    }
}
