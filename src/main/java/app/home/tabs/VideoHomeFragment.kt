/*
 * Hosts a ViewPager of video pages with a scrolling title strip above it. Page 0 is always a
 * SimpleVideoFragment, followed by one VideoClassifyFragment for each classify in DailyCache whose
 * type is -1 or 1. refreshTabs brings the parallel fragments and titleViews lists in line with
 * classifies, reusing what exists and trimming extras, then attaches the adapter or notifies it.
 * Pager scrolling moves the strip cursor, selecting a page restyles the titles, and clicking a
 * title switches the page. The list is rebuilt from saved state on restore, then again on first
 * resume and on CLASSIFIES_UPDATED events.
 */
package app.home.tabs

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.account.DailyCache
import app.config.EventCodes
import app.daily.video.SimpleVideoFragment
import app.daily.video.VideoClassifyFragment
import app.databinding.ViewPagerBaseBinding
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.ClassifyData

class VideoHomeFragment : BindingFragment<ViewPagerBaseBinding>() {
    /**
     * -1 means nothing is selected yet, so the first selectTitle call finds no previous title to
     * reset.
     */
    var selectedIndex = -1
        private set
    val classifies = mutableListOf<ClassifyData>()
    private val titleViews = mutableListOf<TextView>()
    private val fragments = mutableListOf<BaseFragment>()
    private val pagerAdapter: FragmentStatePagerAdapter by lazy {
        // Reads the fragments list live, so refreshTabs must call notifyDataSetChanged after
        // changing it.
        object : FragmentStatePagerAdapter(childFragmentManager, 1) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(index: Int): Fragment {
                return fragments[index]
            }
        }
    }
    private val pageChangeListener: ViewPager.OnPageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The cursor takes a fractional position. For example, position 2 with offset 0.5
                // gives 2.5, halfway between titles 2 and 3.
                mBinding.cllTitles.setCursorPos(position + positionOffset)
            }

            override fun onPageSelected(position: Int) {
                selectTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
    }
    private val titleClickListener: DebouncedClickListener by lazy {
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A view that is no longer in titleViews gives -1 and is ignored. Setting
                // currentItem fires onPageSelected, which restyles the titles.
                val index = titleViews.indexOf(v)
                if (index < 0) {
                    return
                }
                mBinding.vpContent.currentItem = index
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_main_video

    override fun onBindingReady(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Each name is rebuilt into a ClassifyData from the toString output that
            // onSaveInstanceState stored.
            val names = savedInstanceState.getStringArray("classifies") ?: emptyArray()
            classifies.clear()
            names.forEach { classifies.add(ClassifyData(it)) }
            val classifyFragmentMap = mutableMapOf<Int, VideoClassifyFragment>()
            childFragmentManager.fragments.forEach {
                (it as? SimpleVideoFragment)?.let {
                    it.owner = this
                    // Inserted at the front so the leading page stays first, whatever order the
                    // child manager lists fragments in.
                    fragments.add(0, it)
                }
                (it as? VideoClassifyFragment)?.let {
                    it.owner = this
                    // Keyed by classifyId so restored pages can be matched to classifies. Any id
                    // without a match gets a fresh fragment below.
                    classifyFragmentMap[it.classifyId] = it
                }
            }
            classifies.forEach {
                fragments.add(classifyFragmentMap[it.id] ?: VideoClassifyFragment.newInstance(it.id).apply {
                    owner = this@VideoHomeFragment
                })
            }
            // If no SimpleVideoFragment was restored, refreshTabs inserts one at position 0.
            refreshTabs()
        }
        // The header height is the status bar height plus 96dp.
        mBinding.flHead.layoutParams.height = ScreenUtils.statusBarHeight + ScreenUtils.dpToPx(96f)
        mBinding.cllTitles.setColor(ResourceUtils.getColor(R.color.colorPrimary))
    }

    override fun onFirstResume() {
        // refresh titles
        classifies.clear()
        DailyCache.classifies.forEach {
            // Only classifies of type -1 or 1 get a tab.
            if (it.type == -1 || it.type == 1) {
                classifies.add(it)
            }
        }
        // After the rebuild, the pager's current page is styled and scrolled into view.
        refreshTabs()

        // select title
        selectTitle(mBinding.vpContent.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("classifies", Stream.of(classifies).map(ClassifyData::toString).collect(Collectors.toList())!!.toTypedArray())
    }

    override fun receiveEvent(msg: Message?) {
        // Events that arrive before the first resume are dropped, since onFirstResume rebuilds
        // from DailyCache anyway.
        if (!firstResumed) return
        when (msg?.type) {
            EventCodes.CLASSIFIES_UPDATED -> {
                // refresh titles
                classifies.clear()
                DailyCache.classifies.forEach {
                    if (it.type == -1 || it.type == 1) {
                        classifies.add(it)
                    }
                }
                refreshTabs()
            }
        }
    }

    override fun isStatusBarVisible(): Boolean = false

    private fun refreshTabs() {
        // fragments
        if (fragments.size > 0) {
            // A missing leading page is inserted ahead of the others, which shifts every other
            // fragment up by one.
            if (fragments[0] !is SimpleVideoFragment) {
                fragments.add(0, SimpleVideoFragment().apply { owner = this@VideoHomeFragment })
            }
        } else {
            fragments.add(SimpleVideoFragment().apply { owner = this@VideoHomeFragment })
        }
        if (titleViews.size > 0) {
            // Title 0 always carries the fixed label of the leading page.
            titleViews.get(0).setText("推荐")
        } else {
            addTitleView("推荐")
        }
        classifies.forEachIndexed { index, data ->
            val pagerIndex = index + 1
            if (fragments.size > pagerIndex) {
                // Anything other than a classify fragment in this slot is pushed later by the
                // insert. An existing classify fragment is reused and simply pointed at the new
                // id.
                if (fragments[pagerIndex] !is VideoClassifyFragment) {
                    fragments.add(pagerIndex, VideoClassifyFragment.newInstance(data.id).apply {
                        this.owner = this@VideoHomeFragment
                        this.classifyId = data.id
                    })
                } else {
                    val item = fragments[pagerIndex]
                    (item as VideoClassifyFragment).classifyId = data.id
                }
            } else {
                fragments.add(VideoClassifyFragment.newInstance(data.id).apply {
                    this.owner = this@VideoHomeFragment
                    this.classifyId = data.id
                })
            }
            if (titleViews.size > pagerIndex) {
                titleViews[pagerIndex].text = data.classifyName
            } else {
                addTitleView(data.classifyName)
            }
        }
        // Everything past this index is surplus. With 3 classifies and 6 titles, startIndex is 4,
        // and the loop drops the last title twice.
        val startIndex = 1 + classifies.size
        for (index in startIndex until titleViews.size) {
            mBinding.cllTitles.removeView(titleViews.removeAt(titleViews.size - 1))
        }
        for (index in startIndex until fragments.size) {
            fragments.removeLast()
        }
        // pager
        if (mBinding.vpContent.adapter != pagerAdapter) {
            // Keeps up to three pages on each side of the current one alive.
            mBinding.vpContent.offscreenPageLimit = 3
            mBinding.vpContent.adapter = pagerAdapter
            mBinding.vpContent.addOnPageChangeListener(pageChangeListener)
        } else {
            pagerAdapter.notifyDataSetChanged()
        }
    }

    private fun addTitleView(name: String) {
        // Each title is added to both the strip and titleViews, so list indices line up with pager
        // positions.
        val titleView = TextView(mContext)
        titleView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            leftMargin = ScreenUtils.dpToPx(10f)
            rightMargin = ScreenUtils.dpToPx(10f)
        }
        titleView.text = name
        titleView.textSize = 14f
        titleView.typeface = Typeface.DEFAULT
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        // One shared listener serves every title and maps the clicked view back to its index.
        titleView.setOnClickListener(titleClickListener)
        titleView.setTextColor(ResourceUtils.getColorStateList2(R.color.tab_title_color))
        mBinding.cllTitles.addView(titleView)
        titleViews.add(titleView)
    }

    private fun selectTitle(index: Int) {
        // An out-of-range index is ignored, for example when no titles exist yet.
        if (index < 0 || index >= titleViews.size) {
            return
        }

        titleViews.getOrNull(selectedIndex)?.let {
            it.isEnabled = true
            it.textSize = 14f
            it.typeface = Typeface.DEFAULT
        }

        selectedIndex = index

        titleViews.getOrNull(index)?.let {
            // The selected title is disabled, so it does not receive clicks. It is enabled again
            // once another title is selected.
            it.isEnabled = false
            it.textSize = 18f
            it.typeface = Typeface.DEFAULT_BOLD

            // keep the neighbouring titles visible as well
            var startX = if (index > 0) {
                titleViews[index - 1].left
            } else {
                it.left
            }
            var endX = if (index < titleViews.size - 1) {
                titleViews[index + 1].right
            } else {
                it.right
            }

            // add margin
            startX -= ScreenUtils.dpToPx(10f)
            endX += ScreenUtils.dpToPx(10f)

            // update scrollView
            if (startX < mBinding.hsTitles.scrollX) {
                mBinding.hsTitles.smoothScrollTo(startX, 0)
            } else if (endX > mBinding.hsTitles.scrollX + mBinding.hsTitles.width) {
                mBinding.hsTitles.smoothScrollTo(endX - mBinding.hsTitles.width, 0)
            }
        }
    }
}
