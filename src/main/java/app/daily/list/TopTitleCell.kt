/*
 * Shows a daily entry as a title-only cell with an optional top label and keeps it current through
 * observers on the entry and on its author. When the entry observer fires, the cell replaces its
 * data and rebinds the title. Each full bind first reloads the entry from DailyCache. Binding the
 * title also asks the cache for the full entry if it has not been fetched yet. For type 0, it also
 * starts the HTML download when the file path is invalid or the file is missing.
 */
package app.daily.list

import android.view.View
import app.R
import app.account.DailyCache
import app.account.UserController
import app.base.BaseModel
import app.databinding.TextPairBinding
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.util2.FileUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

class TopTitleCell(
    context: BaseActivity<*>,
    owner: BaseFragment,
    vm: EventViewModel,
    data: DailyData,
    top: Boolean
) :
    LiveDataItem<DailyData, TextPairBinding>(context, owner, vm, data) {
    private val isTop = top
    override fun getLayoutRes(): Int {
        return R.layout.ui_homepage_article_cover_none_cell
    }

    init {
        // Keyed by the entry's class and id, so only changes to this entry reach the cell.
        observers.add(object : BaseModel.ObserverWrapper<DailyData>(this.data!!.javaClass, this.data!!.getId()){
            override fun onChanged(data: DailyData?) {
                if (data == null) return
                this@TopTitleCell.data = data
                bindTitle()
            }
        })
        observers.add(object : BaseModel.ObserverWrapper<UserData>(UserData::class.java, data.userId){
            override fun onChanged(data: UserData?) {
                bindUser(data)
            }
        })
    }

    override fun bindData(holder: ItemViewHolder, index: Int) {
        super.bindData(holder, index)
        // Keeps the current data when the cache has no entry for this id.
        data = DailyCache.instance.findDaily(data!!.id) ?: data!!
        bindTitle()
        bindUser(UserController.instance.users[data!!.userId] as UserData?)
    }

    private fun bindTitle() {
        val binding = binding ?: return
        if (isBinding) return
        if (!data!!.isGetStatus) {
            DailyCache.instance.requestDailyById(data!!.type, data!!.id)
        }
        if (data!!.type == 0) {
            if (StringUtils.isValidString(data!!.getHtmlFilePath())) {
                if (!FileUtils.fileExists(data!!.getHtmlFilePath())) {
                    data!!.downloadHtmlFile(null)
                }
            } else {
                data!!.downloadHtmlFile(null)
            }
        }
        binding.tvTitle.text = data!!.title
        // The label is shown only for cells built with top set to true, as LiveListFragment does
        // for leading feed entries.
        binding.tvTop.visibility = if (isTop) View.VISIBLE else View.GONE
    }

    private fun bindUser(data: UserData?) {
        if (binding == null) return
    }

}
