/*
 * Hosts three favorites lists in a ViewPager, with one TextView per tab and a sliding cursor under
 * the titles. Pages, tab views and type values share one index: tab i shows the
 * FavoriteListFragment created with type i. Swiping moves the cursor and selects the tab. Clicking
 * a tab sets the pager's current item, which reaches selectTab through the page-change listener.
 * On recreation it reuses the list fragments already restored by the child fragment manager and
 * reattaches itself as their listener.
 */
package app.favorites

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.R
import app.databinding.CursorTabsBinding
import app.ui.HeadHelper
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import com.ixtetec.framework.view.UIHead

class FavoritesFragment : BindingFragment<CursorTabsBinding>() {
    /**
     * Parallel to tabViews: the same index names the page and its title view.
     */
    private val tabs = ArrayList<BaseFragment>()
    private val tabViews = ArrayList<TextView>()
    /**
     * Stays -1 until the first selectTab; getOrNull tolerates that value.
     */
    private var selectedIndex = -1
    private val pagerAdapter: FragmentStatePagerAdapter by lazy {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        object : FragmentStatePagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                return tabs[position]
            }

            override fun getCount(): Int {
                return tabs.size
            }
        }
    }
    private val pageChangeListener: ViewPager.OnPageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, v: Float, i2: Int) {
                // The fractional position slides the cursor between titles, e.g. page 1 scrolled
                // halfway gives 1.5.
                mBinding.cllTitles.cursorPos = position + v
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        }
    }
    private val tabClickListener: View.OnClickListener by lazy {
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // 实现tab的点击
                val tabIndex = tabViews.indexOf(v)
                // Views not registered in tabViews give -1 and are ignored; a valid index only
                // moves the pager, and the tab state follows via onPageSelected.
                if (tabIndex < 0) return
                mBinding.vpContent.currentItem = tabIndex
            }
        }
    }

    /**
     * The selected tab is marked by disabling its view, which also stops it being clicked again;
     * out-of-range indexes are ignored.
     */
    fun selectTab(index: Int) {
        if (index < 0 || index >= tabViews.size) return
        //取消之前的，设置新选项
        tabViews.getOrNull(selectedIndex)?.isEnabled = true
        selectedIndex = index
        tabViews.getOrNull(selectedIndex)?.isEnabled = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_collection
    }

    override fun onFirstResume() {
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // 寻找已创建的 fragment
        val mapTypeFragment: MutableMap<Int, Fragment?> = LinkedHashMap()
        // Only after recreation: the child manager has restored the old pages, but listener is a
        // plain field that is not restored, so it is set again here, and each page is keyed by its
        // saved type.
        savedInstanceState?.let {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is FavoriteListFragment) {
                    fragment.listener = this
                    mapTypeFragment[fragment.type] = fragment
                }
            }
        }

        // 创建 fragment
        for (i in 0 .. 2) {
            // A restored fragment for slot i is reused, otherwise a new one with type i is
            // created, so a restored state does not gain duplicate pages.
            val fragment = mapTypeFragment[i] as? BaseFragment? ?: FavoriteListFragment.newInstance(i).apply {
                listener = this@FavoritesFragment
            }
            tabs.add(fragment)
        }
        mBinding.cllTitles.color = ResourceUtils.getColor2(R.color.tab_nor_bg)
        mBinding.cllTitles.cursorWidth = ScreenUtils.dpToPx(30f)
        mBinding.header.setTitle("我的收藏")
        mBinding.header.listener = object : UIHead.HeadListener {
            override fun onClose() {
                HeadHelper.applyHead(this)
            }

            override fun onBack() {
                navigateBack()
            }

            override fun onItemClick(p0: View?) { }
        }
        mBinding.tvArticle.setOnClickListener(tabClickListener)
        mBinding.tvVideo.setOnClickListener(tabClickListener)
        mBinding.tvPlatformLive.setOnClickListener(tabClickListener)
        // Added in the same order as tabs, so indexes 0, 1 and 2 match the pages.
        tabViews.add(mBinding.tvArticle)
        tabViews.add(mBinding.tvVideo)
        tabViews.add(mBinding.tvPlatformLive)

        // 初始化 viewpager
        mBinding.vpContent.offscreenPageLimit = tabs.size
        mBinding.vpContent.adapter = pagerAdapter
        mBinding.vpContent.addOnPageChangeListener(pageChangeListener)
        // The initial page does not fire onPageSelected, so the tab state is set here; after a
        // restore the current item may not be 0.
        selectTab(mBinding.vpContent.currentItem)
    }

    override fun usesEventBus(): Boolean {
        return false
    }
}
