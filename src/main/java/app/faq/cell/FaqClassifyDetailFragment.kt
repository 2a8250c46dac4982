/*
 * Shows the FAQ entries of one category, which is passed in as a serialized FAQClassifyData
 * argument and read lazily. Each loaded FAQData becomes a FaqClassifyCell, and the first new cell
 * is marked selected. Tapping a cell opens FaqDetailFragment with the category title. The footer
 * links to the contact and feedback screens. On the first resume the adapter is reloaded before
 * the view model is asked to schedule a load.
 */
package app.faq.cell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.chat.session.FaqClassifyViewModel
import app.databinding.TwoFrameBinding
import app.ui.HeadHelper
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.ListFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import com.ixtetec.data.FAQClassifyData
import com.ixtetec.data.FAQData
import com.ixtetec.framework.view.UIHead

class FaqClassifyDetailFragment : ListFragment<FaqClassifyViewModel, StatefulItemAdapter>() {
    companion object {
        /**
         * Stores the category under the "classify" key, which classifyLazy reads back. A fragment
         * created without this method gets the empty fallback, so the header title comes from an
         * empty FAQClassifyData.
         */
        fun newInstance(classify: FAQClassifyData) : FaqClassifyDetailFragment {
            return FaqClassifyDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("classify", classify)
                }
            }
        }
    }

    /**
     * Read from the arguments only once, then cached. Falls back to FAQClassifyData(emptyMap()) when
     * the argument is missing or of another type.
     */
    private val classifyLazy = lazy {
        return@lazy (arguments?.getSerializable("classify") as? FAQClassifyData ?: FAQClassifyData(emptyMap<String, Any>()))
    }

    /**
     * Each access returns the one cached value, so the header and every detail page opened from
     * here share the same category title.
     */
    private val mClassifyData: FAQClassifyData
        get() {
            return classifyLazy.value
        }

    /**
     * Cells built by createItems wrap FAQData, so the cast holds for them. Items that are not
     * FaqClassifyCell are ignored by the type check.
     */
    override fun onItemClick(cell: Item) {
        if (cell is FaqClassifyCell<*>) {
            val data = cell.data as FAQData
            pushFragment(FaqDetailFragment.newInstance(mClassifyData.classifyTitle, data))
        }
    }



    /**
     * The same reload-then-load pair runs in FaqClassifyListFragment.
     */
    override fun onFirstResume() {
        reloadAdapter()
        mViewModel.scheduleLoad()
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        rootView.setBackgroundColor(ResourceUtils.getColor2(R.color.lightBeauty))




    }

    /**
     * The footer is inflated without a parent (null, false) and returned for ListFragment to
     * place. The right frame opens ServiceContactFragment and the left frame opens
     * FeedbackFragment, both through onDebouncedClick.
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
     * Entries that are not FAQData are dropped while order is kept. For example, [FAQData a, a
     * String, FAQData b] gives two cells, a then b.
     */
    override fun createItems(data: MutableList<Any>): MutableList<Item> {

        val items = mutableListOf<Item>()
        data.forEach {
            (it as? FAQData)?.let {
                items.add(FaqClassifyCell(it))
            }
        }

        // Select the first new cell and clear the selection of the current first cell
        (items.firstOrNull() as? FaqClassifyCell<*>)?.let {
            it.setSelected(true);

            (mAdapter.items.firstOrNull() as? FaqClassifyCell<*>)?.let {
                // This runs only when the new list has a first cell. With no FAQData in the data,
                // nothing is selected and the old first cell keeps its flag.
                it.setSelected(false);
            }


        }

        return items
    }

    override fun createHeaderView(): View {
        val view = UIHead(mContext)

        // The title comes from the category argument, unlike the fixed title on the category list.
        view.setTitle(mClassifyData.classifyTitle)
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
