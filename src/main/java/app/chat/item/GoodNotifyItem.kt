/*
 * Binds a notification row that says someone liked the user's article, video or comment. The
 * constructor observes the UserData of operationId to refresh the right avatar and the name.
 * bindData builds the liked-content card from the daily and comment found in DailyCache. Taps on
 * the card or on the comment text push detail fragments for them. A Boolean payload toggles the
 * divider line without a full rebind, and lineHidden keeps that choice for later full binds.
 */
package app.chat.item

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.account.DailyCache
import app.account.UserController
import app.base.BaseModel.ObserverWrapper
import app.comment.item.CommentDetailFragment
import app.daily.article.DailyDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment as VideoDetailFragment
import app.databinding.AvatarJustifyBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.GoodNotifyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

class GoodNotifyItem : LiveDataItem<GoodNotifyData, AvatarJustifyBinding> {
    /**
     * Both lookups run once, on first access, and keep their result, null included, so a daily or
     * comment cached later is not picked up by this item.
     */
    private val daily by lazy { DailyCache.instance.findDaily(mData.contentId) }
    private val comment by lazy { DailyCache.instance.commentDataMap[mData.commentId] }
    var lineHidden = false

    constructor(context: BaseActivity<*>, owner: BaseFragment,vm: EventViewModel, item: GoodNotifyData):super(context, owner, vm, item) {
        val ob = object : ObserverWrapper<UserData>(UserData::class.java, item.operationId) {
            override fun onChanged(t: UserData?) = bindUser(t)
        }
        observers.add(ob)
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_comment_notify_cell
    }

    override fun bindWithPayloads(holder: ItemViewHolder, position: Int, payloads: List<Any>) {
        // Only a Boolean first payload is handled. Anything else leaves the row unchanged, and
        // bindData is not called here.
        val obj = payloads.firstOrNull() as? Boolean
        if (obj != null) {
            lineHidden = obj
            mBinding?.lyLine?.visibility = if (lineHidden) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        mBinding?.lyLine?.visibility = if (lineHidden) View.INVISIBLE else View.VISIBLE
        mBinding?.captionText?.visibility = View.INVISIBLE
        mBinding?.tvComment?.setOnClickListener(clickListener)
        mBinding?.vDailyBg?.setOnClickListener(clickListener)
        bindDailyCard()
        bindUser(null)
    }

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            val binding = this@GoodNotifyItem.mBinding!!
            if (view == binding.tvComment) {
                // Local copies of the lazy values let the null checks smart-cast. Both the daily
                // and the comment are required here.
                val comment = comment
                val daily = daily
                if(daily == null || comment == null) return
                // A positive ownerId opens the comment detail for that owner. Otherwise daily type
                // 0 opens the article detail and type 1 the video detail, both given this
                // comment's id, and other types do nothing.
                if(comment.ownerId > 0) {
                    fragment.pushFragment(CommentDetailFragment.newInstance(daily.type, daily.id, comment.ownerId, comment.id))
                } else if(daily.type == 0){
                    fragment.pushFragment(DailyDetailFragment.newInstance(daily.id, comment.id))
                } else if(daily.type == 1){
                    fragment.pushFragment(VideoDetailFragment.newInstance(daily.id, comment.id))
                }
            } else if (view == binding.vDailyBg) {
                val daily = daily
                if(daily != null && daily.type == 0){
                    // A tap on the card passes -1L in place of a comment id, unlike the comment
                    // tap above.
                    fragment.pushFragment(DailyDetailFragment.newInstance(daily.id, -1L))
                } else if(daily != null && daily.type == 1){
                    fragment.pushFragment(VideoDetailFragment.newInstance(daily.id, -1L))
                }
            }
        }
    }

    private fun bindDailyCard(){
        val dailyBinding = mBinding ?: return
        // The comment label wins when a comment is cached. Otherwise the daily's type 0 picks the
        // article label and any other value picks the video label.
        dailyBinding.tvReplyContent.text = if(comment == null){
            if(daily?.type == 0) "赞了你的文章" else "赞了你的视频"
        } else {
            "赞了你的评论"
        }
        dailyBinding.tvDate.text = mData.timeStr
        // The card image is the daily's first content image. Without one it falls back to the
        // daily author's avatar, then to the default drawable.
        val image = daily?.contentImage?.firstOrNull()
        if(image != null){
            ImageLoader.loadImage(dailyBinding.avatarLeft, image)
        } else {
            val user = daily?.let { UserController.instance.users[it.userId] }
            if(user != null && StringUtils.isValidString(user.userImg)){
                ImageLoader.loadImage(dailyBinding.avatarLeft, user.userImg ?: "")
            } else {
                dailyBinding.avatarLeft.setImageResource(R.drawable.default_avatar)
            }
        }
        dailyBinding.tvDailyTitle.text = daily?.title ?: ""
        dailyBinding.tvDailyContent.text = daily?.dailyContent
        if(comment != null){
            val user = UserController.instance.users[comment?.userId ?: 0]
            val userName = user?.userName ?: "科普用户"
            // The commenter's name is colored and wrapped in UserNameSpan, followed by ": " and
            // the comment text. A missing user gets the fixed fallback name.
            dailyBinding.tvComment.text = SpanUtils.of(userName)
                .setForegroundColor(ResourceUtils.getColor2(R.color.color_first)).setClickSpan(UserNameSpan())
                .append(": " + comment?.content)
                .create()
            // With a comment shown, the card uses the divider color and a background rounded only
            // at the bottom. Without one it uses another color and a vertically rounded
            // background.
            dailyBinding.tvComment.visibility = View.VISIBLE
            dailyBinding.lineTop.setBackgroundColor(ResourceUtils.getColor2(R.color.color_divider))
            dailyBinding.vDailyBg.background = ContextCompat.getDrawable(
                this@GoodNotifyItem.activity,
                R.drawable.bg_radius_bottom_solid_white
            )
        } else {
            dailyBinding.tvComment.visibility = View.GONE
            dailyBinding.lineTop.setBackgroundColor(ResourceUtils.getColor2(R.color.color_3))
            dailyBinding.vDailyBg.background = ContextCompat.getDrawable(
                this@GoodNotifyItem.activity,
                R.drawable.bg_radius_vertical_solid_white
            )
        }
    }

    /**
     * ClickableSpan with empty overrides, attached only to the commenter's name in tvComment.
     */
    class UserNameSpan : ClickableSpan() {
        // Clicking the user name does nothing.
        override fun onClick(widget: View) {
        }

        // Left empty so the name keeps its own color and gets no underline.
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    private fun bindUser(user: UserData?) {
        val dailyBinding = mBinding ?: return
        // Uses the passed user or the cached one for operationId to fill the right avatar and the
        // name. Missing data gives the default avatar and the fallback name.
        val userData = user ?: UserController.instance.users[mData.operationId]
        if(userData != null && StringUtils.isValidString(userData.userImg)){
            ImageLoader.loadImage(dailyBinding.avatarRight, userData.userImg!!)
        } else {
            dailyBinding.avatarRight.setImageResource(R.drawable.default_avatar)
        }
        val userName = userData?.userName ?: "科普用户"
        dailyBinding.tvName.text = userName
    }
}
