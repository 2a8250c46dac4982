/*
 * Controls a list cell that shows one daily article's title and opens its detail page on a
 * debounced tap. Each bindData asks DailyCache for the record while isGetStatus is false, fetches
 * the HTML for type 0 items and writes the title. A DAILY_DATA_CHANGED bus message with the same
 * id runs bindData again.
 */
package app.live.order

import android.view.View
import app.account.DailyCache
import app.account.UserController
import app.base.BaseViewController
import app.config.EventCodes
import app.daily.article.DailyDetailFragment
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.FileUtils
import app.util2.StringUtils
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.brivaria.R
import app.databinding.TextPairBinding

class DailyItem(context: BaseActivity<*>, owner: BaseFragment, layoutBinding: TextPairBinding?, mData: DailyData) : BaseViewController<TextPairBinding>(context, owner, layoutBinding) {
    override fun getLayoutId(): Int {
        return R.layout.ui_homepage_article_cover_none_cell
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * Replaced only through setData, which rebinds at once.
     */
    var dailyData: DailyData
        private set

    fun setData(data: DailyData) {
        this.dailyData = data
        this.bindData()
    }

    fun bindData() {
        if (mBinding == null) {
            return
        }

        // Nothing here clears the flag, so every bind repeats the request until it turns true.
        if (!this.dailyData.isGetStatus) {
            DailyCache.instance.requestDailyById(dailyData.type, dailyData.id)
        }

        // Type 0 items need the HTML locally, so a blank path or a missing file both start a
        // download, with no callback.
        if (dailyData.type == 0 && (!StringUtils.isValidString(this.dailyData.htmlFilePath) || !FileUtils.fileExists(this.dailyData.htmlFilePath))) {
            this.dailyData.downloadHtmlFile(null)
        }

        mBinding.tvTitle.text = this.dailyData.title
        // This cell never shows the top marker.
        mBinding.tvTop.visibility = View.GONE
    }

    fun bindUser(user: UserData?) {
        if (mBinding == null) {
            return
        }
    }

    // 托管页面接收的消息
    override fun receiveEvent(msg: Message?) {
        val type = msg?.type
        if (type != null) {
            when (type) {
                EventCodes.DAILY_DATA_CHANGED -> {
                    val dailyData = msg!!.getExtra("dailyData") as? DailyData
                    if (dailyData != null) {
                        // Every cell on the bus receives the message, so only the one holding the
                        // matching id rebinds.
                        if (dailyData.id != this.dailyData.id) {
                            return
                        }
                        this.bindData()
                    }
                }
            }
        }
    }

    init {
        // Must be set before bindData below reads it, since the property has no initializer.
        this.dailyData = mData
        mBinding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val dailyUI = DailyDetailFragment.newInstance(dailyData.id, -1L)
                lifecycleListener!!.pushFragment(dailyUI)
            }
        })

        this.bindData()
        // The user is looked up by userId in the controller's users map; a missing entry gives
        // null.
        this.bindUser(UserController.getInstance().users[this.dailyData.userId] as UserData?)
    }
}
