/*
 * Hosts the app's five main tabs in a ViewPager and sends bus events, cached push messages and
 * daily content to pages stacked on top of the tabs. initView builds the five tab fragments, or
 * reuses the ones restored by the FragmentManager, and fills fragments and tabButtons in the same
 * index order. The pager adapter and the tab click listeners both depend on that order. Every page
 * change goes through updateTabState, which re-enables the previous tab button and disables the
 * selected one. onStart waits briefly, then opens the page for a cached push message, and it
 * offers the first-login guide only when no push message was handled.
 */
package com.ixtetec.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.R
import app.constants.StatusCodes
import app.message.Message
import app.message.MessageBus
import app.social.PushManager
import app.ui.base.BaseFragment
import app.util2.Logger
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.ui.listener.DebouncedClickListener
import app.config.EventCodes
import app.account.AccountManager
import app.account.AppDataManager
import app.account.ChatManager
import app.account.UserController
import app.databinding.PagerBinding
import app.dialog.DialogBuilder
import app.chat.item.ChatSessionFragment
import app.chat.item.MessageTabsFragment
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.live.order.LiveRoomFragment
import app.main.page.daily.detail.video.DailyDetailFragment as VideoDetailFragment
import app.expert.profile.FragmentInitGuideOne as InitGuideOneFragment
import app.home.tabs.HomePagerFragment
import app.home.tabs.HomeTabsFragment
import app.home.tabs.MineFragment
import app.home.tabs.VideoHomeFragment
import app.home.tabs.WebFragment
import com.ixtetec.data.ApkVersionData
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.framework.crash.CrashApplication
import com.ixtetec.framework.service.DownloadService
import com.umeng.message.entity.UMessage

class MainActivity : BaseActivity<PagerBinding>() {

    /**
     * Index into tabButtons of the button that is currently disabled; it starts at 0, so the first
     * updateTabState call re-enables button 0 before disabling the new one.
     */
    private var selectedTab = 0
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Holds buttons in index order 0..4 (home, video, live, activity, mine), matching fragments
     * and the indices passed to createTabClickListener.
     */
    private val tabButtons = mutableListOf<FrameLayout>()
    private val fragments = mutableListOf<BaseFragment>()

    /**
     * Each of these is non-null once initView returns, either restored from the FragmentManager or
     * newly created.
     */
    private var homeFragment: HomeTabsFragment? = null
    private var videoFragment: VideoHomeFragment? = null
    private var liveFragment: HomePagerFragment? = null
    private var activityFragment: WebFragment? = null
    private var mineFragment: MineFragment? = null

    override fun getLayoutId() = R.layout.activity_main

    /**
     * The first back press, or one more than 2000 ms after the last hint, shows a toast and
     * records the time; a press within 2000 ms exits the app. Presses at 10000 and 11500 ms exit;
     * presses at 10000 and 12500 ms only show the toast again.
     */
    override fun finishActivity() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(applicationContext, ResourceUtils.getString(R.string.press_back_again_exit), Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            CrashApplication.exitApp()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppDataManager.checkApkVersion()

        // On a fresh start all five tab fragments are new; on restore, existing instances are
        // looked up first so these fields and the pager use the same fragments.
        if (savedInstanceState == null) {
            homeFragment = HomeTabsFragment()
            videoFragment = VideoHomeFragment()
            liveFragment = HomePagerFragment()
            activityFragment = WebFragment()
            mineFragment = MineFragment()
        } else {
            // A restored activity starts a session login when the account is not logged in.
            if (!AccountManager.isLoggedIn()) {
                AccountManager.loginWithSession()
            }

            // Reuse the fragments restored by the FragmentManager
            val fm = supportFragmentManager
            // Matching is by type, so if two fragments of one type are attached, the last one
            // listed wins.
            for (f in fm.fragments) {
                when (f) {
                    is HomeTabsFragment -> homeFragment = f
                    is VideoHomeFragment -> videoFragment = f
                    is HomePagerFragment -> liveFragment = f
                    is WebFragment -> activityFragment = f
                    is MineFragment -> mineFragment = f
                }
            }

            // Any tab not found among the restored fragments gets a new instance, so the fragments
            // list below always has five entries.
            if (homeFragment == null) homeFragment = HomeTabsFragment()
            if (videoFragment == null) videoFragment = VideoHomeFragment()
            if (liveFragment == null) liveFragment = HomePagerFragment()
            if (activityFragment == null) activityFragment = WebFragment()
            if (mineFragment == null) mineFragment = MineFragment()

            // On restore, portrait is enforced unless the requested orientation is already one of
            // the two portrait modes.
            val orientation = requestedOrientation
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }

        mBinding!!.actmainBtns.run {
            tabButtons.add(combtnfrBtnHomepage)
            tabButtons.add(combtnfrBtnVideo)
            tabButtons.add(combtnfrBtnLive)
            tabButtons.add(combtnfrBtnActivity)
            tabButtons.add(combtnfrBtnMine)
        }

        fragments.run {
            add(homeFragment!!)
            add(videoFragment!!)
            add(liveFragment!!)
            add(activityFragment!!)
            add(mineFragment!!)
        }

        mBinding!!.viewPager.run {
            // Setting the limit to the page count keeps every tab page attached while switching
            // tabs.
            offscreenPageLimit = fragments.size
            adapter = pagerAdapter
            addOnPageChangeListener(pageChangeListener)
        }

        // Marks the initial tab as selected, because no page-change callback fires for the
        // starting item.
        updateTabState(mBinding!!.viewPager.currentItem)

        mBinding!!.actmainBtns.run {
            combtnfrBtnHomepage.setOnClickListener(createTabClickListener(0))
            combtnfrBtnVideo.setOnClickListener(createTabClickListener(1))
            combtnfrBtnLive.setOnClickListener(createTabClickListener(2))
            combtnfrBtnActivity.setOnClickListener(createTabClickListener(3))
            combtnfrBtnMine.setOnClickListener(createTabClickListener(4))
        }

        // Shows the unread badge right away instead of waiting for a MESSAGE_NUM_CHANGED event.
        updateMessageTips()
    }

    /**
     * Created with the activity but reads fragments lazily, so getCount is 0 until initView fills
     * the list; with this behavior only the visible page is resumed.
     */
    private val pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(i: Int): Fragment {
            Logger.d(localClassName, "getItem:$i,size:${fragments.size}")
            // Returns the prebuilt instance instead of creating one; the adapter calls this only
            // for a page that has no fragment yet.
            return fragments[i] as Fragment
        }

        override fun getCount() = fragments.size
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Swipes and tab clicks both arrive here, so button state is updated in one place.
        override fun onPageSelected(position: Int) {
            updateTabState(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    public override fun onStart() {
        super.onStart()
        // Runs 100 ms after start; a handled push message skips the first-login guide for this
        // start.
        Handler().postDelayed({
            if (handleNotification()) {
                return@postDelayed
            }
            showGuideIfFirstLogin(true)
        }, 100)
    }

    override fun receiveEvent(event: Message) {
        val code = event.type
        val arg = event.arg
        // LOGIN_STATE_CHANGED with arg 0 is ignored, and any other arg sends the user to the
        // welcome screen, the same as LOGOUT.
        if (code == EventCodes.LOGOUT) {
            goToWelcome()
        } else if (code == EventCodes.LOGIN_STATE_CHANGED) {
            if (arg == 0) return
            goToWelcome()
        } else if (code == EventCodes.NEW_VERSION) {
            // A missing "version" extra drops the event without showing a dialog.
            val data = event.getExtra("version") as ApkVersionData? ?: return
            showUpdateDialog(data)
        } else if (code == EventCodes.OTHER_DEVICE_LOGIN) {
            showOtherDeviceLogin()
        } else if (code == EventCodes.OPEN_DAILY) {
            openDaily(event.getExtra("dailyData") as DailyData?)
        } else if (code == EventCodes.MESSAGE_NUM_CHANGED) {
            updateMessageTips()
        } else if (code == StatusCodes.LOGIN_CHECK) {
            if (!AccountManager.isLoggedIn()) {
                AccountManager.loginWithSession()
            }
        }
    }

    private fun updateMessageTips() {
        val userData = UserController.userMain
        // The badge sums three counters: 0 + 2 + 0 = 2 shows the dot, and all zero makes it
        // INVISIBLE, which keeps its layout space.
        val messageCount = userData.messageNum + userData.commentNotifyNum + userData.goodNotifyNum
        mBinding!!.actmainBtns.vMsgTips.visibility = if (messageCount > 0) View.VISIBLE else View.INVISIBLE
    }

    // Opens the page for a cached push message; returns true when it was handled
    private fun handleNotification(): Boolean {
        // The cached message is cleared right after it is read, so a later onStart will not handle
        // the same push again.
        val msg: UMessage = PushManager.readCachedMsg(this) ?: return false
        PushManager.clearCachedMsg(this)

        // A valid "message" extra selects a chat or notification screen; otherwise a valid "daily"
        // extra with a numeric "id" selects a content detail page.
        if (StringUtils.isValidString(msg.extra["message"])) {
            val fragment: BaseFragment? = when (msg.extra["message"] ?: "") {
                "commentNotify" -> {
                    val commentNotifies = ChatManager.commentNotifies
                    val lastNotifyId = ChatManager.commentNotifyIds
                    // The time of the last cached entry serves as the paging cursor, or -1 when
                    // the id list is empty or the id has no entry; 20 items are then requested
                    // from that point.
                    val lastNotify = lastNotifyId.lastOrNull()?.let { commentNotifies[it] }
                    val time = lastNotify?.time ?: -1L
                    ChatManager.requestCommentNotifies(20, time, -1)
                    val currentFragment = getCurrentFragment()
                    // An open MessageTabsFragment is switched to the target page and reused
                    // instead of stacking a second one.
                    if (currentFragment is MessageTabsFragment) {
                        currentFragment.switchPage(1)
                        currentFragment
                    } else {
                        MessageTabsFragment.newInstance(1)
                    }
                }
                "fanNotify" -> {
                    val fanNotifies = ChatManager.fanNotifies
                    val lastNotifyId = ChatManager.fanNotifyIds
                    val lastNotify = lastNotifyId.lastOrNull()?.let { fanNotifies[it] }
                    val time = lastNotify?.time ?: -1L
                    ChatManager.requestFanNotifies(20, time, -1)
                    val currentFragment = getCurrentFragment()
                    if (currentFragment is MessageTabsFragment) {
                        currentFragment.switchPage(2)
                        currentFragment
                    } else {
                        MessageTabsFragment.newInstance(2)
                    }
                }
                "goodNotify" -> {
                    val goodNotifies = ChatManager.goodNotifies
                    val lastNotifyId = ChatManager.goodNotifyIds
                    val lastNotify = lastNotifyId.lastOrNull()?.let { goodNotifies[it] }
                    val time = lastNotify?.time ?: -1L
                    ChatManager.requestGoodNotifies(20, time, -1)
                    val currentFragment = getCurrentFragment()
                    if (currentFragment is MessageTabsFragment) {
                        currentFragment.switchPage(2)
                        currentFragment
                    } else {
                        MessageTabsFragment.newInstance(2)
                    }
                }
                "userMessage" -> {
                    val source = msg.extra["source"]
                    // A missing or non-numeric "source" becomes -1, which is still used as the
                    // session user id.
                    val sourceId = source?.toLongOrNull() ?: -1L
                    val lastIds = ChatManager.userMessageIdsBySource[sourceId] ?: emptyList()
                    val lastMsg = lastIds.lastOrNull()?.let { ChatManager.userMessages[it] }
                    val time = lastMsg?.time ?: -1L
                    ChatManager.requestUserMessages(sourceId, 20, time, -1)
                    val currentFragment = getCurrentFragment()
                    // The open chat is reused only when it is a type-0 session with the same user.
                    if (currentFragment is ChatSessionFragment && currentFragment.sessionType == 0 &&
                            currentFragment.fromUserId == sourceId) {
                        currentFragment
                    } else {
                        ChatSessionFragment.create(0, sourceId)
                    }
                }
                "userChat" -> {
                    // Without a numeric "fromUserId" the push counts as unhandled, so the guide
                    // may still show; a missing or invalid sessionType defaults to 0.
                    val fromUserId = msg.extra["fromUserId"]?.toLongOrNull() ?: return false
                    val sessionType = msg.extra["sessionType"]?.toIntOrNull() ?: 0
                    ChatManager.requestLastChat(sessionType, fromUserId)
                    val currentFragment = getCurrentFragment()
                    if (currentFragment is ChatSessionFragment && currentFragment.sessionType == sessionType &&
                            currentFragment.fromUserId == fromUserId) {
                        currentFragment
                    } else {
                        ChatSessionFragment.create(sessionType, fromUserId)
                    }
                }
                else -> null
            }
            if (fragment != null) {
                // A reused fragment is already added and is left as it is; a new one is added 300
                // ms later on the main looper. Either way true is returned.
                if (!fragment.isAdded) {
                    Handler(Looper.getMainLooper()).postDelayed({ addFragment(fragment) }, 300)
                }
                return true
            }
        } else if (StringUtils.isValidString(msg.extra["daily"])) {
            // A missing or non-numeric id returns false, and an unrecognised "daily" value falls
            // through to the false below.
            val id = msg.extra["id"]?.toLongOrNull() ?: return false
            when (msg.extra["daily"] ?: "") {
                "article" -> {
                    addFragment(ArticleDetailFragment.newInstance(id, -1))
                    return true
                }
                "video" -> {
                    addFragment(VideoDetailFragment.newInstance(id, -1))
                    return true
                }
                "platformLive" -> {
                    addFragment(LiveRoomFragment.newInstance(id))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the selected tab page, never a fragment stacked on top with addFragment.
     */
    private fun getCurrentPageFragment() = fragments[mBinding!!.viewPager.currentItem]

    private fun createTabClickListener(index: Int) = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            // Jumps without smooth scrolling; when the index differs from the current item,
            // onPageSelected then updates the buttons.
            mBinding!!.viewPager.setCurrentItem(index, false)
        }
    }

    private fun showUpdateDialog(data: ApkVersionData) {
        // versionDesc is added on a new line only when it is a valid string.
        val content = if (StringUtils.isValidString(data.versionDesc)) {
            "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u8bf7\u4e0b\u8f7d\u66f4\u65b0\n" + data.versionDesc
        } else {
            "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u8bf7\u4e0b\u8f7d\u66f4\u65b0"
        }

        DialogBuilder.newDialog(this)
                .setMessage(content)
                .setListener(object : DialogBuilder.OnDialogActionListener {
                    override fun onConfirm() {
                        DownloadService.enqueue(this@MainActivity, data.downLoadUrl, "\u66f4\u65b0", null)
                    }

                    override fun onCancel() {
                        // When updateInstall is 1, cancelling exits the app; any other value keeps
                        // the app running without the download.
                        if (data.updateInstall == 1) {
                            CrashApplication.exitApp()
                        }
                    }
                })
                .show()
    }

    private fun goToWelcome() {
        // The main screen finishes after starting the welcome screen, so Back from the welcome
        // screen does not return here.
        startActivityWithFade(WelActivity::class.java)
        finish()
    }

    private fun showOtherDeviceLogin() {
        val builder = DialogBuilder.newCancelableDialog(this)
        builder.setMessage("\u8d26\u53f7\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u9646\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55!")
                .setDialogId(EventCodes.LOGOUT)
                .setListener(confirmRestartListener)
                .show()
    }

    /**
     * Confirming posts LOGOUT on the message bus, and receiveEvent here then sends the user to the
     * welcome screen.
     */
    private val confirmRestartListener = object : DialogBuilder.OnDialogActionListener {
        override fun onConfirm() {
            MessageBus.postMessage(EventCodes.LOGOUT, 0, "", null)
        }
    }

    private fun openDaily(dailyData: DailyData?) {
        if (dailyData == null) return
        // Type 1 opens a video and type 0 opens an article, and both are checked before the
        // PlatformLiveData test, so a PlatformLiveData of type 0 or 1 opens a detail page; other
        // cases are ignored.
        if (dailyData.type == 1) {
            addFragment(VideoDetailFragment.newInstance(dailyData.id, -1))
        } else if (dailyData.type == 0) {
            addFragment(ArticleDetailFragment.newInstance(dailyData.id, -1))
        } else if (dailyData is PlatformLiveData) {
            addFragment(LiveRoomFragment.newInstance(dailyData.id))
        }
    }

    private fun updateTabState(index: Int) {
        // -1 is skipped; any other index must lie in 0..4, matching tabButtons.
        if (index == -1) return
        tabButtons[selectedTab].isEnabled = true
        selectedTab = index
        tabButtons[selectedTab].isEnabled = false
    }

    private fun showGuideIfFirstLogin(start: Boolean) {
        // The guide is added only while the current tab page is visible and the user's firstLogin
        // flag equals 1.
        if (!getCurrentPageFragment().isVisible) return
        val user = UserController.currentUser
        if (user.firstLogin == 1) {
            addFragment(InitGuideOneFragment())
        }
    }

}
