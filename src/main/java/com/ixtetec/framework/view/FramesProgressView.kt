/*
 * Shows a horizontally scrollable strip of thumbnails taken from a list of frame image file paths,
 * with a white bar drawn at the view's horizontal centre as a progress marker. Thumbnails are
 * ImageViews inside one horizontal LinearLayout child. Drags and flings drive an OverScroller, and
 * computeScroll applies its position with scrollTo, converts it into scrollProgress and reports
 * the matching frame path to onFrameProgressListener. onLayout places the strip at layoutLeft,
 * which defaults to half the view width, so the first thumbnail starts under the marker.
 */
package com.ixtetec.framework.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.OverScroller
import app.util2.Logger
import com.ixtetec.framework.R
import java.io.File
import kotlin.math.abs
import kotlin.math.ceil

class FramesProgressView : FrameLayout {
    val logTag = FramesProgressView::class.java.simpleName

    /**
     * The only child; its width is the scroll range used by fling2, scrollByDelta and
     * computeScroll.
     */
    private val mLinearLayoutImages by lazy { LinearLayout(context).also { it.orientation = LinearLayout.HORIZONTAL } }
    /**
     * Its finalX is treated as the target scroll position: each drag delta or fling starts from
     * finalX, not currX, so quick successive moves add up even while an animation is running.
     */
    private val mScroller by lazy { OverScroller(context) }
    /**
     * startBound and endBound are set in onLayout and read only by onInterceptTouchEvent.
     */
    private var startBound = 0F
    private var endBound = 0F
    /**
     * Receives every event passed to onTouchEvent; its velocity is read on ACTION_UP.
     */
    private val mVelocityTracker by lazy { VelocityTracker.obtain() }
    /**
     * In pixels per second, matching computeCurrentVelocity(1000) in onTouchEvent.
     */
    private val minFlingVelocity = 600
    private var lastTouchX = 0F

    /**
     * Holds every frame path, not just the sampled ones; notifyFrameProgress indexes into this
     * full list.
     */
    private val frames = ArrayList<String>()

    /**
     * 一张图取几帧
     */
    var frameCountPerImage = 5

    /**
     * 最多显示的图片数
     * 如果布局里，没有写此属性，取默认值10
     */
    var maxImageCount = 10
    /**
     * Float.MIN_VALUE works as a "not set" marker that onLayout replaces with half the view width.
     */
    var layoutLeft = Float.MIN_VALUE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        addView(mLinearLayoutImages, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The defaults 5 and 10 repeat the property initialisers; recycle releases the TypedArray.
        context.obtainStyledAttributes(attrs, R.styleable.FramesProgressView).apply {
            frameCountPerImage = getInt(R.styleable.FramesProgressView_frameCountForOneImage, 5)
            maxImageCount = getInt(R.styleable.FramesProgressView_maxImageCount, 10)
            recycle()
        }
    }

    /**
     * 加图片序列
     *
     * 思想：比如一共有150帧，每3帧取一帧图，共50张图
     */
    fun addFrames(frames: List<String>) {
        this.frames += frames
        // Samples one thumbnail every frameCountPerImage paths of the new list only; e.g. 12 paths
        // with 5 per image give ceil(2.4) = 3 thumbnails, from indices 0, 5 and 10.
        val count = ceil(frames.size.toDouble().div(frameCountPerImage)).toInt()

        repeat(count) {
            val realIndex = if (it * frameCountPerImage >= frames.size) {
                frames.size - 1
            } else {
                it * frameCountPerImage
            }
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageURI(Uri.fromFile(File(frames[realIndex])))
            // Uses the current measured size with integer division (1000 px / 10 = 100 px per
            // thumbnail), so frames added before measurement get zero-sized thumbnails.
            val width = measuredWidth / maxImageCount
            val lp = LinearLayout.LayoutParams(width, measuredHeight)
            mLinearLayoutImages.addView(imageView, lp)
        }
    }

    fun drawProgressIndicator(canvas: Canvas) {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 10f
        }.let {
            it.color = Color.WHITE

            // The canvas is scrolled by currX, so adding currX keeps the 20 px bar at the visible
            // centre.
            canvas.drawRoundRect(
                (mScroller.currX + measuredWidth / 2 - 10f),
                0f,
                (mScroller.currX + measuredWidth / 2 + 10f),
                measuredHeight.toFloat(),
                10f,
                10f,
                it
            )
        }
    }

    /**
     * 惯性滚动用
     */
    fun fling2(velocityX: Int) {
        // Flings from the target position, with x limited to [0, strip width], y fixed at 0 and
        // 200 px of horizontal overscroll; invalidate then starts the computeScroll loop.
        mScroller.fling(
            mScroller.finalX,
            0,
            velocityX,
            0,
            0,
            mLinearLayoutImages.width,
            0,
            0,
            200,
            200
        )
        invalidate()
    }

    var scrollProgress = 0
    var onFrameProgressListener: ((String) -> Unit)? = null

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, 0)
            /**
             * scrollProgress的范围：[0,widthMeasured]
             */
            val widthMeasured = mLinearLayoutImages.measuredWidth
            // Example: view 1000 px, so strip left 500, strip width 2000, currX 400 gives 400 +
            // 400*500/2000 = 500, then clamped to [0, strip measured width].
            scrollProgress = (mScroller.currX + mScroller.currX * mLinearLayoutImages.left / mLinearLayoutImages.width).coerceAtMost(widthMeasured).coerceAtLeast(0)
            notifyFrameProgress()
            Logger.log(logTag, "progress: $scrollProgress/$widthMeasured")
            // Requests another frame so computeScroll runs again until the scroller finishes.
            postInvalidate()
        }
    }

    fun notifyFrameProgress() {
        // Maps progress proportionally to a path index; e.g. 500 of 2000 px with 150 frames gives
        // 37. Full progress gives frames.size, which is clamped below, and an empty list gives -1,
        // which returns early.
        var frameIndex = (scrollProgress.toFloat() / mLinearLayoutImages.measuredWidth * frames.size).toInt()
        if (frameIndex >= frames.size) {
            frameIndex = frames.size - 1
        }

        if (frameIndex < 0) {
            return
        }

        val frame = frames[frameIndex]
        onFrameProgressListener?.invoke(frame)
    }

    override fun onDraw(canvas: Canvas) {
        // 自身不绘制，进度指示在dispatchDraw中绘制
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the indicator sits on top of the thumbnails.
        super.dispatchDraw(canvas)
        drawProgressIndicator(canvas)
    }

    fun scrollByDelta(delta: Int) {
        var realScrollDelta = delta
        // Clamps the target finalX + delta into [0, strip width]; e.g. finalX 1900, width 2000 and
        // delta 300 give 100.
        if (mScroller.finalX + delta > mLinearLayoutImages.width) {
            realScrollDelta = mLinearLayoutImages.width - mScroller.finalX
        } else if (mScroller.finalX + delta < 0) {
            realScrollDelta = mScroller.finalX * -1
        }

        // A zero delta, as sent on ACTION_UP, restarts the scroller at its target, so a running
        // animation jumps straight to its end.
        mScroller.startScroll(
            mScroller.finalX,
            mScroller.finalY,
            realScrollDelta,
            0,
            1000
        )
        invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepts only while layoutLeft lies strictly between the bounds; the default
        // layoutLeft equals startBound, so it returns false.
        return layoutLeft > endBound && layoutLeft < startBound
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        startBound = measuredWidth / 2f
        endBound = -mLinearLayoutImages.right + measuredWidth / 2f
        Logger.log(logTag, "width: ${mLinearLayoutImages.measuredWidth}, start: $startBound, end: $endBound")

        if (layoutLeft == Float.MIN_VALUE) {
            layoutLeft = (measuredWidth / 2).toFloat()
        }

        // Lays the strip out at layoutLeft, at its measured width and at this view's full height.
        mLinearLayoutImages.layout(layoutLeft.toInt(), 0, layoutLeft.toInt() + mLinearLayoutImages.measuredWidth, bottom - top)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With an unspecified width, the child keeps the measurement from super.onMeasure.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return
        }

        if (childCount <= 0) {
            return
        }

        //获取layout的布局参数
        val lp = mLinearLayoutImages.layoutParams as LayoutParams
        val widthPadding: Int
        val heightPadding: Int
        val targetSdkVersion = context.applicationInfo.targetSdkVersion

        // Child margins count toward the padding only when the app targets Android M or later.
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            widthPadding = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin
            heightPadding = paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin
        } else {
            widthPadding = paddingLeft + paddingRight
            heightPadding = paddingTop + paddingBottom
        }

        val innerWidth = measuredWidth - widthPadding
        var childWidthSpec: Int
        // A strip narrower than the inner width is stretched to fill it exactly; a wider one is
        // measured unconstrained so it can be wider than the view and scroll.
        if (mLinearLayoutImages.measuredWidth < innerWidth) {
            childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
        } else {
            childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.UNSPECIFIED)
        }
        //获取child的高度MeasureSpec
        val childHeightSpec = getChildMeasureSpec(
            heightMeasureSpec,
            heightPadding,
            lp.height
        )
        //layout的布局参数传递给child
        mLinearLayoutImages.measure(childWidthSpec, childHeightSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mVelocityTracker.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // rawX is a screen coordinate, so this view's own scrolling does not shift the
                // reference point.
                lastTouchX = event.rawX
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val delta = event.rawX - lastTouchX
                // Negated so the content follows the finger: dragging right 30 px lowers the
                // target scroll x by 30.
                scrollByDelta(-delta.toInt())
                lastTouchX = event.rawX
                //消费事件，影响到父亲View能否滚动
                return true
            }

            MotionEvent.ACTION_UP -> {
                mVelocityTracker.computeCurrentVelocity(1000)
                val velocityX = mVelocityTracker.xVelocity.toInt()
                val realVelocityX = -velocityX
                // Example: flicking left at 800 px/s gives xVelocity -800, so realVelocityX is
                // 800, above 600, and the fling scrolls toward the strip's end.
                if (abs(realVelocityX) > minFlingVelocity) {
                    // Aborting moves currX to finalX, so the fling starts from the settled target.
                    if (!mScroller.isFinished) {
                        mScroller.abortAnimation()
                    }
                    fling2(realVelocityX)
                } else {
                    scrollByDelta(0)
                }
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Replaces all paths and thumbnails; like addFrames, it needs the view to be measured first.
     */
    fun setFrames(frames: List<String>) {
        this.frames.clear()
        mLinearLayoutImages.removeAllViews()
        addFrames(frames)
    }
}
