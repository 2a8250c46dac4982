/*
 * List row for one top-level comment: avatar, name, text with an optional reply prefix, like
 * count, and previews of child replies read from DailyCache. The two observers added in init keep
 * the row current. A comment update replaces data and redraws the content, and a user update
 * redraws the avatar and name. bindData prefers the cached copy of the comment, runs a
 * three-second highlight when the comment's startAniTime is recent, and wires click handlers that
 * read data at tap time. It then binds content and user. A like tap sends a request through
 * DailyCache and does not change the views itself.
 */
package app.comment.item

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import app.R
import app.account.DailyCache
import app.account.UserController
import app.base.BaseModel
import app.databinding.UserCardBinding3
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil

class CommentItem2(
    context: BaseActivity<*>,
    owner: BaseFragment,
    vm: EventViewModel,
    data: CommentData,
    mDailyData: DailyData,
    mListener: CommentActionListener
) : LiveDataItem<CommentData, UserCardBinding3>(context, owner, vm, data) {
    private val dailyData: DailyData = mDailyData
    private val listener: CommentActionListener = mListener

    init {
        // Keyed by the comment's class and id, so only updates for this comment reach this
        // observer.
        observers.add(object : BaseModel.ObserverWrapper<CommentData>(data.javaClass, data.id) {
            override fun onChanged(data: CommentData?) {
                // A null update is ignored, so the row keeps showing the last known comment.
                if (data == null) return
                this@CommentItem2.data = data
                bindContent()
            }
        })
        // Keyed by the userId read at construction; a null user is passed on, and bindUser then
        // shows the fallback avatar and name.
        observers.add(object : BaseModel.ObserverWrapper<UserData>(UserData::class.java, data.userId) {
            override fun onChanged(data: UserData?) {
                bindUser(data)
            }
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_daily_main_comment_cell
    }

    override fun bindData(holder: ItemViewHolder, i1: Int) {
        super.bindData(holder, i1)

        // The shared cache copy wins over the item's own data when both exist.
        val commentData = DailyCache.getInstance().commentDataMap[data.id] ?: data

        // 新评论的背景闪烁提示
        if (System.currentTimeMillis() - commentData.startAniTime < 3000) {
            data.startAniTime = 0
            binding.vBg.visibility = View.VISIBLE
            // The animation keeps its own view: the item may be unbound (binding set to null)
            // while the highlight still runs.
            val vBg = binding.vBg

            // Progress is folded into three equal pulses. For example, progress 0.5 becomes
            // 0.1667, then (0.5 - 0.5) * 2 = 0, so alpha is 1. At progress 0.1, (0.3 - 0.5) * 2 =
            // -0.4, so alpha is 0.6.
            val animation: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    var interpolatedTime = interpolatedTime
                    // At the final frame the background is hidden instead of faded.
                    if (interpolatedTime == 1f) {
                        vBg.visibility = View.GONE
                    } else {
                        while (interpolatedTime > 0.33333334f) {
                            interpolatedTime -= 0.33333334f
                        }
                        vBg.alpha = 1 - Math.abs(((interpolatedTime / 0.33333334f - 0.5f) * 2))
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            animation.setDuration(3000)
            binding.vBg.startAnimation(animation)
        } else {
            binding.vBg.visibility = View.GONE
        }
        // The cached copy is assigned only after the highlight check, so bindContent and the click
        // handlers use it.
        data = commentData

        // 设置回复按钮
        binding.separatorTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                listener.onReplyClick(this@CommentItem2)
            }
        })

        // 设置点赞按钮
        binding.separatorThree.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (data == null) return
                // isGood 1 sends 0 to remove the like; any other value sends 1 to add one.
                if (data.isGood == 1) {
                    DailyCache.getInstance().requestGoodDaily(data.contentId, data.ownerId, data.id, 0)
                } else {
                    DailyCache.getInstance().requestGoodDaily(data.contentId, data.ownerId, data.id, 1)
                }
            }
        })

        // 设置头像点击
        binding.avatarView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (data == null) return
            }
        })

        // 点击二级评论或查看全部，打开评论详情
        binding.tvMoreComment1.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (data == null) return
                // All three preview and "view all" taps open the same detail screen for this
                // comment.
                fragment.pushFragment(CommentDetailFragment.newInstance(dailyData.type, dailyData.id, data.id, -1L))
            }
        })

        binding.tvMoreComment2.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (data == null) return
                fragment.pushFragment(CommentDetailFragment.newInstance(dailyData.type, dailyData.id, data.id, -1L))
            }
        })

        binding.tvAllComment.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (data == null) return
                fragment.pushFragment(CommentDetailFragment.newInstance(dailyData.type, dailyData.id, data.id, -1L))
            }
        })

        binding.iconThree.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (data == null) return
                // The actions dialog gets the current data, not a copy taken at bind time.
                DialogUtil.showCommentActions(activity, data)
            }
        })

        bindContent()
        // The user comes from UserController's cache and may be null here; the observer fills it
        // in later.
        bindUser(UserController.getInstance().users[data.userId])
    }

    /**
     * The author suffix is added when l1 equals the daily's userId, for example user "A" who
     * posted the daily gets "A (作者)". A null user gets the fixed placeholder name with the same
     * suffix rule.
     */
    fun buildUserName(l1: Long, data: UserData?): String {
        var isUser = ""
        isUser = if (l1 == dailyData.userId) " (作者)" else ""

        var userName = ""
        if (data == null) {
            userName = String.format("科普用户$isUser")
        } else {
            userName = String.format("%s", data.userName + isUser)
        }
        return userName
    }


    private fun bindContent() {
        if (binding == null) return

        // 设置评论时间和内容
        if (!isBinding) {
            // The date and main text are written only when isBinding is false; the like count and
            // reply previews below are refreshed on every call.
            binding.tvDate.text = data.commentTimeStr

            // The prefix is built only when replyId is positive and ownerId differs from
            // commentId; otherwise the plain content is shown.
            var replyName = if (data.replyId > 0 && data.ownerId != data.commentId) {
                buildUserName(data.replyId, UserController.getInstance().users[data.replyId])
            } else {
                null
            }

            var sp = if (replyName == null) null
                else SpanUtils.of("回复 ")
                    .append(replyName)
                    .setForegroundColor(ResourceUtils.getColor2(R.color.text_1))
                    .setClickSpan(ReplyPrefixSpan())
                    .append(":" + data.content)
                    .create()

            binding.tvContent.text = sp ?: data.content

            // 设置支持点击
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }


        binding.tvGoodNum.visibility = View.VISIBLE
        // Counts of 10000 or more are shown in units of 10000 with one decimal, e.g. 12345 gives
        // "1.2w", while 9999 stays "9999".
        if (data.goodNum >= 10000) {
            binding.tvGoodNum.text = String.format("%.1fw", data.goodNum / (10000.0f))
        } else {
            binding.tvGoodNum.text = String.format(data.goodNum.toString())
        }
        binding.ivGood.isSelected = data.isGood == 1

        // Every preview view is hidden first, so a redraw with fewer children leaves nothing
        // stale.
        binding.llMoreComment.visibility = View.GONE
        binding.tvMoreComment1.visibility = View.GONE
        binding.tvMoreComment2.visibility = View.GONE
        binding.tvAllComment.visibility = View.GONE

        val childItemIds = DailyCache.getInstance().commentIdsByOwner[data.id]
        // No children means the preview container stays hidden.
        if (childItemIds == null ||  childItemIds.isEmpty()) {
            return
        }

        var i = 0
        // 展示二级评论
        for (id in childItemIds ) {
            var comment = DailyCache.getInstance().commentDataMap[id]
            // Children missing from the cache are skipped and do not advance i.
            if (comment == null) continue
            // The first shown child goes to tvMoreComment2 and every later one to tvMoreComment1,
            // so with three or more children tvMoreComment1 ends up showing the last.
            var view = if (i == 0) {
                binding.tvMoreComment2
            } else {
                binding.tvMoreComment1
            }

            val currentReplyName = buildUserName(comment.userId, UserController.getInstance().users[comment.userId])
            val targetReplyName = if (comment.replyId > 0 && comment.ownerId != comment.commentId) {
                buildUserName(comment.replyId, UserController.getInstance().users[comment.replyId])
            } else {
                null
            }

            val builder = SpanUtils.of(currentReplyName)
                .setForegroundColor(ResourceUtils.getColor2(R.color.text_1))
                .setClickSpan(UserNameSpan())

                // 添加回复关系标识
                if (targetReplyName != null) {
                    builder.append(" 回复 ")
                        .append(targetReplyName)
                        .setForegroundColor(ResourceUtils.getColor2(R.color.text_1))
                        .setClickSpan(ReplyTargetSpan())
                }

                builder.append(":" + comment.content)

            view.text = builder.create()
            view.visibility = View.VISIBLE
            view.setMovementMethod(LinkMovementMethod.getInstance())

            i++
        }

        // "View all" needs commentNum above 2 and at least two previews shown; above 10000 it uses
        // the short form, e.g. 25000 gives "2.5w".
        if (data.commentNum > 2) {
            if (i > 1) {
                binding.tvAllComment.visibility = View.VISIBLE
                if (data.commentNum > 10000) {
                    binding.tvAllComment.text = String.format("查看全部 %.1fw 条回复", data.commentNum / (10000.0f))
                } else {
                    binding.tvAllComment.text = String.format("查看全部 " + data.commentNum + " 条回复")
                }
            }
        }
        // The container opens as soon as one preview was filled.
        if (i > 0) {
            binding.llMoreComment.visibility = View.VISIBLE
        }
    }

    /**
     * The fallback avatar is used when the user is null or userImg fails the StringUtils check.
     */
    private fun bindUser(data: UserData?) {
        if (binding == null) return

        // 设置头像
        if (data != null && StringUtils.isValidString(data.userImg)) {
            ImageLoader.loadImage(binding.avatarView, data.userImg)
        } else {
            binding.avatarView.setImageResource(R.mipmap.mini_avatar_error)
        }

        // The name uses the comment's userId, so the author suffix is decided from the comment,
        // not from the user record.
        binding.tvName.text=buildUserName(data = data, l1 = this.data.userId)
    }


    /*
     * 处理点击的回调
     */
    interface CommentActionListener {
        fun onReplyClick(item: CommentItem2)
    }


    /**
     * The three spans below override updateDrawState with empty bodies, so ClickableSpan's default
     * link color and underline are not applied and the color set by SpanUtils stays.
     */
    class ReplyPrefixSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }

    class ReplyTargetSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }

    class UserNameSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }
}
