/*
 * Hosts a ViewPager of ReservationItemFragment tabs, one per entry in createTypes, under a header
 * whose back button leaves the screen. On a rebuild from saved state it reuses the tab fragments
 * the child FragmentManager already restored, keyed by contentType, and sets itself as their
 * callback again, creating new ones only for types with no restored fragment. The adapter reads
 * straight from tabFragments, so the list is filled before the adapter is set on the pager.
 */
package app.reservation

import androidx.fragment.app.FragmentStatePagerAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.R
import app.databinding.HeadPagerBinding
import app.ui.HeadHelper
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import com.ixtetec.framework.view.UIHead

class ReservationTabFragment : BindingFragment<HeadPagerBinding>() {

    /**
     * Tab fragments in pager order; filled once in onBindingReady.
     */
    private val tabFragments = ArrayList<BaseFragment>()

    private val tabAdapter by lazy {
        // Uses the child manager so the tab fragments belong to this fragment and are restored
        // with it.
        object : FragmentStatePagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                return tabFragments[position]
            }

            override fun getCount(): Int {
                return tabFragments.size
            }
        }
    }

    private val pageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_user_order

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // Each value is one tab's content type; with a single entry the pager shows one list.
        val createTypes = arrayOf(2)

        // 处理状态重建
        val existsFragments = LinkedHashMap<Int, BaseFragment>().apply {
            if (savedInstanceState != null) {
                // Restored children come back without their callback field, so it is set again
                // here before they handle clicks.
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is ReservationItemFragment) {
                        fragment.callback = this@ReservationTabFragment
                        put(fragment.contentType, fragment)
                    }
                }
            }
        }

        // 创建所有列表的 Fragment
        for (type in createTypes) {
            // Reusing the restored fragment keeps one instance per type rather than adding a fresh
            // copy beside it.
            val f = existsFragments[type] ?: run {
                ReservationItemFragment.newInstance(type).also {
                    it.callback = this@ReservationTabFragment
                }
            }
            tabFragments.add(f)
        }

        binding.headView.setTitle("我的预约")
        binding.headView.listener = object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onItemClick(view: android.view.View?) {
                // click event callback (no-op)
            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }
        }

        binding.pager.apply {
            // A limit equal to the tab count keeps every tab alive while paging.
            offscreenPageLimit = tabFragments.size
            adapter = tabAdapter
            addOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onFirstResume() {

    }
}
