/*
 * Adds an elastic over-pull to a ScrollView: when its single child is already scrolled to the top
 * or bottom edge, a further vertical drag moves the child itself by a damped amount, and on
 * release it slides back in ten posted steps. dispatchTouchEvent decides on each move whether the
 * gesture is a vertical drag, a plain scroll or a pull, and shifts the child with layout() while
 * mirroring the offset into its topMargin so a relayout does not undo it. contentRect, captured in
 * onLayout, is the rest position that every shift and the return animation measure from. Listeners
 * get synthetic onScrollChanged calls carrying the pull as a scroll position, plus pull-start and
 * reset events.
 */
package com.ixtetec.framework.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 支持下拉后回弹动画的滚动控件
 * */
public class TDScrollView extends ScrollView {

    /**
     * Taken from the constructor's Context by a cast, so the view must be created with an Activity
     * context or construction throws ClassCastException; only its decor view is used, to post the
     * return animation.
     */
    public Activity activity;
    /**
     * First child, picked up in onFinishInflate; while it is null all touch handling falls through
     * to ScrollView.
     */
    public View contentView;
    public ScrollListener listener = null;
    public int touchSlop;
    /**
     * Rest bounds of the child, set in onLayout from its size with the origin at 0,0; every pull
     * offset and the return animation are measured from its top.
     */
    public Rect contentRect = new Rect();
    /** 是否已经在顶部了*/
    public boolean atTop = false;
    public boolean atBottom = false;
    public boolean dragging = false;
    /** 是否为横向滑动*/
    public boolean horizontalDrag = false;
    /**
     * Set once the child has actually been shifted in this gesture; it gates the release
     * animation, the single onPullStart call and the topMargin sync in requestLayout, and a true
     * value stops a running return animation.
     */
    public boolean moved = false; // 是否已经移动
    public  boolean reserved = false;
    public float startX;
    public  float startY;
    public float lastX;
    public float lastY;
    public boolean canScroll = true;
    /**
     * Both pull directions start disabled; while both are false, vertical drags never shift the
     * child.
     */
    public boolean enableBottomPull = false;
    public boolean enableTopPull = false;
    /**
     * Scroll range the content should at least offer; 0 turns off the bottom padding the layout
     * listener adds.
     */
    public int minScrollY = 0;

    /**
     * Runs after every layout pass while attached, and pads the child's bottom so the scrollable
     * range reaches minScrollY.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getVisibility() != View.VISIBLE) return;

            if (contentView != null && minScrollY != 0) {
                // Addition is the scroll range the child would have without its bottom padding.
                // Example: a child 1000 tall with no padding in a 900 view gives 100, so
                // minScrollY 300 asks for 200 of padding; a child already offering 400 gets
                // max(-100, 0) = 0.
                int Addition = contentView.getHeight() - getHeight() - contentView.getPaddingBottom();
                int newPaddingBottom = Math.max(minScrollY - Addition, 0);
                // Padding is written only when it changes, because setPadding requests another
                // layout, which would fire this listener again.
                if (newPaddingBottom != contentView.getPaddingBottom()) {
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), newPaddingBottom);
                }
            }
        }
    };

    public ObjectAnimator animator = null;
    /**
     * Last scroll position reported for the child's shift, the negation of its top, so a child
     * pulled 57 px down gives -57; passed as the old value to onScrollChanged and read back to
     * find the current displacement.
     */
    public int offsetY  = 0;
    public int accumulatedDelta = 0; // 上一次已计入的拖动量
    /**
     * Displacement in px at which a pull stops following the finger; it also scales the damping,
     * which falls toward zero as the shift nears it.
     */
    public int pullLimit = 200;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int animStep = 0; // 动画每一段间距
    public int animFrames = 0; // 动画帧数
    /** 滚动视图监听
     * */

    public interface ScrollListener {
        /**
         * Called when the child is back at its rest position after a release.
         */
        void onReset(TDScrollView head);
        void onContentScrolled(TDScrollView head, int horizontalMove, int verticalMove, int oldHorizontalMove, int oldVerticalMove);
        /**
         * Called once per pull, on the first move that shifts the child.
         */
        void onPullStart(TDScrollView head);
    }

    public TDScrollView(Context context) {
        super(context);
        this.activity = (Activity)context;
    }

    public TDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity)context;
    }

    public TDScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity)context;
    }

    /**
     * Works at dispatch level so pulls are handled before ScrollView's own interception; returning
     * true consumes the event and keeps ScrollView from scrolling while the child is shifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null || !canScroll) {
            return super.dispatchTouchEvent(ev);
        }

        // getAction() is compared unmasked, so every action other than a first-finger down or a
        // move, including up, cancel and secondary-pointer events, reaches the release branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: // 第一个手指按到屏幕
                activePointerId = ev.getPointerId(0);
                horizontalDrag = false;
                dragging = false;
                lastX = ev.getX(0);
                lastY = ev.getY(0);
                return super.dispatchTouchEvent(ev);

            case MotionEvent.ACTION_MOVE: {
                // Once a gesture has been judged horizontal it is left entirely to ScrollView
                // until the next down.
                if (horizontalDrag) break;
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) break;
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == MotionEvent.INVALID_POINTER_ID) break;
                float x = ev.getX(pointerIndex);
                float y = ev.getY(pointerIndex);
                float differenceX = Math.abs(x - lastX);
                float differenceY = Math.abs(y - lastY);
                // A drag starts when the vertical change beats both touchSlop and the horizontal
                // change; any running animator is cancelled and the edge state and pull origin are
                // recorded.
                if ((!dragging) && (differenceY > touchSlop && differenceY > differenceX)) {
                    if (animator != null) {
                        animator.removeAllUpdateListeners();
                        animator.cancel();
                        animator = null;
                    }
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    dragging = true;
                    accumulatedDelta = 0;
                    startX = x;
                    startY = y;
                    offsetY = - contentView.getTop();
                } else if (!dragging && differenceX > touchSlop) {
                    horizontalDrag = true;
                }
                // lastX and lastY advance on every move, so the slop test compares the change
                // since the previous event, not since the press.
                lastX = x;
                lastY = y;

                if (!dragging || (!enableBottomPull && !enableTopPull)) break; // 不滚动
                atTop = isAtTop();
                atBottom = isAtBottom();
                // Between the edges the gesture is ordinary scrolling: startY follows the finger
                // so that a pull, once an edge is reached, is measured from there.
                if (!atTop && !atBottom) {
                    startY = ev.getY(); // 方向转变时应更新起始位置
                    moved = false;
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = 0;
                    break;
                }

                // 处理下拉
                int offset = (int) (y - startY);
                // Only a downward pull at the top or an upward pull at the bottom counts, and only
                // when that direction is enabled; content shorter than the view is at both edges
                // at once.
                boolean pull = (atTop && offset > 0 && enableTopPull) || (atBottom && offset < 0 && enableBottomPull);

                // Moving back past the start while the child is still shifted snaps it to
                // contentRect at once and consumes the event, instead of letting ScrollView scroll
                // with a displaced child.
                if (!pull && (contentView.getTop() != contentRect.top || contentView.getLeft() != contentRect.left || contentView.getRight() != contentRect.right || contentView.getBottom() != contentRect.bottom)) {
                    offsetY = - contentView.getTop();
                    contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentRect.top;
                    onScrollChanged(contentRect.left, contentRect.top, contentRect.left, offsetY);
                    offsetY = contentRect.top;
                    return true;
                }

                if (pull) {
                    // 将手指移动量转为内容移动量，越接近上限移动越慢
                    int origin = -offsetY - contentRect.top;
                    // origin is the current displacement, and the factor (pullLimit - |origin|) /
                    // pullLimit slows the child as it nears the limit. The min (max for an upward
                    // pull) keeps it to at most half the finger travel. Example with pullLimit 200: a finger move of +100
                    // gives 50; a later +120 gives (60 - 50) * 150 / 200 = 7, so the child sits at
                    // 57.
                    int delta = (int) ((0.5f * offset - accumulatedDelta) * (((float) pullLimit - Math.abs(origin)) / pullLimit));
                    delta = (int) (offset > 0 ? Math.min(origin + delta, 0.5f * offset) : Math.max(origin + delta, 0.5f * offset));
                    accumulatedDelta = (int) (0.5f * offset); // 0.5表示摩擦系数
                    // At or past pullLimit the event is consumed and the child stays put, although
                    // accumulatedDelta has already taken the new finger position.
                    if ((atTop && delta >= pullLimit) || (atBottom && (-delta) >= pullLimit)) {
                        return true;
                    }
                    // The shift is applied with layout() and copied into topMargin, so a layout
                    // pass triggered while pulling keeps the child where it is.
                    contentView.layout(contentRect.left, contentRect.top + delta, contentRect.right, contentRect.bottom + delta);
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentRect.top + delta;
                    offsetY = -contentRect.top - delta;
                    // moved stays true until release or until the content leaves the edge, so
                    // onPullStart fires once per pull.
                    if (!moved) {
                        moved = true;
                        if (listener != null) {
                            listener.onPullStart(TDScrollView.this);
                        }
                    }
                    // The pull is reported as a scroll position of minus the shift, with
                    // contentRect.top being 0 after onLayout; a child 57 px down reports t = -57.
                    onScrollChanged(contentRect.left, -contentRect.top - delta, contentRect.left, offsetY);
                    return true;
                }
                break;
            }

            default: {
                // 抬起、取消等其它事件均按释放处理
                if (handleRelease()) return true;
                break;
            }
        }

        // Events not consumed above, such as moves between the edges, go on to ScrollView.
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 动画回弹
     * */
    public final void animateBack(){
        // Each step is posted with zero delay on the decor view and reposts itself, so the return
        // runs one step per pass of the main looper. With a 57 px displacement and animStep 5, the
        // child goes to 45, 40, down to 5 and then 0, the first step absorbing the remainder of
        // the integer division.
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new pull, which sets moved again, or exhausted frames stops the animation.
                if (moved || animFrames == 0) {
                    animStep = 0;
                    return;
                }
                // If the child already sits at rest, the animation ends at once with a reset
                // notification and topMargin cleared.
                if (contentView.getTop() == contentRect.top || contentView.getBottom() == contentRect.bottom) {
                    animStep = 0;
                    onScrollChanged(contentRect.left, contentRect.top, contentRect.left, offsetY);
                    if (listener != null)  listener.onReset(TDScrollView.this);
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = 0;
                    return;
                }
                animFrames--;
                if(animFrames !=0){
                    contentView.layout(contentRect.left, contentRect.top + animStep*animFrames, contentRect.right, contentRect.bottom+animStep* animFrames);
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentRect.top + animStep*animFrames;
                    onScrollChanged(contentRect.left, -contentRect.top-animStep*animFrames, contentRect.left, offsetY);
                    offsetY = -contentRect.top-animStep*animFrames;
                    animateBack();
                }else{
                    // The last frame lands exactly on contentRect, so rounding in animStep leaves
                    // no residual offset.
                    contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                    ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = 0;
                    if (listener != null) listener.onReset(TDScrollView.this);
                    onScrollChanged(contentRect.left, contentRect.top, contentRect.left, offsetY);
                    offsetY = contentRect.top;
                }
            }
        }, 0);
    }

    /**
     * Returns true, consuming the release, only when this gesture shifted the child and a return
     * animation was started; otherwise ScrollView gets the event, so ordinary scrolls still fling.
     */
    public boolean handleRelease() {
        if(!moved) return false;
        atTop = false;
        atBottom = false;
        moved = false;
        dragging = false;
        // 已向下滚动且内容未偏移时不回弹
        if (getScrollY() > 0 && contentView.getTop() == contentRect.top) return false;
        // animStep keeps the sign of the displacement, so an upward pull gives a negative step,
        // and integer division truncates toward zero (-57 gives -5).
        animFrames = 10;
        animStep = (contentView.getTop() - contentRect.top)/ animFrames;
        animateBack();
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered per attachment and removed on detach, so the padding check runs only while
        // the view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    /**
     * True at scroll 0, and also whenever the child is shorter than the visible bottom edge, so
     * content shorter than the view counts as being at both edges.
     */
    public boolean isAtTop() {
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * True once the visible bottom edge reaches the child's height; the ScrollView's own padding
     * is not part of either test.
     */
    public boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is used; ScrollView accepts a single direct child.
            contentView = getChildAt(0);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) return;
        contentRect.set(0, 0, contentView.getWidth(), contentView.getHeight());
    }

    // 拖动中重新布局时用topMargin保持当前偏移
    @Override
    public void requestLayout() {
        super.requestLayout();
        // The cast holds because ScrollView, a FrameLayout, gives its child
        // FrameLayout.LayoutParams.
        if(contentView != null && moved){
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = contentView.getTop();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Also called directly by the pull code with synthetic values, so listeners receive the
        // pull offset as t alongside real scrolls.
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            listener.onContentScrolled(TDScrollView.this, l, t, oldl, oldt);
        }
    }

    /**
     * false bypasses only the pull handling in dispatchTouchEvent; ScrollView's own scrolling
     * keeps working.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Applies the layout listener's padding rule at once with the current sizes; the listener
     * keeps it current after later layouts, except while minScrollY is 0, when it leaves existing
     * padding alone.
     */
    public void setMinScrollY(int minScrollY) {
        this.minScrollY = minScrollY;
        if (contentView != null) {
            int Addition = contentView.getHeight() - getHeight() - contentView.getPaddingBottom();
            int newPaddingBottom = Math.max(this.minScrollY - Addition, 0);
            if (newPaddingBottom != contentView.getPaddingBottom()) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), newPaddingBottom);
            }
        }
    }

    public void setOnScrollChangedListener(ScrollListener listener) {
        this.listener = listener;
    }
}
