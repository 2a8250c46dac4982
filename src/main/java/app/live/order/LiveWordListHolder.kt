/*
 * Shows the live word stream as a RecyclerPage bound to mLiveDetails, created lazily on first use
 * of listView. RecyclerPage asks buildCells to turn loaded data into LiveWordItem cells. init
 * configures the layout, header and end marker, then tells LiveWordListModel to start loading.
 */
package app.live.order

import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.base.BaseBindingPresenter
import app.databinding.BaseLiveDetailsBinding
import app.ui.adapter.Item
import app.ui.adapter.NoneItem
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import ui.recycler.RecyclerPage
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.data.PlatformLiveWordData
import com.ixtetec.framework.base.BaseActivity
import app.chat.session.LiveWordListModel

class LiveWordListHolder(
    context: BaseActivity<*>, owner: BaseFragment, binding: BaseLiveDetailsBinding?, viewModel: LiveWordListModel, mLiveData: PlatformLiveData
) : BaseBindingPresenter<BaseLiveDetailsBinding>(
    context, owner, binding, viewModel
) {
    private val lazyRecycler = lazy {
        RecyclerPage<StatefulItemAdapter>(
            mContext, mOwner, mBinding.mLiveDetails,
            viewModel, object : RecyclerPage.CellListener {
                override fun buildCells(cellType: Int, list: List<*>?, recyclerView: RecyclerPage<*>): List<Item> {
                    // filterNotNull turns the nullable list from buildCells into the List<Item>
                    // the interface requires.
                    return this@LiveWordListHolder.buildCells(cellType, list).filterNotNull()
                }

                override fun shouldScrollToPosition(cellType: Int, recyclerView: RecyclerPage<*>): Boolean {
                    // Scrolls on positive cell types, or when the list cannot scroll further down,
                    // so a reader who has scrolled away keeps their place.
                    return cellType > 0 || !recyclerView.recyclerView.canScrollVertically(1)
                }

            })
    }
    var liveData: PlatformLiveData = mLiveData

    val listView: RecyclerPage<StatefulItemAdapter>
        get() = lazyRecycler.value

    fun buildCells(cellType: Int, list: List<*>?): List<Item?> {
        // Null or empty input yields an empty list.
        if (list == null || list.isEmpty()) {
            return emptyList<Item?>()
        }
        val cells: List<Item?> = Stream.of(list).map(object : Function<Any?, Item?> {
            override fun apply(`object`: Any?): Item? {
                var item: Item? = null
                // Only PlatformLiveWordData becomes a LiveWordItem; any other element maps to null
                // and the filter drops it, so [word, other, word] yields two cells.
                if (`object` is PlatformLiveWordData) {
                    item = LiveWordItem(
                        mContext, mOwner,
                        mViewModel, `object`
                    )
                }
                return item
            }
        }).filter(Predicate<Item?> { item -> item != null }).collect(Collectors.toList())!!
        return cells
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_page_live
    }

    init {
        listView.swapRefreshView()
        (listView.recyclerView.layoutManager as? LinearLayoutManager)?.setReverseLayout(true)
        (listView.recyclerView.layoutManager as? LinearLayoutManager)?.setStackFromEnd(true)
        listView.adapter.setNoMoreItem(NoneItem(""))
        listView.adapter.setHeaderItem(LiveWordHeaderItem())
        (mViewModel as LiveWordListModel).scheduleLoad()
    }
}
