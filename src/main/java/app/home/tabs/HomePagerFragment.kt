/*
 * Hosts a one-page ViewPager whose only page is a DailyFeedFragment, kept in the fragments list
 * that the lazily built adapter reads. On a state restore, onBindingReady reuses the feed fragment
 * that the child FragmentManager already recreated. onFirstResume then rebuilds the page list and
 * records the pager's current position.
 */
package app.home.tabs

import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixtetec.app.R
import app.databinding.BasePagerBinding
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.util2.ScreenUtils
import app.daily.feed.DailyFeedFragment

class HomePagerFragment : BindingFragment<BasePagerBinding>() {


    /**
     * Last position accepted by selectPage; stays -1 until a page is selected.
     */
    private var selectedIndex = -1

    private val fragments = mutableListOf<BaseFragment>()

    /**
     * Built on first access, so the adapter comparison in refreshPages is what creates it.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    private val adapterLazy : Lazy<FragmentStatePagerAdapter> = lazy {
        object : FragmentStatePagerAdapter(childFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int)= fragments[position]
            override fun getCount() = fragments.size
        }
    }

    private val pagerAdapter : FragmentStatePagerAdapter
        get() {
            return adapterLazy.value
        }

    private val pageListenerLazy : Lazy<ViewPager.OnPageChangeListener> = lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                selectPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    private val pageListener : ViewPager.OnPageChangeListener
        get() {
            return pageListenerLazy.value
        }

    /**
     * refreshPages runs first so the pager has its adapter and the range check in selectPage sees
     * a non-empty page list.
     */
    override fun onFirstResume() {
        refreshPages()
        selectPage(mBinding.vpContent.currentItem)
    }

    override fun receiveEvent(message: Message?) {
        if(!firstResumed) return
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {

        // Each DailyFeedFragment found gets its callback pointed at this fragment, but only the
        // last one found is kept as the page.
        if (null != savedInstanceState) {

            var dailyFeed : DailyFeedFragment? = null
            childFragmentManager.fragments.forEach {
                if(it is DailyFeedFragment){
                    dailyFeed = it
                    dailyFeed?.callback = this
                }
            }

            if(dailyFeed != null)
                fragments.add(0,dailyFeed!!)

            refreshPages()
        }

        // The header covers the status bar height plus a 53dp bar.
        mBinding.flHead.layoutParams.height = ScreenUtils.statusBarHeight + ScreenUtils.dpToPx(53f)

    }

    /**
     * Puts a DailyFeedFragment at index 0 and then trims the list to exactly one page. On a
     * restore this runs twice: the first call attaches the adapter and listener, and the second
     * only notifies the adapter, so the listener is added once.
     */
    private fun refreshPages() {

        // head node
        if(fragments.isNotEmpty()){
            if(fragments[0] !is DailyFeedFragment){
                val f = DailyFeedFragment()
                f.callback = this
                fragments.add(0,f)
            }
        }else{
            val f = DailyFeedFragment()
            f.callback = this
            fragments.add(f)
        }

        while(1 < fragments.size){
            fragments.removeAt(fragments.size -1)
        }

        if(mBinding.vpContent.adapter != pagerAdapter){
            mBinding.vpContent.offscreenPageLimit = 3
            mBinding.vpContent.adapter = pagerAdapter
            mBinding.vpContent.addOnPageChangeListener(pageListener)
        }else{
            pagerAdapter.notifyDataSetChanged()
        }

    }

    private fun selectPage(index:Int) {

        // Out-of-range positions are ignored and the previous selectedIndex is kept.
        if(index < 0 || index >= fragments.size) return

        selectedIndex = index
    }

    override fun isStatusBarVisible(): Boolean =
        false
    override fun getLayoutId(): Int =
        R.layout.fragment_main_live

}
