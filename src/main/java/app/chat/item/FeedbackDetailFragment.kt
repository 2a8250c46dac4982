/*
 * Shows the details of one feedback entry, picked by the id passed to newInstance. When the
 * binding is ready it sets the header and all field labels, then shows the entry if
 * UserController.feedbacks already holds it; otherwise it asks UserController.getFeedback for it.
 * receiveEvent redraws the fields when a FEEDBACK_DATA_UPDATE event with arg 0 and the same id
 * arrives and the entry is then in the map. showFeedback fills the value column and shows the
 * reply rows only when the entry's state is not 0.
 */
package app.chat.item

import android.os.Bundle
import android.view.View
import app.R
import app.account.UserController
import app.config.EventCodes
import app.databinding.BaseSettingsBinding2
import app.message.Message
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.util2.TimeUtils
import com.ixtetec.data.FeedbackData
import com.ixtetec.framework.view.UIHead

class FeedbackDetailFragment : BindingFragment<BaseSettingsBinding2>() {
    /**
     * Read once on first access; it is -1 only when the fragment has no arguments, which
     * newInstance always sets.
     */
    private val id by lazy { arguments?.getLong("id") ?: -1L }

    public override fun receiveEvent(message: Message?) {
        // Only updates of feedback data matter here; every other event type is ignored.
        if (message == null || message.type != EventCodes.FEEDBACK_DATA_UPDATE) {
            return
        }
        if (message.arg != 0) {
            return
        }
        // Events for other feedback entries are skipped by comparing the event's "id" extra with
        // this fragment's id.
        if (message.getExtra("id") != feedbackId) return
        // The event carries no data itself; the entry is read again from the UserController map
        // and nothing is shown if it is still absent.
        val data = UserController.feedbacks[feedbackId]
        if (null != data) {
            showFeedback(data)
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {

        mBinding.headView.setTitle("消息详情")
        mBinding.headView.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onItemClick(view: View?) {
            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }
        })


        // The labels are set in both branches, so they show even while the entry is still being
        // fetched.
        val data = UserController.feedbacks[feedbackId]
        mBinding.includeFeedbackContent.tv1.text = "反馈内容："
        mBinding.includeContact.tv1.text = "联系方式："
        mBinding.includeFeedbackUser.tv1.text = "反馈人："
        mBinding.includeFeedbackTime.tv1.text = "反馈时间："
        mBinding.includeState.tv1.text = "状态："
        mBinding.includeReplyContent.tv1.text = "回复内容："
        mBinding.includeReplyTime.tv1.text = "回复时间："
        if (null != data) {
            showFeedback(data)
        } else {
            // Uses the same id as feedbackId; the fetched entry is shown later through
            // receiveEvent.
            UserController.getFeedback(id)
        }
    }

    private fun showFeedback(feedback: FeedbackData) {
        mBinding.includeFeedbackContent.tv2.text = feedback.content
        mBinding.includeContact.tv2.text = feedback.contact
        mBinding.includeFeedbackUser.tv2.text = feedback.userName
        mBinding.includeFeedbackTime.tv2.text = feedback.created_at
        mBinding.includeState.tv2.text = feedback.getStateString()
        mBinding.includeReplyContent.tv2.text = feedback.replyContent
        // replyTime is multiplied by 1000 before formatting, so a replyTime of 1,700,000,000 is
        // passed as 1,700,000,000,000; created_at is shown as given.
        mBinding.includeReplyTime.tv2.text =
            TimeUtils.formatTimeDefault("yyyy年MM月dd日 ahh:mm", 1000L * feedback.replyTime)
        // State 0 hides the reply rows with INVISIBLE, so they keep their space in the layout.
        if (feedback.state == 0) {
            mBinding.includeReplyContent.root.visibility = View.INVISIBLE
            mBinding.includeReplyTime.root.visibility = View.INVISIBLE
        } else {
            mBinding.includeReplyContent.root.visibility = View.VISIBLE
            mBinding.includeReplyTime.root.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_detail
    }

    val feedbackId: Long
        get() = id

    companion object {
        /**
         * Stores the id under the "id" key that the lazy id field reads.
         */
        fun newInstance(id: Long): FeedbackDetailFragment {
            val fragment = FeedbackDetailFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
