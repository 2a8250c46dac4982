/*
 * Launcher activity that adds the welcome fragment only on first creation. When consent was given
 * and a log-in is saved, it starts logging in with that session. The companion's onDialogConfirmed
 * records consent, posts a login-state message on MessageBus, then starts the apk version check.
 */
package com.ixtetec.activity

import android.os.Bundle
import app.R
import app.account.AccountManager
import app.account.AppDataManager
import app.config.EventCodes
import app.databinding.SingleContainerBinding
import app.login.ui.WelcomeFragment
import app.message.MessageBus
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.framework.crash.CrashApplication

/**
 * The launcher: hosts the welcome screen, whose login flow goes on to MainActivity.
 */
class WelActivity : BaseActivity<SingleContainerBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_wel

    override fun initView(savedInstanceState: Bundle?) {
        // On re-creation the FragmentManager restores the welcome fragment.
        if (savedInstanceState != null) return
        showFragmentWithoutAnim(null, WelcomeFragment(), false)
        // A saved log-in is restored; on success the welcome fragment goes on to MainActivity.
        if (CrashApplication.isPrivacyAgreed() && AccountManager.isLoggedIn()) {
            // Both checks must hold; without consent the saved session is left alone here.
            AccountManager.loginWithSession()
        }
    }

    companion object {

        /**
         * The privacy dialog was confirmed: consent is stored and the start-up checks run.
         */
        @JvmStatic
        fun onDialogConfirmed() {
            // Consent is stored before the message goes out, so anything handling the message sees
            // isPrivacyAgreed as true.
            CrashApplication.setPrivacyAgreed(true)
            MessageBus.postMessage(EventCodes.loginStateChanged, 0, "", null)
            AppDataManager.checkApkVersion()
        }
    }
}
