/*
 * A feedback form. The head's text item acts as the submit button, and it is enabled and coloured
 * only while the content field holds valid text. Submitting calls UserController.sendFeedback, and
 * the result comes back later as a SEND_FEEDBACK message in receiveEvent. Leaving while submit is
 * enabled asks for confirmation first, but a successful send leaves through handleBack, which
 * skips the prompt. The form also shows the app version, the user's QR code as account id, and a
 * privacy link that opens a WebFragment.
 */
package app.faq.cell

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.R
import app.account.UserController
import app.config.EventCodes
import app.config.ServerConfig
import app.databinding.EditFormBinding
import app.dialog.DialogBuilder
import app.dialog.DialogUtils
import app.message.Message
import app.result.WebFragment
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.util2.AppUtil
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead

class FeedbackFragment : BindingFragment<EditFormBinding>() {

    /**
     * This is null until onBindingReady assigns it. While it is null, updateSubmitState does
     * nothing and navigateBack leaves without a prompt.
     */
    private var submitButton : TextView? = null


    /**
     * Calls the base navigateBack directly, bypassing this class's override, so the discard dialog
     * is not shown after a successful send.
     */
    override fun handleBack() {
        super.navigateBack()
    }

    /**
     * An enabled submit button means the content field holds valid text, which is treated as
     * unsent input worth a confirmation.
     */
    override fun navigateBack() {
        if (submitButton?.isEnabled == true) {
            DialogBuilder.newDialog(mContext)
                .setMessage("是否放弃本次反馈?")
                .setListener(object : DialogBuilder.OnDialogActionListener {
                    override fun onConfirm() {
                        // The qualified super is needed here. A plain navigateBack call would hit
                        // this override again and reopen the dialog.
                        super@FeedbackFragment.navigateBack()
                    }

                    override fun onCancel() {
                        DialogUtils.registerCallback(this)
                    }

                }).show()


        } else {
            super.navigateBack()
        }

    }

    /**
     * The base handler gets the first chance. Otherwise the key goes through navigateBack so the
     * hardware back key gets the same prompt, and it is always reported as consumed.
     */
    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) {
            return true
        }

        navigateBack()
        return true
    }

    /**
     * Only SEND_FEEDBACK messages are handled. An arg of 0 is treated as success, and any other
     * value shows msg.text, but only when that text is valid.
     */
    override fun receiveEvent(msg: Message?) {
        val type : Int? = msg?.type
        val capture = EventCodes.SEND_FEEDBACK
        if (msg != null && type != null && type == capture) {
            if (msg.arg == 0) {
                ToastUtils.showToast(mContext, "提交成功")
                handleBack()
            } else {
                if (StringUtils.isValidString(msg.text)) {
                    ToastUtils.showToast(mContext, msg.text)
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.uiHead.setTitle("意见反馈")
        mBinding.uiHead.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }

            // Only the content is required. The contact field is sent as typed, even when it is
            // empty.
            override fun onItemClick(view: View?) {
                val content = mBinding.etContent.text.toString()
                val contact = mBinding.etEmail.text.toString()

                if (!StringUtils.isValidString(content)) {
                    ToastUtils.showToast(mContext, "请描述你遇到的问题")
                    return
                }
                // Nothing changes on screen here. The outcome arrives through receiveEvent.
                UserController.getInstance().sendFeedback(content, contact, 1)
            }
        })

        // Only afterTextChanged is used, so the button state follows each edit.
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

        })

        // setTexts returns the created views, and the first one is the submit button. If that view
        // is not a TextView, the field stays null.
        submitButton =
                mBinding.uiHead.setTexts(arrayListOf<CharSequence>("提交"), arrayListOf(1)).first() as? TextView
        // Sets the starting state, so an empty field begins with submit disabled.
        updateSubmitState()


        val version = AppUtil.getVersionName(mContext)
        mBinding.tvVersion.setText(String.format("应用版本:$version"))
        mBinding.tvUserId.setText(String.format("账号ID:%s", UserController.getInstance().currentUser.qrCode))

        val spannable = SpanUtils.of("上传的反馈我们只用于问题分析,不会用作其他途径,且分析完即时销毁,整个过程会遵守我们的")
            .append("隐私条款")
            .setForegroundColor(ResourceUtils.getColor2(R.color.selectTextColor))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val frag =
                        WebFragment.newInstance(ServerConfig.privacyPolicyUrl, ResourceUtils.getString2(R.string.privacy_policy))

                    pushFragment(frag)

                }

                // Left empty, so the ClickableSpan default of link colour and underline is not
                // applied. The colour comes from setForegroundColor instead.
                override fun updateDrawState(ds: TextPaint) {

                }

            }).create()

        mBinding.viewPolicyTv.setText(spannable)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.viewPolicyTv.setMovementMethod(LinkMovementMethod.getInstance())



    }

    /**
     * Text that fails StringUtils.isValidString disables submit and sets titleColor. Valid text
     * enables it and sets colorAccent.
     */
    private fun updateSubmitState() {
        val submit = submitButton ?: return
        val text = mBinding.etContent.text.toString()
        if (StringUtils.isValidString(text)) {
            submit.setEnabled(true)
            submit.setTextColor(ResourceUtils.getColor2(R.color.colorAccent))
        } else {
            submit.setEnabled(false)
            submit.setTextColor(ResourceUtils.getColor2(R.color.titleColor))
        }

    }

}
