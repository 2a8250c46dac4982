/*
 * CommentItem shows one comment in a list cell and keeps it current through two observers
 * registered at construction. One replaces the comment when a record with the same id changes and
 * then refreshes the views; the other rebinds the avatar and name when the author's UserData
 * changes. bindData prefers the copy held in DailyCache, may play a three-second highlight,
 * attaches the click handlers, then calls updateViews and bindUser. Likes go through
 * DailyCache.requestGoodDaily, and reply taps go to the host's ReplyListener.
 */
package app.comment.item

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import app.account.DailyCache
import app.account.UserController
import app.main.client.R
import app.databinding.BaseIconListBinding
import app.base.BaseModel
import app.ui.base.BaseFragment
import app.viewmodel.EventViewModel
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.daily.article.DailyDetailFragment
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil

class CommentItem(
    context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: CommentData,
    val mDailyData: DailyData, val mListener: ReplyListener,
) : LiveDataItem<CommentData, BaseIconListBinding>(context, owner, vm, data) {
    init {
        // Keyed on the comment's class and id; a null update is ignored, so the item keeps the
        // data it already has.
        observers.add(object : BaseModel.ObserverWrapper<CommentData>(data.javaClass, data.getId()) {
            override fun onChanged(d: CommentData?) {
                if (d == null) return

                this@CommentItem.mData = d
                updateViews()
            }
        })
        observers.add(object : BaseModel.ObserverWrapper<UserData>(UserData::class.java, data.userId) {
            override fun onChanged(u: UserData?) {
                bindUser(u)
            }
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_daily_comment_list_cell
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        // A cached entry wins over the data given to the constructor, so a newer cached copy is
        // what gets shown.
        val d = DailyCache.commentDataMap.get(mData.getId())
        val c = d ?: mData

        // The highlight plays only when startAniTime, read from the chosen copy c, lies less than
        // 3000 ms in the past.
        if (System.currentTimeMillis() - c.startAniTime < 3000) {
            mData.startAniTime = 0
            mBinding.vBg.setVisibility(View.VISIBLE)
            // Pulses the background three times, then hides it
            val anim = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        // At the final frame the background is hidden, so the cell ends in the
                        // same state as the else branch below.
                        if (interpolatedTime == 1.0f) {
                            mBinding.vBg.setVisibility(View.GONE)
                        } else {
                            // Each third of the run is a rise and fall of alpha: at
                            // interpolatedTime 0.4, p becomes 0.0667, p/(1/3) is 0.2, and alpha is
                            // 1 - |(0.2 - 0.5) * 2| = 0.4; at 0.5, alpha reaches 1.
                            var p = interpolatedTime
                            while (p > 1/3.0f) p -= 1/3.0f
                            mBinding.vBg.alpha = 1 - Math.abs((p / (1/3.0f) - 0.5f) * 2)
                        }
                    }
                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
            anim.duration = 3000
            mBinding.vBg.startAnimation(anim)
        } else {
            mBinding.vBg.setVisibility(View.GONE)
        }

        // From here on, the handlers, updateViews and bindUser all read the cached copy whenever
        // one existed.
        mData = c

        mBinding.mDividerTwo.setOnClickListener(object : DebouncedClickListener() {
            public override fun onDebouncedClick(view: View?) {
                mListener.onReplyClick(this@CommentItem)
            }
        })
        mBinding.mDividerThree.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (mData == null) return

                // Sends 0 to remove a like and 1 to add one; the counter and icon are not changed
                // here and follow only when updateViews runs on new data.
                if (mData.isGood == 1) {
                    DailyCache.requestGoodDaily(mData.contentId, mData.ownerId, mData.id, 0)
                } else {
                    DailyCache.requestGoodDaily(mData.contentId, mData.ownerId, mData.id, 1)
                }
            }
        })
        mBinding.mAvatar.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (mData == null) return
            }
        })
        mBinding.tvOpenDaily.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Type 0 and type 1 open different detail fragments; any other type does nothing.
                if (mDailyData.type == 0) {
                    fragment.pushFragment(DailyDetailFragment.newInstance(mDailyData.id, -1))
                } else if (mDailyData.type == 1) {
                    fragment.pushFragment(app.main.page.daily.detail.video.DailyDetailFragment.newInstance(mDailyData.id, -1))
                }
            }
        })
        mBinding.mIconThree.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mData == null) return

                DialogUtil.showCommentActions(activity, mData)
            }
        })

        updateViews()
        val u = UserController.users.get(mData.userId)
        bindUser(u)
    }

    /**
     * Both overrides are empty, so the reply name does nothing when tapped and keeps the colour
     * set on it rather than the default link styling.
     */
    class PlainClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }
    fun formatUserName(userId: Long, user: UserData?): String {
        // The author label is added when this user is the article's own author; when the user is
        // not loaded, a fixed fallback name is used instead.
        val podLabel = if (userId == mDailyData.userId) " (作者)" else ""
        var s: String
        if (user == null) {
            s = java.lang.String.format("科普用户" + podLabel)
        } else {
            s = user.userName + podLabel
        }

        return s
    }

    fun updateViews() {
        if (mBinding == null) return

        // Date, content and the open-article button are skipped while isBinding is true; the like
        // count and like state are refreshed either way.
        if (!isBinding) {
            mBinding.tvDate.setText(mData.commentTimeStr)
            var key: String? = null
            // The reply prefix is built only when replyId is positive and ownerId differs from
            // commentId.
            if (mData.replyId > 0 && mData.ownerId != mData.commentId) {
                val u = UserController.users.get(mData.replyId)
                key = formatUserName(mData.replyId, u)
            }

            var cs: CharSequence? = null
            if (key != null) {
                cs = SpanUtils.of("回复 ")
                        .append(key)
                        .setForegroundColor(ResourceUtils.getColor2(R.color.blue))
                        .setClickSpan(PlainClickableSpan())
                        .append(":" + mData.content)
                        .create()
            }

            cs = if (cs == null) mData.content else cs
            mBinding.tvContent.setText(cs)
            // Without a LinkMovementMethod, the ClickableSpan in the content would never receive
            // taps.
            mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance())
            // The open-article button shows only when ownerId is 0 or less.
            mBinding.tvOpenDaily.setVisibility(if (mData.ownerId > 0) View.GONE else View.VISIBLE)
        }

        mBinding.tvGoodNum.setVisibility(View.VISIBLE)
        // Counts from 10000 up are shown in units of 10000: 12345 becomes "1.2w".
        if (mData.goodNum >= 10000) {
            mBinding.tvGoodNum.setText(String.format("%.1fw", mData.goodNum / 10000.0f))
        } else {
            mBinding.tvGoodNum.setText(String.format(mData.goodNum.toString()))
        }
        mBinding.ivGood.setSelected(mData.isGood == 1)
    }

    fun bindUser(u: UserData?) {
        if (mBinding == null) return

        // A missing user or an invalid image string falls back to the default avatar drawable.
        if (u != null && StringUtils.isValidString(u.userImg)) {
            ImageLoader.loadImage(mBinding.mAvatar, u.userImg)
        } else {
            mBinding.mAvatar.setImageResource(R.drawable.defaultimg)
        }
        mBinding.tvName.setText(formatUserName(mData.userId, u))
    }

    /**
     * Implemented by the host, which decides what happens when a comment's reply control is
     * tapped.
     */
    interface ReplyListener {
        fun onReplyClick(item: CommentItem)
    }
}
