/*
 * Builds a scrollable row of title TextViews above a ViewPager. Page 0 is a LiveListFragment under
 * a fixed title, followed by one classify list page for each ClassifyData taken from DailyCache.
 * refreshTabs reconciles the fragments list and titleViews by index, so entry i of each describes
 * the same page. The adapter reads fragments, title clicks move the pager, and pager callbacks
 * move the cursor and restyle the selected title. Classifies are saved as strings and, on restore,
 * matched by id to the child fragments the FragmentManager recreated; a CLASSIFIES_CHANGED event
 * after the first resume reloads them and reconciles again.
 */
package app.home.tabs

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.ixtetec.app.R
import app.databinding.CursorPagerBinding
import app.account.DailyCache
import app.config.EventCodes
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.ui.listener.DebouncedClickListener
import com.ixtetec.data.ClassifyData
import app.daily.list.DailyListFragment as FragmentHomepageClassify
import app.daily.list.LiveListFragment

class HomeTabsFragment : BindingFragment<CursorPagerBinding>() {


    /**
     * Index of the title styled as selected; -1 before the first selection. It can point past the
     * list after tabs are removed, which getOrNull tolerates.
     */
    private var selectedIndex = -1

    /**
     * Classifies in page order; classify i sits at page i + 1, after the fixed first page.
     */
    private val mClassifies: MutableList<ClassifyData> = ArrayList()
    /**
     * Parallel to fragments: titleViews[i] is the tab for fragments[i].
     */
    private val titleViews = mutableListOf<TextView>()
    private val fragments = mutableListOf<BaseFragment>()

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
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The fractional position drives the cursor; for example, page 1 dragged halfway
                // toward page 2 gives 1.5.
                mBinding.cllTitles.setCursorPos(position.toFloat() + positionOffset)
            }

            override fun onPageSelected(position: Int) {
                updateSelectedTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    private val pageListener : ViewPager.OnPageChangeListener
        get() {
            return pageListenerLazy.value
        }

    private val clickListenerLazy: Lazy<DebouncedClickListener> = lazy { object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // A view not in titleViews gives -1 and is ignored. Otherwise, when the page changes,
            // the pager fires onPageSelected, which restyles the title.
            val i: Int = titleViews.indexOf(v)
            if (i < 0) return
            mBinding.vpContent.currentItem = i
        }
    }}

    private val clickListener
        get() = clickListenerLazy.value

    /**
     * Reconciles in place with a cursor that starts at 1, after the fixed first page. Example:
     * with fragments [live, A, B] and classifies [X], slot 1 is already a classify page, so it
     * keeps its instance with classifyId set to X.id. Title 1 takes X's name, the cursor ends at
     * 2, and the trailing B page and its title are removed.
     */
    private fun refreshTabs() {

        // head node
        if(fragments.isNotEmpty()){
            if(fragments[0] !is LiveListFragment){
                val f = LiveListFragment()
                f.listener = this
                fragments.add(0,f)
            }
        }else{
            val f = LiveListFragment()
            f.listener = this
            fragments.add(f)
        }

        if(titleViews.isNotEmpty()){
            titleViews[0].text = "推荐"
        }else{
            addTitleView("推荐")
        }

        var cursor = 1

        mClassifies.forEach { cls ->
            if(cursor < fragments.size){

                // A non-classify entry at this slot gets a new page inserted before it, which
                // shifts it right; the trimming loop below drops any excess.
                if(fragments[cursor] !is FragmentHomepageClassify){
                    val f = FragmentHomepageClassify.newInstance(cls.id)
                    f.listener = this
                    f.classifyId = cls.id
                    fragments.add(cursor,f)
                }else{
                    (fragments[cursor] as FragmentHomepageClassify).classifyId = cls.id
                }

            }else{
                val f = FragmentHomepageClassify.newInstance(cls.id)
                f.listener = this
                f.classifyId = cls.id
                fragments.add(f)
            }

            if(cursor < titleViews.size) {
                titleViews[cursor].text = cls.classifyName
            }else{
                addTitleView(cls.classifyName)
            }

            cursor ++
        }

        // Each removed title leaves both titleViews and the cllTitles layout, so click indexes
        // stay aligned with pages.
        while(cursor < titleViews.size){
            val v = titleViews.removeAt(titleViews.size -1)
            mBinding.cllTitles.removeView(v)
        }

        while(cursor < fragments.size){
            fragments.removeAt(fragments.size -1)
        }

        // The first call attaches the adapter and adds the listener. Later calls only notify, so
        // the listener is never added twice.
        if(mBinding.vpContent.adapter != pagerAdapter){
            mBinding.vpContent.offscreenPageLimit = 3
            mBinding.vpContent.adapter = pagerAdapter
            mBinding.vpContent.addOnPageChangeListener(pageListener)
        }else{
            pagerAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Each title gets a 10dp margin on both sides. The click listener is shared by all titles and
     * finds the page from the view's index in titleViews.
     */
    private fun addTitleView(name:String) {
        val view = TextView(mContext)
        val lp  = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT)
        lp.leftMargin = ScreenUtils.dpToPx(10f)
        lp.rightMargin = ScreenUtils.dpToPx(10f)
        view.layoutParams = lp
        view.text = name
        view.textSize = 14f
        view.typeface = Typeface.DEFAULT
        view.gravity = Gravity.CENTER
        view.maxLines = 1
        view.setOnClickListener(clickListener)

        view.setTextColor(ResourceUtils.getColorStateList2(R.color.text_primary))

        mBinding.cllTitles.addView(view)
        titleViews.add(view)
    }

    private fun updateSelectedTitle(index:Int) {

        if(index < 0 || index >= titleViews.size) return

        // The previously selected title is restored to enabled, 14sp and regular weight before the
        // new one is disabled, enlarged to 18sp and bolded.
        titleViews.getOrNull(selectedIndex)?.also {
            it.isEnabled = true
            it.textSize = 14f
            it.typeface = Typeface.DEFAULT
        }

        selectedIndex = index

        titleViews.getOrNull(index)?.also {
            it.isEnabled = false
            it.textSize =18f
            it.typeface = Typeface.DEFAULT_BOLD

            // The scroll target spans the neighbouring titles on both sides, plus 10dp, so
            // adjacent tabs stay visible. Example: if 10dp is 30px and the left neighbour starts
            // at x=200, then l2=170, and with scrollX=250 the row scrolls to 170.
            val l = if (index > 0) titleViews[index -1].left else it.left
            val r = if (index < titleViews.size - 1) titleViews[index +1].right else it.right

            val l2 = l - ScreenUtils.dpToPx(10f)
            val r2 = r + ScreenUtils.dpToPx(10f)

            // The row scrolls only when the span falls outside the visible window from scrollX to
            // scrollX plus width; the left edge is checked first.
            val sx = mBinding.hsTitles.scrollX
            if (l2 < sx)
                mBinding.hsTitles.smoothScrollTo(l2, 0)
            else if (r2 > sx + mBinding.hsTitles.width)
                mBinding.hsTitles.smoothScrollTo(r2 - mBinding.hsTitles.width, 0)
        }

    }

    /**
     * Classifies are read from DailyCache, replacing any list restored from saved state. Tabs are
     * built before the current item is selected so that its title exists.
     */
    override fun onFirstResume() {
        mClassifies.clear()
        mClassifies.addAll(DailyCache.instance.classifies)
        refreshTabs()
        updateSelectedTitle(mBinding.vpContent.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each classify is saved as its toString text and rebuilt with ClassifyData(String) in
        // onBindingReady. The two must round-trip, including the id used to match recreated
        // fragments.
        outState.putStringArray(STATE_CLASSIFIES, Stream.of(mClassifies).map(ClassifyToString).collect(Collectors.toList())!!.toTypedArray())
    }

    override fun receiveEvent(message: Message?) {
        // Events before the first resume are dropped; onFirstResume reads the cache at that point
        // anyway.
        if(!firstResumed) return

        if(message?.type == EventCodes.CLASSIFIES_CHANGED){
            mClassifies.clear()
            mClassifies.addAll(DailyCache.instance.classifies)
            refreshTabs()
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {

        if (null != savedInstanceState) {

            // A missing array yields an empty classify list.
            val strings = savedInstanceState.getStringArray(STATE_CLASSIFIES) ?: arrayOf()

            mClassifies.clear()
            mClassifies.addAll(strings.map { s -> ClassifyData(s)})

            var live : LiveListFragment? = null
            // Recreated classify pages are keyed by classifyId, so with duplicate ids the last one
            // found wins. Classifies with no surviving page get a new instance.
            val fragmentMap = mutableMapOf<Int,FragmentHomepageClassify>()
            childFragmentManager.fragments.forEach {
                if(it is LiveListFragment){
                    live = it
                    live!!.listener = this
                }else if(it is FragmentHomepageClassify){
                    it.listener = this
                    fragmentMap[it.classifyId] = it
                }
            }

            if(live != null)
                fragments.add(0,live!!)

            mClassifies.forEach {
                val f = fragmentMap[it.id] ?: FragmentHomepageClassify.newInstance(it.id).also {f -> f.listener = this }
                fragments.add(f)
            }

            // refreshTabs then creates the title views and attaches the adapter. The fragments
            // already line up by index, so the reused instances are kept.
            refreshTabs()
        }

        // The header covers the status bar height plus 96dp for the title row.
        mBinding.flHead.layoutParams.height = ScreenUtils.statusBarHeight + ScreenUtils.dpToPx(96f)

        mBinding.cllTitles.setColor(ResourceUtils.getColor2(R.color.line_two))
    }


    override fun isStatusBarVisible(): Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_main_homepage


    /**
     * Adapts toString to the stream Function used by onSaveInstanceState.
     */
    object ClassifyToString : Function<ClassifyData, String> {
        override fun apply(cls: ClassifyData): String {
            return cls.toString()
        }
    }

    companion object {

        private const val STATE_CLASSIFIES = "classifies"
    }
}
