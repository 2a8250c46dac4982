/*
 * Header row whose title depends on isArticle: the hot-articles label when true, the hot-videos
 * label otherwise. The DailyData passed in is handed to the base item and is not read here.
 */
package app.comment.item

import app.R
import app.databinding.FrameTextBinding4
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import com.ixtetec.data.DailyData

class HotListItem(data: DailyData, val isArticle: Boolean) : BaseItem<DailyData, FrameTextBinding4>(data) {

    override fun getLayoutRes(): Int {
        return R.layout.ui_daily_recommend_head_cell
    }

    override fun bindData(holder: ItemViewHolder, i: Int) {
        // Nothing is drawn until a binding exists.
        if (binding == null) {
            return
        }

        if (isArticle) {
            binding.tvArticleTitle.text = "热门文章"
            // 文章类型
        } else {
            binding.tvArticleTitle.text = "热门视频"
        }
    }
}
