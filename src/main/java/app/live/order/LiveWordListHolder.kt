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
import c.b.a.b_2
import c.b.a.f_2
import c.b.a.g.c_2
import c.b.a.g.d_2
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.data.PlatformLiveWordData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.viewmodel.VMFgPlatformLiveWord

class LiveWordListHolder(
    context: BaseActivity<*>, owner: BaseFragment, binding: BaseLiveDetailsBinding?, viewModel: VMFgPlatformLiveWord, mLiveData: PlatformLiveData
) : BaseBindingPresenter<BaseLiveDetailsBinding>(
    context, owner, binding, viewModel
) {
    private val lazyRecycler = lazy {
        RecyclerPage(
            mContext, mOwner, mBinding.mLiveDetails,
            viewModel, object : RecyclerPage.CellListener {
                override fun buildCells(cellType: Int, list: List<*>?, recyclerView: RecyclerPage<*>): List<Item?> {
                    return this@LiveWordListHolder.buildCells(cellType, list)
                }

                override fun shouldScrollToPosition(cellType: Int, recyclerView: RecyclerPage<*>): Boolean {
                    return cellType > 0 || !recyclerView.recyclerView.canScrollVertically(1)
                }

            })
    }
    var liveData: PlatformLiveData = mLiveData

    val listView: RecyclerPage<StatefulItemAdapter>
        get() = lazyRecycler.value

    fun buildCells(cellType: Int, list: List<*>?): List<Item?> {
        if (list == null || list.isEmpty()) {
            return emptyList<Item?>()
        }
        val cells: List<Item?> = f_2.f(list).e(object : c_2<Any?, Item?> {
            override fun apply(`object`: Any?): Item? {
                var item: Item? = null
                if (`object` is PlatformLiveWordData) {
                    item = LiveWordItem(
                        mContext, mOwner,
                        mViewModel, `object`
                    )
                }
                return item
            }
        }).c(d_2<Item?> { item -> item != null }).b(b_2.b())
        return cells
    }

    override fun getLayoutId(): Int {
        return R.layout.base_live_details
    }

    init {
        listView.setup()
        (listView.recyclerView.layoutManager as? LinearLayoutManager)?.F2(true)
        (listView.recyclerView.layoutManager as? LinearLayoutManager)?.E2(true)
        listView.adapter.setNoMoreItem(NoneItem(""))
        listView.adapter.setHeaderItem(LiveWordHeaderItem())
        (mViewModel as VMFgPlatformLiveWord).scheduleLoad()
    }
}
