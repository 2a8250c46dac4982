/*
 * Drives the bottom comment bar of a live broadcast. One debounced listener sends taps to the
 * comment dialog, the send action, quick comments or the flower dialog, and each of these goes
 * through the CommentListModel helper. The reply target (replyCommentId, replyUserId) and the hint
 * are kept between taps, so a draft and its target survive closing and reopening the dialog. The
 * dialog's callback writes its result back through updateInputText, which keeps the text field and
 * the placeholder in step.
 */
package app.live.order

import android.view.View
import app.R
import app.base.BaseBindingPresenter
import app.chat.session.CommentListModel
import app.databinding.ItemActionsBinding
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil

class LiveCommentInput(context: BaseActivity<*>, owner: BaseFragment, viewBinding: ItemActionsBinding?,
                       vm: CommentListModel, private var liveData: PlatformLiveData?)
    : BaseBindingPresenter<ItemActionsBinding>(context, owner, viewBinding, vm) {
    /**
     * -1 in both ids means there is no reply target. These values are passed unchanged to
     * sendComment and to the dialog.
     */
    private var replyCommentId : Long = -1
    private var replyUserId : Long = -1
    private var hint: String = ""

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            // With no live data every tap is ignored, including the flower button, which does not
            // otherwise read liveData.
            if (liveData == null) return
            if (view == binding.frameLayout) {
                if (liveData!!.canComment != 1) {
                    ToastUtils.showToast(activity, "本场直播不支持评论")
                    return
                }

                // A non-empty draft reopens the dialog on the stored target and hint. An empty
                // draft starts a fresh top-level comment, which also drops any old target.
                if (StringUtils.isValidString(binding.titleText.text.toString())) {
                    openCommentDialog(replyCommentId, replyUserId, hint)
                } else {
                    openCommentDialog(-1, -1, "")
                }
            } else if (view == binding.textOne) {
                val input = binding.titleText.text.toString()
                if (!StringUtils.isValidString(input)) {
                    ToastUtils.showToast(context, "内容不能为空")
                    return
                }
                (helper as CommentListModel).sendComment(0, input, replyCommentId, replyUserId)
                updateInputText("")
            } else if (view == binding.imageThree) {
                // Quick comments need canComment1 equal to 1 and a non-empty comments list; a null
                // list counts as empty.
                if (liveData!!.canComment1 == 1 && !liveData!!.comments.isNullOrEmpty()) {
                    DialogUtil.showCommentChoices(activity, helper as CommentListModel)
                } else {
                    ToastUtils.showToast(activity, "本场直播不支持便捷发言")
                }
            } else if (view == binding.imageOne) {
                DialogUtil.showFlowerDialog(activity, helper as CommentListModel)
            }
        }
    }

    init {
        // Starts in the empty state so the placeholder is showing before any text arrives.
        this.updateInputText("")

        this.binding.frameLayout.setOnClickListener(this.clickListener)
        this.binding.imageOne.setOnClickListener(this.clickListener)
        this.binding.imageThree.setOnClickListener(this.clickListener)
        this.binding.textOne.setOnClickListener(this.clickListener)
    }

    override fun getLayoutId(): Int =
        R.layout.ui_platform_live_chat_bottom
    private var sendMode = false
    fun setSendMode(sendMode:Boolean) {
        this.sendMode = sendMode
        // With no binding, the flag is stored but no view changes. Otherwise exactly one of
        // textOne and linearLayout is visible.
        if (this.binding != null)
        {
            if (sendMode)
            {
                binding.textOne.setVisibility(View.VISIBLE)
                binding.linearLayout.setVisibility(View.GONE)
            }
            else {
                binding.textOne.setVisibility(View.GONE)
                binding.linearLayout.setVisibility(View.VISIBLE)
            }
        }
    }

    fun openCommentDialog(replyCommentId: Long, replyUserId: Long, hint: String) {
        // A new reply target starts with an empty input
        if (this.replyCommentId != replyCommentId || this.replyUserId != replyUserId) {
            updateInputText("")
        }
        this.replyCommentId = replyCommentId
        this.replyUserId = replyUserId
        this.hint = hint
        binding.titleText.setHint(this.hint)

        // The dialog gets the current draft, and when no hint is set it uses textTwo's placeholder
        // text as its prompt. For example, openCommentDialog(-1, -1, "") prompts with the
        // placeholder label.
        DialogUtil.showLiveCommentInput(activity, helper as CommentListModel, liveData, this.replyCommentId,  this.replyUserId, binding.titleText.text.toString(),
            if (StringUtils.isValidString(this.hint)) this.hint else binding.textTwo.text.toString(), false, object : DialogUtil.ResultCallback<String> {
                override fun onResult(result: String) {
                    updateInputText(result)
                }
            })
    }

    fun updateInputText(text:String)
    {
        binding.titleText.setText(text)
        // INVISIBLE rather than GONE keeps each hidden view's space, so the bar does not reflow
        // when switching between draft and placeholder. "" shows imageTwo and textTwo, while "hi"
        // shows titleText.
        if (StringUtils.isValidString(text)) {
            binding.titleText.setVisibility(View.VISIBLE)
            binding.imageTwo.setVisibility(View.INVISIBLE)
            binding.textTwo.setVisibility(View.INVISIBLE)
        }
        else {
            binding.titleText.setVisibility(View.INVISIBLE)
            binding.imageTwo.setVisibility(View.VISIBLE)
            binding.textTwo.setVisibility(View.VISIBLE)
        }
    }
}
