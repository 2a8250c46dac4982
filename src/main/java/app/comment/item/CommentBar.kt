/*
 * Drives the bottom action bar under a daily post: a comment input area plus like, collect, share
 * and an extra action button. A single debounced click listener routes every tap by the view that
 * was hit and does nothing while no post is bound. The reply target (parentId, replyUserId, hint)
 * is kept here and handed to the comment input dialog, whose result flows back through
 * setInputText. The editing flag and commentId decide which views are visible. bindDaily supplies
 * the post whose like, collect and comment-count state the buttons show.
 */
package app.comment.item

import android.view.View
import app.R
import app.account.DailyCache
import app.account.UserController
import app.base.BaseBindingPresenter
import app.databinding.ActionBarBinding
import app.expert.profile.IdentityFragment
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.util2.ToastUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil

class CommentBar(
    context: BaseActivity<*>,
    owner: BaseFragment,
    binding: ActionBarBinding?,
    vm: EventViewModel,
    private var daily: DailyData?,
    private var listener: CommentBarListener?
) :
    BaseBindingPresenter<ActionBarBinding>(context, owner, binding, vm) {

    override fun getLayoutId(): Int {
        return R.layout.ui_daily_bottom
    }

    private var parentId = -1L
    private var replyUserId = -1L
    private var hint = ""
    var commentId = -1L
        private set

    /**
     * In edit mode the send button replaces the operation row and the comment count; leaving edit
     * mode restores them.
     */
    var editing: Boolean = false
        set(value) {
            field = value
            val mBinding = mBinding ?: return
            if (value) {
                mBinding.tvSend.visibility = View.VISIBLE
                mBinding.llOpera.visibility = View.GONE
                mBinding.tvCommentNum.visibility = View.GONE
            } else {
                mBinding.tvSend.visibility = View.GONE
                mBinding.llOpera.visibility = View.VISIBLE
                mBinding.tvCommentNum.visibility = View.VISIBLE
            }
        }

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (daily == null)
                return
            when (view) {
                // With text already typed, the dialog reopens for the current target so the draft
                // is kept. Otherwise it opens as a reply to commentId, with both parent and reply
                // user set to commentId and the hint built from the cached author name.
                mBinding.frame -> {
                    if (StringUtils.isValidString(mBinding.etComment.text.toString())) {
                        showInputDialog(parentId, replyUserId, hint)
                    } else {
                        var hint = ""
                        val comment = DailyCache.instance.commentDataMap[commentId]
                        comment?.let {
                            var userName = UserController.instance.users[it.userId]?.userName
                            userName = userName ?: "科普用户"
                            hint = "回复 ${userName}"
                        }
                        showInputDialog(commentId, commentId, hint)
                    }
                }
                mBinding.icon2 -> {
                    listener?.onAction()
                }
                mBinding.tvSend -> {
                    if (daily == null)
                        return

                    val text = mBinding.etComment.text.toString()
                    if (!StringUtils.isValidString(text)) {
                        ToastUtils.showToast(context, "评论内容不能为空")
                        return
                    }

                    val profile = UserController.instance.currentUser
                    // An identity of -1 blocks sending and opens IdentityFragment instead, so no
                    // comment is posted until a user type is chosen.
                    if (profile.userIdentity == -1) {
                        ToastUtils.showToast(context, "请先选择用户类型")
                        val fragment = IdentityFragment.newInstance(false)
                        owner.pushFragment(fragment)
                        return
                    }
                    DailyCache.instance.editComment(daily!!.id, parentId, replyUserId, text)
                    // Clearing the input after the edit call also switches the bar back to the
                    // placeholder unless a reply target is set.
                    setInputText("")
                }
                mBinding.ivGood -> {
                    // The flag sent is the opposite of the current state: isGood 1 requests 0, and
                    // any other value requests 1. The collect button below works the same way.
                    DailyCache.instance.requestGoodDaily(daily!!.id, -1, -1, if (daily!!.isGood == 1) 0 else 1)
                }
                mBinding.ivCollect -> {
                    DailyCache.instance.requestCollectDaily(daily!!.id, if (daily!!.isCollection == 1) 0 else 1)
                }
                mBinding.icon5 -> {
                    DialogUtil.showDailyShareDialog(activity, daily, true, null)
                }
            }
        }
    }

    init {
        // Called first so the placeholder-or-field visibility matches an empty input from the
        // start.
        setInputText("")
        mBinding.frame.setOnClickListener(clickListener)
        mBinding.icon2.setOnClickListener(clickListener)
        mBinding.ivGood.setOnClickListener(clickListener)
        mBinding.ivCollect.setOnClickListener(clickListener)
        mBinding.icon5.setOnClickListener(clickListener)
        mBinding.tvSend.setOnClickListener(clickListener)
    }

    /**
     * A positive id enters edit mode and builds a reply hint from the cached comment's author,
     * using the fallback name when the user is unknown. The hint stays empty when the comment is
     * not cached. Zero or a negative id leaves edit mode and clears the hint.
     */
    fun setReplyComment(k: Long) {
        commentId = k
        if (k > 0) {
            editing = true
            var hint = ""
            val comment = DailyCache.instance.commentDataMap[commentId]
            comment?.let {
                var userName = UserController.instance.users[it.userId]?.userName
                userName = userName ?: "科普用户"
                hint = "回复 ${userName}"
            }
            this.hint = hint
        } else {
            editing = false
            this.hint = ""
        }
        val mBinding = mBinding ?: return
        mBinding.etComment.hint = hint
        // The current text is reapplied so setInputText recomputes visibility with the new
        // commentId.
        setInputText(mBinding.etComment.text.toString())
    }

    fun showInputDialog(parent: Long, replyUser: Long, hint: String) {
        // Switching to a different target drops the draft. For example, going from (-1, -1) to (5,
        // 5) clears the text, but reopening for (5, 5) keeps it.
        if (parentId != parent || replyUserId != replyUser)
            setInputText("")
        parentId = parent
        replyUserId = replyUser
        this.hint = hint
        mBinding.etComment.hint = hint
        DialogUtil.showCommentInput(
            activity, daily!!.id, parentId, replyUserId, mBinding.etComment.text.toString(),
            this.hint, false, object : DialogUtil.ResultCallback<String> {
                override fun onResult(it: String) {
                    setInputText(it)
                }
            }
        )
    }

    private fun setInputText(s: String) {
        mBinding.etComment.text = s
        // The edit field shows when the text passes StringUtils.isValidString or a reply target is
        // set (commentId > 0); otherwise the icon and label placeholder show.
        if (StringUtils.isValidString(s) || commentId > 0) {
            mBinding.etComment.visibility = View.VISIBLE
            mBinding.ivIcon.visibility = View.INVISIBLE
            mBinding.tvComment.visibility = View.INVISIBLE
        } else {
            mBinding.etComment.visibility = View.INVISIBLE
            mBinding.ivIcon.visibility = View.VISIBLE
            mBinding.tvComment.visibility = View.VISIBLE
        }
    }

    interface CommentBarListener {
        fun onAction()
    }

    fun bindDaily(m: DailyData?) {
        m?.let {
            mBinding.ivGood.isSelected = it.isGood == 1
            mBinding.ivCollect.isSelected = it.isCollection == 1
            mBinding.tvCommentNum.text = "${it.commentNum}"
            // The count is hidden when it is zero or below, or while editing. For example,
            // commentNum 0 gives GONE.
            mBinding.tvCommentNum.visibility =
                if (it.commentNum <= 0 || editing) View.GONE else View.VISIBLE
        }
        daily = m
    }

}
