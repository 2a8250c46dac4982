/*
 * Shows one FAQ entry. A title cell comes first, then one cell per loaded FAQContentData, then a
 * FaqItem built with this fragment and its view model. The FAQData and the header title arrive as
 * arguments and are read once through lazy values. When the binding is ready, the data is
 * reloaded, a no-more marker is set, and AppDataManager is told the entry's id.
 */
package app.faq.cell

import android.os.Bundle
import android.view.View
import app.account.AppDataManager
import app.chat.session.FaqDetailViewModel
import app.ui.HeadHelper
import app.ui.adapter.Item
import app.ui.adapter.NoneItem
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.ListFragment
import com.ixtetec.data.FAQContentData
import com.ixtetec.data.FAQData
import com.ixtetec.framework.view.UIHead

class FaqDetailFragment : ListFragment<FaqDetailViewModel, StatefulItemAdapter>() {
    companion object {
        /**
         * The title is stored separately from the FAQData, so the header shows the category title
         * given by the caller.
         */
        fun newInstance(title: String, data: FAQData) : FaqDetailFragment {
            return FaqDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putSerializable("data", data)
                }
            }
        }
    }


    /**
     * Read from the arguments set by newInstance only once, then cached. If the argument is
     * missing or not an FAQData, this falls back to FAQData(emptyMap()).
     */
    private val dataLazy = lazy {
        return@lazy arguments?.getSerializable("data") as? FAQData ?: FAQData(emptyMap<String, Any>())
    }

    /**
     * Cached the same way as dataLazy.
     */
    private val titleLazy = lazy {
        return@lazy arguments?.getString("title") ?: ""
    }


    private val data : FAQData
        get() {
            return dataLazy.value
        }

    private val title : String
        get() {
            return titleLazy.value
        }

    override fun onFirstResume() {
        mViewModel.scheduleLoad()
    }

    /**
     * updateFaq runs on each call of this hook, not only the first. It uses the id of the argument
     * data, or the id of the empty fallback if the argument is missing.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)

        reloadData()

        mAdapter.setNoMoreItem(NoneItem(""))

        AppDataManager.getInstance().updateFaq(data.id)
    }

    /**
     * With three FAQContentData entries this returns five items: the title, three content cells,
     * and the FaqItem. With empty data it returns two items.
     */
    override fun createItems(data: MutableList<Any>): MutableList<Item> {
        val items = mutableListOf<Item>()

        // The parameter named data shadows the property, so this.data is needed to reach the FAQ
        // argument.
        items.add(FaqTitleCell(this.data))

        data.forEach {
            (it as? FAQContentData)?.let {
                items.add(FaqContentCell(it))
            }
        }
        // FaqItem is always appended last and receives the fragment and view model along with the
        // FAQ.
        items.add(FaqItem(mContext, this, mViewModel, this.data))
        return items
    }



    override fun createHeaderView(): View {
        val view = UIHead(mContext)

        view.setTitle(title)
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
