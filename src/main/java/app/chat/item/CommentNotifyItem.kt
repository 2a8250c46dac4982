/*
 * Shows one comment-notification row: the reply text, the daily it belongs to (image, title,
 * body), an optional quoted parent comment, and the commenter's avatar and name. The comment,
 * daily and parent comment are looked up lazily in DailyCache from the notification's commentId
 * and contentId, and then from the comment's own commentId. User details come from UserController
 * and are refreshed by an observer that init registers. bind attaches one shared click listener to
 * four views and then fills in the content and the user. Taps open a reply dialog or push a
 * comment-detail or daily-detail fragment, chosen by the daily's type and the comment's ownerId.
 */
package app.chat.item

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.account.DailyCache
import app.account.UserController
import app.comment.item.CommentDetailFragment
import app.daily.article.DailyDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment as ContentDetailFragment
import app.databinding.AvatarJustifyBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.base.BaseModel.ObserverWrapper
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.CommentNotifyData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil

/**
 * 互动-评论消息
 */
class CommentNotifyItem(
    context: BaseActivity<*>,
    fragment: BaseFragment,
    vm: EventViewModel,
    data: CommentNotifyData
) : LiveDataItem<CommentNotifyData, AvatarJustifyBinding>(
    context,
    fragment,
    vm,
    data
) {


    /**
     * Stored so that a value set before the binding exists is still applied in bind.
     */
    private var lineHidden = false

    /**
     * Each lazy runs its lookup once on first access and keeps the result, so a cache miss stays
     * null for the life of this item.
     */
    private val dailyLazy = lazy {
        DailyCache.instance.findDaily(data.contentId)
    }
    private val commentLazy =
        lazy { DailyCache.instance.commentDataMap[data.commentId] }
    /**
     * The comment's commentId field points at the parent. A value of 0 or less, or no comment at
     * all, gives null, which hides the quoted block in bindContent.
     */
    private val parentCommentLazy: Lazy<CommentData?> = lazy {
        comment?.let {
            if (it.commentId > 0L) {
                DailyCache.instance.commentDataMap[it.commentId]
            } else {
                null
            }
        }
    }

    init {
        // The observer is added only when the comment has a positive userId, and each change
        // rebinds the avatar and name through bindUser.
        if ((comment?.userId ?: 0L) > 0L) {
            observers.add(object :ObserverWrapper<UserData>(UserData::class.java,comment?.userId) {
                override fun onChanged(user: UserData?) {
                    bindUser(user)
                }
            })
        }
    }

    /**
     * One instance serves every clickable view and works out which action to take by comparing the
     * tapped view with the binding's fields.
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            when (view) {
                mBinding.captionText -> {   //点击回复按钮弹出回复输入框
                    // If the daily or the comment is missing, the tap does nothing. The hint is
                    // built from the name already shown, so it depends on bindUser having run.
                    val daily = dailyData ?: return
                    val comment = comment ?: return
                    DialogUtil.showCommentInput(
                        activity,
                        daily.id,
                        comment.ownerId,
                        comment.id,
                        "",
                        "回复 ${this@CommentNotifyItem.mBinding.tvName.text}",
                        false,
                        null
                    )
                }
                mBinding.tvReplyContent -> {
                    replyComment(comment)
                }
                mBinding.tvComment -> {
                    replyComment(parentComment)
                }
                // Type 0 opens the article detail and type 1 the other detail screen, passing -1
                // where replyComment passes a comment id. Any other type, or a missing daily, does
                // nothing.
                mBinding.vDailyBg -> {
                    val daily = dailyData
                    if (daily != null && daily.type == 0) {
                        fragment.pushFragment(
                            DailyDetailFragment.newInstance(daily.id, -1)
                        )
                    } else if (daily != null && daily.type == 1) {
                        fragment.pushFragment(
                            ContentDetailFragment.newInstance(daily.id, -1)
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.ui_comment_notify_cell

    /**
     * May run before or after binding, and bind applies the stored value again.
     */
    fun setLineHidden(hide: Boolean) {
        lineHidden = hide
        if (mBinding != null) {
            mBinding.lyLine.visibility = if (lineHidden) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Does nothing unless both the comment and the daily are known. A positive ownerId sends the
     * user to the comment detail; otherwise the daily detail is chosen by type, as in the
     * background click.
     */
    fun replyComment(data: CommentData?) {
        val daily = dailyData
        if (data != null && daily != null) {
            val ownerId = data.ownerId
            //对评论的回复
            if (ownerId > 0) {
                fragment.pushFragment(
                    CommentDetailFragment.newInstance(
                        daily.type, daily.id, data.ownerId, data.id,
                    )
                )
            } else {
                //对文章的回复
                if (daily.type == 0) {
                    fragment.pushFragment(
                        DailyDetailFragment.newInstance(
                            daily.id,
                            data.id
                        )
                    )
                } else if (daily.type == 1) {
                    fragment.pushFragment(
                        ContentDetailFragment.newInstance(
                            daily.id,
                            data.id
                        )
                    )
                }
            }
        }
    }

    /**
     * Listeners are attached on every bind. bindUser(null) falls back to the cached user, because
     * no observed value is at hand here.
     */
    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        mBinding.lyLine.visibility = if (lineHidden) View.INVISIBLE else View.VISIBLE
        mBinding.captionText.setOnClickListener(clickListener)
        mBinding.tvReplyContent.setOnClickListener(clickListener)
        mBinding.tvComment.setOnClickListener(clickListener)
        mBinding.vDailyBg.setOnClickListener(clickListener)
        bindContent()
        bindUser(null)
    }

    /**
     * Only a Boolean first payload is handled, and it just toggles the divider; super is not
     * called, so content and user are not rebound.
     */
    override fun bindWithPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        payloads.firstOrNull()?.let {
            if (it is Boolean) {
                setLineHidden(it)
            }
        }
    }

    /**
     * 绑定消息内容
     *
     */
    fun bindContent() {
        if (mBinding == null) {
            return
        }

        // An empty string is used when the comment is not cached.
        val content: String = comment?.content?:""

        //回复的内容
        mBinding.tvReplyContent.text = content

        mBinding.tvDate.text = mData.timeStr
        //文章配图
        val dailyImg = dailyData?.contentImage?.firstOrNull()
        if (dailyImg != null) {
            ImageLoader.loadImage(mBinding.avatarLeft, dailyImg)
        } else {
            val user = UserController.instance.users[dailyData?.userId]
            if (user != null && StringUtils.isValidString(user.userImg)) {
                ImageLoader.loadImage(mBinding.avatarLeft, user.userImg)
            } else {
                mBinding.avatarLeft.setImageResource(R.drawable.ic_logo_placeholder)
            }
        }
        //文章标题
        mBinding.tvDailyTitle.text = dailyData?.title ?: ""
        //文章内容
        mBinding.tvDailyContent.text = dailyData?.dailyContent

        // With a parent comment, the row shows the parent author's name in blue, followed by ": "
        // and the parent text, and uses the grey200 divider and background. Without one, the quote
        // is hidden and the grey75 variants are used. Both branches set all three views.
        val parent = parentComment
        if (parent != null) {
            val parentUser = UserController.instance.users[parent.userId]
            // The same default name is used by bindUser when no user is found.
            val userName: String = parentUser?.userName ?: "科普用户"
            mBinding.tvComment.text = SpanUtils.of(userName)
                .setForegroundColor(ResourceUtils.getColor2(R.color.blue500))
                .setClickSpan(CommentLinkSpan())
                .append(": " + parent.content)
                .create()
            mBinding.tvComment.visibility = View.VISIBLE

            mBinding.lineTop.setBackgroundColor(ResourceUtils.getColor2(R.color.grey200))
            mBinding.vDailyBg.background = ContextCompat.getDrawable(
                activity,
                R.drawable.daily_blue100_grey200_normal
            )
        } else {
            mBinding.tvComment.visibility = View.GONE

            mBinding.lineTop.setBackgroundColor(ResourceUtils.getColor2(R.color.grey75))
            mBinding.vDailyBg.background = ContextCompat.getDrawable(
                activity,
                R.drawable.daily_grey75_grey200_normal
            )
        }
    }

    /**
     * 绑定用户信息
     */
    fun bindUser(user: UserData?) {
        if (mBinding == null) {
            return
        }
        // A user passed in by the observer takes precedence over the UserController cache.
        val userNew: UserData? = user ?: UserController.instance.users[comment?.userId]
        if (userNew != null && StringUtils.isValidString(userNew.userImg)) {
            ImageLoader.loadImage(mBinding.avatarRight, userNew.userImg)
        } else {
            mBinding.avatarRight.setImageResource(R.drawable.ic_logo_placeholder)
        }
        mBinding.tvName.text = userNew?.userName ?: "科普用户"
    }

    val parentComment: CommentData?
        get() = parentCommentLazy.value
    val dailyData: DailyData?
        get() = dailyLazy.value
    val comment: CommentData?
        get() = commentLazy.value

    /**
     * Both overrides are empty. A tap on the name does nothing, and the paint is left unchanged,
     * so ClickableSpan's default link color and underline are not applied.
     */
    class CommentLinkSpan: ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {

        }

    }
}
