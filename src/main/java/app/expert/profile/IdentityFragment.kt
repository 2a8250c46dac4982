/*
 * Lets the user pick an identity code, shows the pick by disabling its button, and either pushes a
 * follow-up screen or updates the account directly. selectIdentity refuses changes while the
 * account's data is under review or once its identity is set to anything but -1 or 7. The go-on
 * button and receiveEvent both leave through handleBack, and waitingForConfirm links a request
 * made here to the identityChanged event that answers it.
 */
package app.expert.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.R
import app.account.UserController
import app.config.EventCodes
import app.databinding.HeadTextBinding
import app.dialog.DialogBuilder
import app.message.Message
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead

class IdentityFragment : BindingFragment<HeadTextBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(isFirstLogin: Boolean): IdentityFragment {
            // The flag goes into the arguments Bundle, which the fragment framework keeps across
            // recreation.
            return IdentityFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFirstLogin", isFirstLogin)
                }
            }
        }
    }

    /**
     * Read once, on first access; a missing Bundle or key gives false.
     */
    val isFirstLogin: Boolean by lazy {
        arguments?.getBoolean("isFirstLogin", false) ?: false
    }

    /**
     * Set just before asking UserController for a change. receiveEvent acts only while it is true
     * and then clears it, so identityChanged events this screen did not request are ignored.
     */
    private var waitingForConfirm: Boolean = false

    // 3 and 4 share the same button
    private val identityViews: HashMap<Int, TextView> by lazy {
        // Maps each identity code to the button that marks it. selectIdentity disables the mapped
        // button to show the choice, and a code with no entry, such as -1, leaves every button
        // enabled.
        hashMapOf<Int, TextView>(
            0 to mBinding.identityStudent,
            1 to mBinding.identityParent,
            3 to mBinding.identityExpert,
            4 to mBinding.identityExpert,
            7 to mBinding.identityOther
        )
    }

    /**
     * Stays -1 until selectIdentity first runs. receiveEvent compares it with the account's
     * identity to check that the requested change has arrived.
     */
    private var selectedIdentity: Int = -1

    private val headListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {}

        override fun onItemClick(view: View?) {
        }
    }

    private val identityClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            (v?.tag as? Int)?.let { selectIdentity(it) }
        }
    }

    private val goOnClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // While firstLogin is 1, leaving waits for UserController's answer through
            // receiveEvent instead of happening at once.
            if (UserController.currentUser.firstLogin == 1) {
                waitingForConfirm = true
                UserController.checkFirstLogin()
            } else {
                handleBack()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_init_guide_user_identity
    }

    /**
     * If FragmentInitGuideOne is still registered under its class name as tag, pops back to it;
     * otherwise goes back one screen.
     */
    override fun handleBack() {
        val fragmentTag = FragmentInitGuideOne::class.java.name
        val fragment = mContext.supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            popFragment(true, fragmentTag)
        } else {
            navigateBack()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Re-syncs the buttons with the account whenever the fragment is shown again, such as
            // after a pushed screen closes. The code passed equals the current identity, so only
            // the buttons change.
            selectIdentity(UserController.currentUser.userIdentity)
        }
    }

    override fun receiveEvent(message: Message?) {
        val msgType = message?.type ?: return
        // Reacts only to a reply to a request made here, and only once the account reports the
        // identity that was selected.
        if (msgType == EventCodes.identityChanged && waitingForConfirm
            && UserController.currentUser.userIdentity == selectedIdentity) {
            waitingForConfirm = false
            // Code 7 first shows a cancelable notice, and leaving happens only on confirm.
            if (UserController.currentUser.userIdentity == 7) {
                DialogBuilder.newPlainCancelableDialog(mContext)
                    .setMessage(ResourceUtils.getString2(R.string.user_identity_special_tips))
                    .setListener(object : DialogBuilder.OnDialogActionListener {
                        override fun onConfirm() {
                            handleBack()
                        }
                    }).show()
            } else {
                handleBack()
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setListener(headListener)
        mBinding.goOn.setOnClickListener(goOnClickListener)
        mBinding.identityStudent.setOnClickListener(identityClickListener)
        mBinding.identityParent.setOnClickListener(identityClickListener)
        mBinding.identityExpert.setOnClickListener(identityClickListener)
        mBinding.identityOther.setOnClickListener(identityClickListener)
        mBinding.headView.setTitle(ResourceUtils.getString2(R.string.mine_identity))
        // These tags are the codes that identityClickListener passes to selectIdentity, so the
        // shared expert button always sends 3, never 4.
        mBinding.identityStudent.tag = 0
        mBinding.identityParent.tag = 1
        mBinding.identityExpert.tag = 3
        mBinding.identityOther.tag = 7
        selectIdentity(UserController.currentUser.userIdentity)
        // The label reads skip on a first login and close otherwise.
        mBinding.goOn.text = if (isFirstLogin) "跳过" else "关闭"
    }

    /**
     * Records and marks the choice, then decides whether a change is allowed. Reverting calls this
     * again with the account's current code. That call resets the buttons and stops at the
     * equality check, so the recursion is only one level deep.
     */
    fun selectIdentity(identity: Int) {
        selectedIdentity = identity
        if (mBinding == null) {
            return
        }
        identityViews.values.forEach { it.isEnabled = true }
        identityViews[identity]?.isEnabled = false
        // Choosing the code the account already has does nothing more.
        if (UserController.currentUser.userIdentity == identity) {
            return
        }
        if (UserController.certification.value != null) {
            ToastUtils.showToast(mContext, "您的资料正在审核中")
            selectIdentity(UserController.currentUser.userIdentity)
            return
        }
        // Only an account at -1 or 7 may change. For example, an account at 1 choosing 3 gets the
        // toast, and the button for 1 is disabled again.
        if (UserController.currentUser.userIdentity != 7
            && UserController.currentUser.userIdentity != -1) {
            ToastUtils.showToast(mContext, "您已选定用户类型，不能修改")
            selectIdentity(UserController.currentUser.userIdentity)
            return
        }
        // Code 7 is saved here directly along with firstLogin 0. Codes 0, 1, 3 and 4 continue in a
        // pushed screen, and any other code just stays marked.
        if (identity == 7) {
            waitingForConfirm = true
            UserController.updateUserInfo(hashMapOf(
                "firstLogin" to 0,
                "userIdentity" to identity
            ), "", "", "")
        } else if (identity == 0 || identity == 1) {
            pushFragment(InitGuideUserIdentityFragment.newInstance(identity))
        } else if (identity == 3 || identity == 4) {
            pushFragment(ExpertProfileFragment.newInstance(true, identity))
        }
    }
}
