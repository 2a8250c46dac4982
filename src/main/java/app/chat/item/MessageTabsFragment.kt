/*
 * Builds three child pages inside a ViewPager and keeps a row of tab labels and unread badges in
 * step with it. A tab tap changes the pager page, and the pager's selection callback moves the
 * highlight, so swipes and taps end in the same state. Badge counts come from
 * UserController.userMain. They are refreshed on each MESSAGE_NUM_CHANGED event, which shares its
 * value with USER_MAIN.
 */
package app.chat.item

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.R
import app.account.UserController
import app.config.EventCodes
import app.databinding.ProfileHeaderBinding4
import app.message.Message
import app.ui.HeadHelper
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import com.ixtetec.framework.view.UIHead

/**
 * Message centre. Tab views, unread badges, pager pages and page numbers share one index: 0
 * conversations, 1 comment notices, 2 like notices.
 */
class MessageTabsFragment : BindingFragment<ProfileHeaderBinding4>() {

    companion object {
        @JvmStatic
        fun newInstance(page: Int): MessageTabsFragment {
            return MessageTabsFragment().apply {
                arguments = Bundle().apply {
                    putInt("page", page)
                }
            }
        }
    }

    /**
     * All three lists are filled in onBindingReady in index order, and the code relies on them
     * staying aligned.
     */
    private val pages = ArrayList<BaseFragment>()
    private val tabViews = ArrayList<TextView>()
    private val badgeViews = ArrayList<TextView>()

    /**
     * Reads pages on every call, so pages must be filled before this adapter is attached. Only
     * the shown page is resumed, so each page's first resume (which marks its notices read) runs
     * when the user opens it.
     */
    private val pagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return pages[position]
            }

            override fun getCount(): Int {
                return pages.size
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            selectTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private val tabClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // indexOf gives -1 for a view that is not one of the tabs.
            val tabIndex = tabViews.indexOf(v)
            if (tabIndex < 0) return
            switchPage(tabIndex)
        }
    }

    /**
     * Shows the given page; the tab highlight follows once the pager reports it.
     */
    fun switchPage(page: Int) {
        mBinding.pager.currentItem = page
    }

    private fun selectTab(index: Int) {
        for (i in tabViews.indices) {
            // Exactly one tab is selected; an index outside 0..2 clears them all.
            tabViews[i].isSelected = i == index
        }
    }

    /**
     * Badges show the unread counts of userMain and hide at zero.
     */
    private fun updateBadges() {
        val userMain = UserController.userMain
        // The order must match badgeViews: messageNum 3 with the other counts at 0 shows "3" on
        // the conversation badge and hides the other two. INVISIBLE keeps their space.
        val counts = arrayOf(userMain.messageNum, userMain.commentNotifyNum, userMain.goodNotifyNum)
        for (i in badgeViews.indices) {
            badgeViews[i].visibility = if (counts[i] > 0) View.VISIBLE else View.INVISIBLE
            badgeViews[i].text = counts[i].toString()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_message
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // After a restore the child fragment manager already holds the pages, with no listener.
        var chatList: ChatListFragment? = null
        var commentNotify: CommentNotifyFragment? = null
        var goodNotify: GoodNotifyFragment? = null
        if (savedInstanceState != null) {
            // Reusing these keeps pages pointing at the instances the pager actually shows, so
            // they get the listener below rather than new copies being made.
            for (fragment in childFragmentManager.fragments) {
                when (fragment) {
                    is ChatListFragment -> chatList = fragment
                    is CommentNotifyFragment -> commentNotify = fragment
                    is GoodNotifyFragment -> goodNotify = fragment
                }
            }
        }
        // The listener is set on every run, on new and restored pages alike.
        pages.add((chatList ?: ChatListFragment()).apply { listener = this@MessageTabsFragment })
        pages.add((commentNotify ?: CommentNotifyFragment()).apply { listener = this@MessageTabsFragment })
        pages.add((goodNotify ?: GoodNotifyFragment()).apply { listener = this@MessageTabsFragment })

        mBinding.headView.setTitle("消息")
        mBinding.headView.listener = object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }

            override fun onItemClick(view: View?) {}
        }
        tabViews.add(mBinding.tabSecond)
        tabViews.add(mBinding.tabThird)
        tabViews.add(mBinding.tabFourth)
        tabViews.forEach { it.setOnClickListener(tabClickListener) }
        // Added in the order conversations, comments, likes, matching the counts array in
        // updateBadges.
        badgeViews.add(mBinding.tabSixth)
        badgeViews.add(mBinding.tabFirst)
        badgeViews.add(mBinding.tabFifth)
        updateBadges()

        // A limit equal to the page count keeps all three page views alive, while the adapter
        // still resumes only the page on screen.
        mBinding.pager.offscreenPageLimit = pages.size
        // First access to the lazy adapter happens here, after pages is filled.
        mBinding.pager.adapter = pagerAdapter
        mBinding.pager.addOnPageChangeListener(pageChangeListener)
        if (savedInstanceState == null) {
            // After a restore the pager keeps the page it had, so the argument is not applied
            // again.
            mBinding.pager.currentItem = arguments?.getInt("page") ?: 0
        }
        // Applied directly as well, so the highlight is right even when no page change is
        // reported, as when the pager opens on page 0.
        selectTab(mBinding.pager.currentItem)
    }

    override fun onFirstResume() {
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(message: Message) {
        if (message.type == EventCodes.MESSAGE_NUM_CHANGED) {
            // Other event types are ignored.
            updateBadges()
        }
    }
}
