/*
 * Drives a pull-to-refresh RecyclerView list from a CellListViewModel and a caller-supplied
 * CellListener. The constructor installs the adapter and layout manager, then subscribes to the
 * view model's LiveData streams; raw data lists are turned into Items by CellListener.buildCells
 * before reaching the adapter, while progress and error signals switch the adapter's footer state.
 * A pull sets refreshing, resets the view model and clears the adapter state, and the next
 * progress or error signal ends that refresh instead of touching the footer. Scroll deltas are
 * summed into scrollX/scrollY, which the offset-based scroll helpers use to measure jumps before
 * animating the remainder.
 */
package ui.recycler

import androidx.lifecycle.Observer
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixtetec.framework.R
import com.ixtetec.framework.base.BaseActivity
import app.base.BaseBindingPresenter
import app.ui.base.BaseFragment
import app.binding.BaseRefreshListBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.Item
import app.ui.adapter.NetErrorItem
import app.ui.adapter.StatefulItemAdapter
import app.viewmodel.CellListViewModel
import com.ixtetec.framework.view.refresh.RefreshBaseView
import java.lang.reflect.ParameterizedType
import kotlin.math.abs
import kotlin.math.min

/**
 * 结构为下拉刷新+加载更多的列表页面
 * */
class RecyclerPage<A : StatefulItemAdapter>

    : BaseBindingPresenter<BaseRefreshListBinding> {

    private val viewModel: CellListViewModel by lazy {
        // Fails with ClassCastException on first use if helper is not a CellListViewModel.
        helper as CellListViewModel
    }

    val recyclerView: RecyclerView by lazy {
        mBinding.rv
    }
    /**
     * Read for the first time inside the constructor, so createAdapter runs during construction,
     * before any LiveData observer is registered.
     */
    val adapter: A by lazy {
        createAdapter()
    }

    /**
     * True between startRefresh and the next finishRefresh/finishRefreshNoMore; while set, the
     * progress and error observers only end the refresh.
     */
    private var refreshing: Boolean = false

    /**
     * Running sums of the dx/dy values from onScrolled, counted from when the scroll listener was
     * attached rather than read from the view's real offset.
     */
    var scrollX: Int = 0
    var scrollY: Int = 0

    private var listener: CellListener? = null

    /**
     * Moves rv out of the refresh wrapper into frame, reusing the wrapper's layout params, so
     * pull-to-refresh is no longer available; lp is read first and rv is detached before addView
     * because a view may have only one parent.
     */
    fun swapRefreshView() {
        val lp = mBinding.refreshView.layoutParams
        mBinding.frame.removeView(mBinding.refreshView)
        mBinding.refreshView.removeView(mBinding.rv)
        mBinding.frame.addView(mBinding.rv, lp)
    }

    /**
     * Scans the type arguments of RecyclerPage's declared superclass and instantiates the first
     * one that is a StatefulItemAdapter subclass through its no-arg constructor; the result is an
     * unchecked cast to A.
     */
    private fun createAdapter(): A {
        val genericSuperclass = RecyclerPage::class.java.genericSuperclass
        if (genericSuperclass != null) {
            val pt = genericSuperclass as ParameterizedType

            for (type in pt.actualTypeArguments) {

                if (StatefulItemAdapter::class.java.isAssignableFrom(type as Class<*>)) {
                    try {
                        return type.newInstance() as A
                    } catch (e: Exception) {
                        // An instantiation failure is only printed, and the scan moves on to the
                        // next type argument.
                        e.printStackTrace()
                    }
                }
            }
        }

        // Used when no type argument matched or none could be created.
        return StatefulItemAdapter() as A
    }

    /**
     * Fallback used when the listener returns null from its createLayoutManager.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        return layoutManager
    }

    /**
     * @param context activity
     * */
    constructor(context: BaseActivity<*>, owner: BaseFragment, binding: BaseRefreshListBinding?, vm: CellListViewModel, listener: CellListener?)
            : super(context, owner, binding, vm) {

        this.listener = listener

        // Clicks are forwarded to the listener together with this page; with no listener a long
        // click reports false, i.e. unhandled.
        adapter.setOnItemClickListener(object : Item.ItemListener {
            override fun onItemClick(cell: Item) {
                this@RecyclerPage.listener?.onCellClick(cell, this@RecyclerPage)
            }

            override fun onItemLongClick(cell: Item): Boolean {
                return this@RecyclerPage.listener?.onCellLongClick(cell, this@RecyclerPage) ?: false
            }
        })

        adapter.setOnRetryListener(object : StatefulItemAdapter.RetryListener {
            override fun onRetry() {
                // The retry tap schedules the next page load 300 ms later on the main thread
                // rather than immediately.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        requestMore()
                    },
                    300
                )
            }

        })


        mBinding.rv.layoutManager = this@RecyclerPage.listener?.createLayoutManager(this)
            ?: createLayoutManager()

        mBinding.rv.adapter = adapter

        // Each scroll step, including those caused by scrollBy in the helpers below, updates
        // scrollX/scrollY synchronously.
        mBinding.rv.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollX += dx
                scrollY += dy
            }
        })

        // Order matters: refreshing is set before reset so the signals caused by the reload are
        // treated as the end of the refresh.
        mBinding.refreshView.setRefreshListener(object : RefreshBaseView.RefreshListener {
            override fun onRefresh() {
                startRefresh()
                requestRefresh()
                // 刷新数据
                refreshData()
            }
        })


        // Ignored while the fragment is hidden or when the value is false; during a refresh an
        // error just stops the spinner.
        viewModel.errorVisible.observe(mOwner.viewLifecycleOwner, Observer { visible ->
            if (!mOwner.isVisible) {
                return@Observer
            }
            if (!visible!!) {
                return@Observer
            }
            if (refreshing) {
                finishRefresh()
                return@Observer
            }

            // The retry choice depends on progressVisible at tap time: true or null means more can
            // load, so a load is scheduled and the footer is shown; false means loading is over,
            // so the final content or empty state is shown.
            adapter.setErrorRetryCallback(object : NetErrorItem.RetryListener {
                override fun onRetry() {
                    val progressVisible = viewModel.progressVisible.value
                    if (progressVisible == null || progressVisible) {
                        viewModel.scheduleLoad()
                        if (adapter.items.size > 0) {
                            checkLoadMore()
                        } else {
                            showLoadMoreEnd()
                        }
                    } else {
                        if (adapter.items.size > 0) {
                            showContentView()
                        } else {
                            showEmptyView()
                        }
                    }
                }
            })

            adapter.showError()

        })

        // During a refresh any progress value ends it via finishRefreshNoMore; otherwise false
        // shows the final state and true shows the load-more footer or the loading state.
        viewModel.progressVisible.observe(mOwner.viewLifecycleOwner, Observer { visible ->

            if (!mOwner.isVisible) {
                return@Observer
            }

            if (refreshing) {
                finishRefreshNoMore()
                return@Observer
            }
            if (!visible!!) {
                // 列表页渲染完成才能显示
                mBinding.frame.post {
                    if (adapter.items.size > 0) {
                        showContentView()
                    } else {
                        showEmptyView()
                    }
                }
            } else {
                if (adapter.items.size > 0) {
                    checkLoadMore()
                } else {
                    showLoadMoreEnd()
                }
            }
        })


        viewModel.addedCells.observe(mOwner.viewLifecycleOwner, Observer {
            // New cells get the current item count as their page argument, so buildCells sees
            // where the batch starts.
            adapter.addItems(createCellList(adapter.items.size, it))
        })
        viewModel.cellsByPage.observe(mOwner.viewLifecycleOwner, Observer {
            // Each map entry is inserted at its key, used as both the page for buildCells and the
            // insert position for insertItems.
            for (en in it) {
                val page = en.key
                val value = en.value
                adapter.insertItems(page, createCellList(page, value))
            }
        })
        viewModel.replacedCells.observe(mOwner.viewLifecycleOwner, Observer {
            adapter.setItems(createCellList(0, it))
            // Scrolls back to the top only when adapter position 0 maps to item 0.
            val equalTop = adapter.toAdapterPosition(0) == 0
            if (equalTop) {
                mBinding.rv.scrollToPosition(0)
            }
        })

        // Matches each BaseItem's data against the removed values with equals; each matched value
        // is consumed once, so with items whose data are [a, b, a] and list [a], only index 0 is
        // removed.
        viewModel.removedCells.observe(mOwner.viewLifecycleOwner, Observer { list ->
            val removeIndex = arrayListOf<Int>()
            val copy = ArrayList<Any?>(list)
            for (postion in adapter.items.indices) {
                val cell = adapter.items[postion] as? BaseItem<*, *>
                if (cell != null) {
                    val indexOf = copy.indexOf(cell.data)
                    if (indexOf >= 0) {
                        removeIndex.add(postion)
                        copy.removeAt(indexOf)
                        if (copy.isEmpty()) {
                            break
                        }
                    }
                }
            }
            // Removing from the highest index down keeps the lower collected indices valid.
            for (index in removeIndex.reversed()) {
                adapter.removeItem(index)
            }
            // 移除元素后，如果数据为空需要显示页面为空
            if (adapter.items.isEmpty()) {
                adapter.showEmpty()
            }
        })

        // The page index is passed straight to scrollToPosition as an adapter position; the
        // listener may veto.
        viewModel.currentPage.observe(mOwner.viewLifecycleOwner, Observer { pageIndex ->
            val listener = this@RecyclerPage.listener
            if (listener == null || listener.shouldScrollToPosition(pageIndex, this)) {
                mBinding.rv.scrollToPosition(pageIndex)
            }
        })

        // The total is handed to scrollToPositionSmooth as a position; values outside 0 until
        // itemCount are dropped there.
        viewModel.totalPages.observe(mOwner.viewLifecycleOwner, Observer { totalPageSize ->
            val listener = this@RecyclerPage.listener
            if (listener == null || listener.shouldScrollToPosition(totalPageSize, this)) {
                scrollToPositionSmooth(totalPageSize)
            }
        })

    }

    /**
     * A null listener or a null result from buildCells both give an empty list.
     */
    private fun createCellList(page: Int, list: List<*>?): List<Item> {
        return listener?.buildCells(page, list, this) ?: listOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_recycler_view
    }


    /**
     * finishRefresh passes false and finishRefreshNoMore passes true to the refresh view; both
     * clear refreshing.
     */
    fun finishRefresh() {
        refreshing = false
        mBinding.refreshView.finishRefresh(false)
    }

    fun finishRefreshNoMore() {
        refreshing = false
        mBinding.refreshView.finishRefresh(true)
    }

    fun startRefresh() {
        refreshing = true
        mBinding.refreshView.startRefresh()
    }

    fun showEmptyView() {
        adapter.showEmpty()
    }

    /**
     * On the first call the footer is only shown; on later calls, if after 300 ms the footer is
     * still shown and the last adapter position has a laid-out view, the next page is requested
     * without further scrolling.
     */
    fun checkLoadMore() {
        if (!adapter.isLoadMoreShown) {
            adapter.showLoadMore()
        } else {
            adapter.showLoadMore()
            mBinding.root.postDelayed(
                {
                    val layoutManager = mBinding.rv.layoutManager
                    if (adapter.isLoadMoreShown && layoutManager != null && layoutManager.findViewByPosition(adapter.itemCount - 1) != null) {
                        requestMore()
                    }
                },
                300
            )
        }

    }

    fun showLoadMoreEnd() {
        adapter.showLoading()
    }


    fun showContentView() {
        adapter.showNoMore()
    }


    /**
     * Scrolls back toward a saved scrollX/scrollY; any part beyond one viewport is jumped at once
     * and only the last viewport is animated.
     */
    fun smoothScrollByOffset(oldRangeScrollX: Int, oldRangeScrollY: Int) {
        var dx = oldRangeScrollX - scrollX
        var dy = oldRangeScrollY - scrollY


        // Example: height 1000, oldRangeScrollY 5000, scrollY 1000 gives dy 4000, which is clamped
        // to 1000 and flingToDy 3000, so the list jumps 3000 and then animates 1000.
        var flingToDy = 0
        if (abs(dy) > mBinding.rv.height) {
            val diff = if (dy > 0) mBinding.rv.height else -mBinding.rv.height
            dy = diff
            flingToDy = oldRangeScrollY - diff - scrollY
        }

        var flingToDX = 0
        if (abs(dx) > mBinding.rv.width) {
            val diff = if (dx > 0) mBinding.rv.width else -mBinding.rv.width
            dx = diff
            flingToDX = oldRangeScrollX - diff - scrollX
        }
        if (flingToDX != 0 || flingToDy != 0) {
            mBinding.rv.scrollBy(flingToDX, flingToDy)
        }
        mBinding.rv.smoothScrollBy(dx, dy)

    }


    /*** 平滑移动到指定位置*/
    fun scrollToPositionSmooth(pos: Int) {
        // Positions outside the adapter are ignored.
        val itemCount = adapter.itemCount
        if (pos < 0 || pos >= itemCount) {
            return
        }

        val layoutManager = mBinding.rv.layoutManager
        if (layoutManager == null) {
            mBinding.rv.scrollToPosition(pos)
            return
        }
        // A non-null view means the target is already laid out, so a plain smooth scroll is short.
        val cell = layoutManager.findViewByPosition(pos)
        if (cell != null) {
            // 如果是列表中已经存在的，直接平滑滚动
            mBinding.rv.smoothScrollToPosition(pos)
        } else {
            // 如果是不存在的，先快速移动到对面的屏幕
            var curPos = 0
            val childAt = mBinding.rv.getChildAt(0)
            if (childAt != null) {
                curPos = layoutManager.getPosition(childAt)
            }

            if (curPos == pos) {
                mBinding.rv.smoothScrollToPosition(pos)
            } else {
                // Only the sign of the offset is used: -1 when the target lies before the first
                // visible item, 1 when it lies after it.
                scrollToPositionWithOffset(pos, if (curPos > pos) -1 else 1)
            }
        }
    }


    /*** 快速移动到指定位置*/
    fun scrollToPositionWithOffset(pos: Int, offset: Int) {
        // Jumps one viewport at a time toward pos until its view is laid out, then undoes part of
        // the jump and animates the rest.
        val layoutManager = mBinding.rv.layoutManager ?: return

        // The axis follows layoutManager.canScrollVertically(): when true, scrollY and the view height are used,
        // otherwise scrollX and the width.
        val oldRangeScrollY: Int = if (layoutManager.canScrollVertically()) {
            scrollY
        } else {
            scrollX
        }
        var diff = if (layoutManager.canScrollVertically()) {
            mBinding.rv.height
        } else {
            mBinding.rv.width
        }
        // offset ≤ 0 scrolls backward, so the step is negated.
        if (offset <= 0) {
            diff = -diff
        }

        // When reverseLayout is true on any of these managers, the step direction is flipped again.
        if (layoutManager is LinearLayoutManager && layoutManager.reverseLayout || layoutManager is GridLayoutManager && layoutManager.reverseLayout || layoutManager is StaggeredGridLayoutManager && layoutManager.reverseLayout) {
            diff = -diff
        }
        var cell = layoutManager.findViewByPosition(pos)
        // This scrolls one view length per pass until findViewByPosition(pos) is non-null. If the view cannot
        // scroll further that way, it returns with the jumped offset kept and no smooth scroll.
        while (cell == null) {
            if (layoutManager.canScrollVertically()) {
                if (mBinding.rv.canScrollVertically(diff)) {
                    mBinding.rv.scrollBy(0, diff)
                } else {
                    return
                }
            } else {
                if (mBinding.rv.canScrollHorizontally(diff)) {
                    mBinding.rv.scrollBy(diff, 0)
                } else {
                    return
                }
            }
            cell = layoutManager.findViewByPosition(pos)
        }
        // Works because scrollBy updates scrollX/scrollY through the scroll listener before this
        // read.
        val newRangeScrollY: Int = if (layoutManager.canScrollVertically()) {
            scrollY
        } else {
            scrollX
        }

        // 快速移动后，恢复到原来的滚动状态
        if (newRangeScrollY != oldRangeScrollY) {
            // Example moving forward with height 1000 over two steps: moved 2000, min(1000, 2000)
            // = 1000, so the list steps back one viewport and smoothScrollToPosition animates the
            // remaining distance.
            if (layoutManager.canScrollVertically()) {
                mBinding.rv.scrollBy(0, -min(diff, newRangeScrollY - oldRangeScrollY))
            } else {
                mBinding.rv.scrollBy(-min(diff, newRangeScrollY - oldRangeScrollY), 0)
            }
        }
        mBinding.rv.smoothScrollToPosition(pos)
    }

    /**
     * Both requests go straight to the view model; the resulting LiveData changes drive all
     * adapter updates.
     */
    private fun requestMore() {
        viewModel.scheduleLoad()
    }

    private fun requestRefresh() {
        viewModel.reset()
    }

    fun refreshData() {
        adapter.clearState()
    }

    /**
     * Only buildCells must be implemented; the defaults keep the vertical LinearLayoutManager,
     * allow every scroll request, ignore clicks and report long clicks as unhandled.
     */
    interface CellListener {

        /*** 创建LayoutManager
         * @return 当为null时，使用自带的LinearLayoutManager
         * */
        fun createLayoutManager(layout: RecyclerPage<*>): RecyclerView.LayoutManager? {
            return null
        }


        /*** 根据弱类型的数据返回cell
         * @param origin 弱类型的数据
         * */
        fun buildCells(page: Int, origin: List<*>?, recyclerLayout: RecyclerPage<*>): List<Item>?

        /*** 是否当前滚动到指定位置
         * */
        fun shouldScrollToPosition(page: Int, recyclerLayout: RecyclerPage<*>): Boolean {
            // Returning false suppresses the scroll for both the currentPage and totalPages
            // signals.
            return true
        }

        /*** 点击事件*/
        fun onCellClick(cell: Item, recyclerLayout: RecyclerPage<*>) {

        }

        /*** 长按事件
         * */
        fun onCellLongClick(cell: Item, recyclerLayout: RecyclerPage<*>): Boolean {
            return false
        }

    }


}
