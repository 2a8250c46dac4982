package app.home.tabs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.R
import app.account.ChatManager
import app.account.UserController
import app.chat.item.MessageTabsFragment
import app.config.EventCodes
import app.config.ServerConfig
import app.databinding.RefreshListBinding2
import app.dialog.DialogBuilder
import app.download.ImageLoader
import app.expert.profile.ExpertProfileFragment
import app.expert.profile.IdentityFragment
import app.faq.cell.FaqClassifyListFragment
import app.faq.cell.ServiceContactFragment
import app.favorites.FavoritesFragment
import app.message.Message
import app.reservation.ReservationTabFragment
import app.result.WebFragment
import app.ui.base.BindingFragment
import app.ui.expert.UserInfoFragment
import app.ui.listener.DebouncedClickListener
import app.ui.settings.SettingsPage
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import com.ixtetec.data.UserCertification
import com.ixtetec.framework.view.refresh.RefreshBaseView
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Fragment for the "mine" tab. It shows the current user's avatar, name, identity label and
 * certification state from UserController, plus an unread-message badge. Its entry rows push other
 * fragments through one shared click listener, and pull-to-refresh reloads user and notification
 * data.
 */
class MineFragment : BindingFragment<RefreshListBinding2>() {

    /**
     * Single-thread scheduler that only drives the hourly greeting task started in onBindingReady;
     * onDestroy shuts it down.
     */
    val executor by lazy { ScheduledThreadPoolExecutor(1) }
    /**
     * One debounced listener serves every clickable view registered in onBindingReady. It
     * dispatches by comparing the clicked view's identity against the binding's views, so a view
     * that matches no branch does nothing.
     */
    val clickListener by lazy {
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (v == mBinding.moreIcon) {
                    pushFragment(MessageTabsFragment.newInstance(0))
                } else if (v == mBinding.rootLayout) {
                    openIdentityPage()
                } else if (v == mBinding.tvUserCertification) {
                    // With no certification record the click does nothing. Certification 1 shows
                    // its reason in a dialog, and any other value reopens the identity page.
                    UserController.certification.value?.let {
                        if (it.certification == 1) {
                            DialogBuilder.newDialog(mActivity).setMessage(it.reason).show()
                        } else {
                            openIdentityPage()
                        }
                    }
                } else if (v == mBinding.lyEditInfo.root) {
                    pushFragment(IdentityFragment.newInstance(false))
                } else if (v == mBinding.lyOrder.root) {
                    pushFragment(ReservationTabFragment())
                } else if (v == mBinding.lyCollection.root) {
                    pushFragment(FavoritesFragment())
                } else if (v == mBinding.lyActivity.root) {
                    // The second argument is the page title, the same text used for this row's
                    // label.
                    pushFragment(WebFragment.newInstance(ServerConfig.historyActivityListUrl, "参赛历史"))
                } else if (v == mBinding.lyHelp.root) {
                    pushFragment(FaqClassifyListFragment())
                } else if (v == mBinding.lySetting.root) {
                    pushFragment(SettingsPage())
                } else if (v == mBinding.lyFaq.root) {
                    pushFragment(ServiceContactFragment())
                }
            }

        }
    }

    /**
     * Runs on pull-to-refresh. It requests fresh user info and counts, the first chat-list page of
     * 20, and 20 more good and comment notifications each.
     */
    fun reloadNotifications() {
        UserController.getUserInfo(null)
        UserController.fetchUserMain()
        // The cached chat ids are emptied before page 0 is requested, not after.
        ChatManager.chatListIds.clear()
        ChatManager.requestChatListPage(0, 20)
        // The time of the cached entry for the last stored id is sent; when no ids are stored, or
        // that id has no entry, -1L goes instead. The comment notifications below follow the same
        // rule.
        val lastGoodNoti = ChatManager.goodNotifyIds.lastOrNull()?.let { ChatManager.goodNotifies[it] }
        ChatManager.requestGoodNotifies(20, lastGoodNoti?.time ?: -1L, -1L)
        val lastCommentNoti = ChatManager.commentNotifyIds.lastOrNull()?.let { ChatManager.commentNotifies[it] }
        ChatManager.requestCommentNotifies(20, lastCommentNoti?.time ?: -1L, -1L)
    }

    /**
     * Rebuilds the header from UserController.currentUser and the current certification. It sets
     * the avatar, the badge and the entry visibilities, then lays out the name with the identity
     * label and positions tvUserIdentity relative to that text.
     */
    fun updateUserInfo() {
        val user = UserController.currentUser
        if (StringUtils.isValidString(user.userImg)) {
            ImageLoader.loadImage(mBinding.avatarView, user.userImg)
        } else {
            mBinding.avatarView.setImageResource(R.drawable.avatar_placeholder)
        }
        // Certification 1 gives the red "review failed" text; any other value gives the neutral
        // "under review" text.
        val cert = UserController.certification.value
        if (cert != null) {
            mBinding.tvUserCertification.visibility = View.VISIBLE
            val str = if (cert.certification == 1) {
                mBinding.tvUserCertification.setTextColor(ResourceUtils.getColor2(R.color.certified))
                "专家信息审核不通过"
            } else {
                mBinding.tvUserCertification.setTextColor(ResourceUtils.getColor2(R.color.text_normal))
                "专家信息审核中"
            }
            mBinding.tvUserCertification.text = SpanUtils.of(str).setUnderline().create()
            // INVISIBLE keeps the tag's space in the layout while the certification's identity
            // differs from the user's.
            mBinding.tvUserIdentity.visibility = if (user.userIdentity != cert.userIdentity) View.INVISIBLE else View.VISIBLE
        } else {
            mBinding.tvUserCertification.visibility = View.GONE
            mBinding.tvUserIdentity.visibility = View.VISIBLE
        }
        // Profile completion is offered to identities 7 and -1 while no certification exists
        if ((user.userIdentity == -1 || user.userIdentity == 7) && UserController.certification.value == null) {
            mBinding.lyEditInfo.root.visibility = View.VISIBLE
        } else {
            mBinding.lyEditInfo.root.visibility = View.GONE
        }
        // The competition-history entry appears only for identities 0, 1, 3 and 4.
        if (user.userIdentity == 0 || user.userIdentity == 1
            || user.userIdentity == 4 || user.userIdentity == 3
        ) {
            mBinding.lyActivity.root.visibility = View.VISIBLE
        } else {
            mBinding.lyActivity.root.visibility = View.GONE
        }

        // Identities 3 and 4 share one label; -1 and any value not listed fall to the visitor
        // label.
        val labelStr = when (user.userIdentity) {
            0 -> "学生"
            1 -> "家长"
            2 -> "老师"
            3, 4 -> "专家"
            5 -> "学校"
            6 -> "科研机构"
            7 -> "其它"
            else -> "游客"
        }

        val nameStr = user.userName
        // padding is the identity tag's horizontal padding; paintSpace receives the width of one
        // space in the name's paint.
        val padding = mBinding.tvUserIdentity.paddingStart + mBinding.tvUserIdentity.paddingEnd
        val paintSpace = FloatArray(1).apply {
            mBinding.tvUserName.paint.getTextWidths(" ", this)
        }
        mBinding.tvUserIdentity.text = labelStr

        // Enough spaces to cover the identity label's horizontal padding
        val space = " ".padStart(((padding.toFloat() / paintSpace.sum())).toInt() + 1)


        // The label is appended to the name so the measured text ends where the tag's text should
        // sit.
        var str = nameStr + space + labelStr
        // Available width is the smaller screen dimension minus 206dp.
        val width = ScreenUtils.screenMinSize - ScreenUtils.dpToPx(206f)
        // This layout is only measured, never drawn. Its line count and line widths decide
        // truncation and the tag's margins.
        val layout = StaticLayout(
            str, 0, str.length, mBinding.tvUserName.paint, width,
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
        )
        // dataW starts as the last line's width; tagWidth is the label measured in the tag's own
        // paint plus its padding.
        var dataW = layout.getLineWidth(layout.lineCount - 1)
        val tagWidth = mBinding.tvUserIdentity.paint.measureText(labelStr) + padding
        // Text longer than two lines is cut to two lines that end in "...", the spaces and the
        // label.
        if (layout.lineCount > 2) {
            val omittedStr = "...${space}${labelStr}"
            var spanWidth = mBinding.tvUserName.paint.measureText(omittedStr)
            // getLineEnd is exclusive, so offset is the index of the second line's last character.
            var offset = layout.getLineEnd(1) - 1
            // Drop characters from the end of the second line until the ellipsis suffix fits
            if (offset >= 0) {
                var end = offset
                var index = 0
                while (true) {
                    // Characters are taken off backwards from offset until their summed width
                    // covers the suffix width or index reaches the string start. For example, with
                    // a 60px suffix and 20px characters, three are removed, spanWidth ends at 0,
                    // and offset moves back by 3.
                    mBinding.tvUserName.paint.getTextWidths(str.substring(offset - index, offset - index + 1), paintSpace)
                    spanWidth -= paintSpace.sum()
                    end--
                    if (spanWidth <= 0 || index == offset) {
                        offset = end
                        break
                    }
                    index++
                }
            }
            // Keeps characters 0..offset; when the loop ran down to the string start, offset is -1
            // and the kept part is empty.
            str = str.substring(0, offset + 1) + omittedStr
            dataW = spanWidth + layout.getLineWidth(1)
        }
        // The trailing spaces and label are cut off and appended again as one span, so only they
        // take the label colour.
        mBinding.tvUserName.text = SpanUtils.of(str.substring(0, str.length - labelStr.length - space.length))
            .append(space + labelStr).setForegroundColor(ResourceUtils.getColor2(R.color.name_label))
            .create()
        mBinding.tvUserName.movementMethod = LinkMovementMethod.getInstance()
        (mBinding.tvUserIdentity.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The top margin is 19dp when the name wraps, else 9.5dp. marginStart places the tag's
            // end at the text's end, for example 300 − 80 = 220px, and is 0 when the tag is wider.
            topMargin = ScreenUtils.dpToPx(if (layout.lineCount > 1) 19f else 9.5f)
            marginStart = max(0.0f, if (dataW > tagWidth) dataW - tagWidth else 0.0f).toInt()
        }
        // Setting the params again makes the view request layout with the changed margins.
        mBinding.tvUserIdentity.layoutParams = mBinding.tvUserIdentity.layoutParams
    }

    /**
     * The badge sums messages, likes and comments; 100 or more shows "99+", and zero hides it
     * while keeping its space.
     */
    fun updateMessageCount() {
        val userMain = UserController.userMain
        val count = userMain.messageNum + userMain.goodNotifyNum + userMain.commentNotifyNum
        mBinding.tvMsgNum.text = if (count < 100) count.toString() else "99+"
        mBinding.tvMsgNum.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_mine
    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    /**
     * The first resume fills the header and badge from whatever UserController already holds.
     */
    override fun onFirstResume() {
        updateUserInfo()
        updateMessageCount()
    }

    /**
     * shutdownNow cancels the repeating greeting task so it stops posting view updates.
     */
    override fun onDestroy() {
        executor.shutdownNow()
        super.onDestroy()
    }

    /**
     * Events are dropped until the first resume has bound the views. USER_INFO_CHANGED finishes
     * the pull-to-refresh, passing whether arg is 0, then redraws the header.
     */
    override fun receiveEvent(event: Message?) {
        if (!firstResumed) {
            return
        }
        when (event?.type) {
            EventCodes.USER_INFO_CHANGED -> {
                mBinding.refreshView.finishRefresh(event.arg == 0)
                updateUserInfo()
            }
            EventCodes.MESSAGE_COUNT_CHANGED -> updateMessageCount()
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // Header height is the status bar height plus 53dp.
        mBinding.flHead.layoutParams.height = ScreenUtils.statusBarHeight + ScreenUtils.dpToPx(53f)

        mBinding.moreIcon.setOnClickListener(clickListener)
        mBinding.rootLayout.setOnClickListener(clickListener)
        mBinding.lyEditInfo.root.setOnClickListener(clickListener)
        mBinding.lyOrder.root.setOnClickListener(clickListener)
        mBinding.lyCollection.root.setOnClickListener(clickListener)
        mBinding.lyActivity.root.setOnClickListener(clickListener)
        mBinding.lyHelp.root.setOnClickListener(clickListener)
        mBinding.lySetting.root.setOnClickListener(clickListener)
        mBinding.lyFaq.root.setOnClickListener(clickListener)
        mBinding.tvUserCertification.setOnClickListener(clickListener)
        mBinding.lyEditInfo.ivIcon.setImageResource(R.drawable.mine_icon_edit)
        mBinding.lyOrder.ivIcon.setImageResource(R.drawable.mine_icon_order)
        mBinding.lyCollection.ivIcon.setImageResource(R.drawable.mine_icon_collection)
        mBinding.lyActivity.ivIcon.setImageResource(R.drawable.mine_icon_activity)
        mBinding.lyHelp.ivIcon.setImageResource(R.drawable.mine_icon_help)
        mBinding.lySetting.ivIcon.setImageResource(R.drawable.mine_icon_setting)
        mBinding.lyFaq.ivIcon.setImageResource(R.drawable.mine_icon_faq)
        mBinding.lyEditInfo.tvTitle.text = "完善资料"
        mBinding.lyOrder.tvTitle.text = "我的预约"
        mBinding.lyCollection.tvTitle.text = "我的收藏"
        mBinding.lyActivity.tvTitle.text = "参赛历史"
        mBinding.lyHelp.tvTitle.text = "使用帮助"
        mBinding.lySetting.tvTitle.text = "系统设置"
        mBinding.lyFaq.tvTitle.text = "在线客服"

        mBinding.refreshView.setRefreshListener(object : RefreshBaseView.RefreshListener {
            override fun onRefresh() {
                // The refresh state is reset here; the refresh itself finishes when
                // USER_INFO_CHANGED arrives in receiveEvent.
                mBinding.refreshView.resetRefreshState()

                reloadNotifications()
            }
        })

        // Repeats updateUserInfo's badge and entry-visibility rules on each certification change,
        // but leaves the name and tvUserIdentity alone. It reads the LiveData's current value
        // instead of the argument.
        UserController.certification.observe(viewLifecycleOwner, object : Observer<UserCertification?> {
            override fun onChanged(t: UserCertification?) {
                val cert = UserController.certification.value
                if (cert != null) {
                    mBinding.tvUserCertification.visibility = View.VISIBLE
                    mBinding.tvUserCertification.text = if (cert.certification == 1) {
                        mBinding.tvUserCertification.setTextColor(ResourceUtils.getColor2(R.color.certified))
                        "专家信息审核不通过"
                    } else {
                        mBinding.tvUserCertification.setTextColor(ResourceUtils.getColor2(R.color.text_normal))
                        "专家信息审核中"
                    }.let {
                        SpanUtils.of(it)
                            .setUnderline().create()
                    }
                } else {
                    mBinding.tvUserCertification.visibility = View.GONE
                }

                if ((UserController.currentUser.userIdentity == 7 || UserController.currentUser.userIdentity == -1) && UserController.certification.value == null) {
                    mBinding.lyEditInfo.root.visibility = View.VISIBLE
                } else {
                    mBinding.lyEditInfo.root.visibility = View.GONE
                }

                if (UserController.currentUser.userIdentity == 0 || UserController.currentUser.userIdentity == 1
                    || UserController.currentUser.userIdentity == 4 || UserController.currentUser.userIdentity == 3
                ) {
                    mBinding.lyActivity.root.visibility = View.VISIBLE
                } else {
                    mBinding.lyActivity.root.visibility = View.GONE
                }
            }
        })

        // Runs at once and then every 3600 seconds on the executor thread. The text update is
        // posted to the main looper, building the greeting from the server time's AM/PM marker.
        executor.scheduleAtFixedRate({
            Handler(Looper.getMainLooper()).post {
                mBinding.tvTips.text = "Hi,${TimeUtils.formatTimeDefault("a", TimeUtils.getServerTime())}好"
            }
        }, 0, 3600, TimeUnit.SECONDS)
    }

    /**
     * The certification's identity wins when present, else the user's. Identities 3 and 4 open the
     * expert profile; all others open user info.
     */
    fun openIdentityPage() {
        val identity = UserController.certification.value?.userIdentity ?: UserController.currentUser.userIdentity
        if (identity == 3 || identity == 4) {
            pushFragment(ExpertProfileFragment.newInstance(false, null))
        } else {
            pushFragment(UserInfoFragment())
        }
    }
}
