/*
 * Shows the top-level list of FAQ categories. Each FAQClassifyData from the view model becomes a
 * FaqClassifyCell, and tapping one pushes FaqClassifyDetailFragment for that category. The header
 * has a fixed title and the footer offers contact and feedback. The adapter also gets a NoneItem
 * with empty text as its no-more marker.
 */
package app.faq.cell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.chat.session.FaqListViewModel
import app.databinding.TwoFrameBinding
import app.ui.HeadHelper
import app.ui.adapter.Item
import app.ui.adapter.NoneItem
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.ListFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import com.ixtetec.data.FAQClassifyData
import com.ixtetec.framework.view.UIHead

class FaqClassifyListFragment : ListFragment<FaqListViewModel, StatefulItemAdapter>() {




    /**
     * Cells here wrap FAQClassifyData, which the cast relies on. The whole object is passed on, so
     * the detail page gets the title and everything else it reads.
     */
    override fun onItemClick(cell: Item) {
        if (cell is FaqClassifyCell<*>) {
            val data = cell.data as FAQClassifyData
            pushFragment(FaqClassifyDetailFragment.newInstance(data))
        }
    }


    /**
     * Reloads the adapter and then schedules the view model load, in that order, only from this
     * first-resume hook.
     */
    override fun onFirstResume() {
        reloadAdapter()
        mViewModel.scheduleLoad()
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        rootView.setBackgroundColor(ResourceUtils.getColor2(R.color.lightBeauty))

        // This is set after super.onBindingReady, which is the point where mAdapter is ready to
        // use.
        mAdapter.setNoMoreItem(NoneItem(""))
    }

    /**
     * This footer matches FaqClassifyDetailFragment's footer: the right frame opens contact and
     * the left frame opens feedback.
     */
    override fun createFooterView(): View {
        val bottomBinding = DataBindingUtil.inflate<TwoFrameBinding>(LayoutInflater.from(mContext), R.layout.ui_help_bottom, null, false)
        bottomBinding.rightFrame.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                pushFragment(ServiceContactFragment())
            }
        })
        bottomBinding.leftFrame.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                pushFragment(FeedbackFragment())
            }
        })

        return bottomBinding.root
    }

    /**
     * For example, data of [FAQClassifyData x, FAQClassifyData y] gives cells x and y, and x is
     * selected.
     */
    override fun createItems(data: MutableList<Any>): MutableList<Item> {
        val items = mutableListOf<Item>()
        // Entries that are not FAQClassifyData are skipped. mAdapter.items still holds the
        // previous list while this runs.
        data.forEach {
            (it as? FAQClassifyData)?.let {
                items.add(FaqClassifyCell(it))
            }
        }

        // Select the first new cell and clear the selection of the current first cell
        (items.firstOrNull() as? FaqClassifyCell<*>)?.let { timpBegin ->
            timpBegin.setSelected(true);

            (mAdapter.items.firstOrNull() as? FaqClassifyCell<*>)?.let { timpEnd ->
                timpEnd.setSelected(false);
            }
        }
        // If data holds no FAQClassifyData, an empty list is returned and neither selection flag
        // is touched.
        return items
    }

    override fun createHeaderView(): View {
        val view = UIHead(mContext)
        // The title is fixed here, while the detail page takes its title from the chosen category.
        view.setTitle("使用帮助")
        view.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onItemClick(view: View?) {

            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }
        })
        return view
    }
}
