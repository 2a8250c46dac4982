/*
 * Presents a searchable list of schools and hands the tapped one back through Listener before
 * closing. Loading runs through the ListFragment base with SchoolSearchModel. reloadData starts
 * it, createItems turns each result into a SchoolItem, and typing in the header's edit box sets
 * the model's keyword.
 */
package app.expert.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.chat.session.SchoolSearchModel
import app.databinding.BaseEditBinding
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.ListFragment
import app.util2.ResourceUtils
import com.ixtetec.data.SchoolData
import com.ixtetec.framework.view.UIHead

class SchoolPickerFragment : ListFragment<SchoolSearchModel, StatefulItemAdapter>() {
    interface Listener {
        fun onSchoolSelected(data: SchoolData)
    }

    /**
     * Set by newInstance. A tap with no listener still closes the picker.
     */
    var listener: Listener? = null

    companion object {
        fun newInstance(listener: Listener): SchoolPickerFragment {
            return SchoolPickerFragment().apply {
                this.listener = listener
            }
        }
    }

    override fun onItemClick(cell: Item) {
        // Taps on rows that are not a SchoolItem are ignored.
        val item = cell as? SchoolItem ?: return
        listener?.onSchoolSelected(item.data)
        navigateBack()
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        // Loads the first result set once the views exist.
        reloadData()
    }

    override fun createItems(data: MutableList<Any>): List<Item> {
        val items = ArrayList<Item>()
        // Entries that are not SchoolData are skipped, so the returned list can be shorter than
        // data.
        for (actual in data) {
            (actual as? SchoolData)?.let {
                items.add(SchoolItem(it))
            }
        }
        return items
    }

    override fun createHeaderView(): View {
        // Builds the title bar and search box that the base class receives as the header view.
        val toolbarBinding = DataBindingUtil.inflate<BaseEditBinding>(
            LayoutInflater.from(mContext),
            R.layout.ui_school_list_toolbar,
            null,
            false)
        toolbarBinding.titleBar.setTitle(ResourceUtils.getString2(R.string.chat_selectSchool))
        toolbarBinding.titleBar.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {}

            override fun onItemClick(view: View?) {
            }
        })
        toolbarBinding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the box, sets the keyword, and a null Editable
                // becomes an empty string.
                viewModel.keyword = s?.toString() ?: ""
            }

        })
        return toolbarBinding.root
    }
}
