/*
 * Fills a live event detail page from a PlatformLiveData: the note text, one row per time slot,
 * one card per lecturer, one line per organizer role, and a set of article cells. Init calls
 * bindLiveData, and it may be called again with new data. The time, lecturer and organizer
 * sections are cleared and rebuilt on every call. Article cells live in four per-type lists and
 * are reused by position, so a rebind updates existing views and only adds or detaches the
 * difference. Each section's container is hidden whenever it ends up with no child views.
 */
package app.live.order

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.account.DailyCache
import app.base.BaseViewController
import app.download.ImageLoader
import app.ui.base.BaseFragment
import app.util2.ScreenUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ViewUtils2
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.brivaria.R
import app.databinding.OrderListBinding
import app.databinding.AvatarTextBinding as UiPlatformLiveDetailsLecturerBinding
import app.databinding.ShareDialogBaseBinding as UiPlatformLiveDetailsOrganizerBinding
import app.databinding.BaseThreeTextBinding as UiPlatformLiveDetailsTimeBinding

class LiveDetailSection constructor(context: BaseActivity<*>, owner: BaseFragment, binding: OrderListBinding?, var mLiveData: PlatformLiveData) : BaseViewController<OrderListBinding>(context, owner, binding) {
    /**
     * The four lists hold article cells whose root views are attached to firstRow, in the order
     * they were first bound. On each bind, entry n of a list is reused for the nth article of that
     * type.
     */
    val textCells = mutableListOf<DailyItem>()
    val singleImageCells = mutableListOf<DailySingleImageItem>()
    val multiImageCells = mutableListOf<DailyMultiImageItem>()
    val videoCells = mutableListOf<DailyVideoItem>()

    init {
        bindLiveData(mLiveData)
    }

    /**
     * Replaces mLiveData before reading it. The note is built through the span builder with a 26dp
     * leading margin as the first argument and 0 as the second.
     */
    fun bindLiveData(liveData: PlatformLiveData) {
        mLiveData = liveData
        mBinding.tvContent.apply {
            setIsJustifyText(true)
            text = SpanUtils.of(mLiveData.note).setLeadingMargin(ScreenUtils.dpToPxInt(26f), 0).create()
        }

        //时间段
        mBinding.llTime.removeAllViews()
        // startTime and endTime are seconds, so they are multiplied by 1000 before HH:mm
        // formatting; for example, 3600 becomes 3,600,000 ms. Each row shows "start-end", the
        // lecturer and the topic.
        for (time in liveData.liveTime) {

            // Each row is inflated with no parent and then cast to the time binding. The cast
            // throws if the layout yields a different binding class.
            val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.ui_platform_live_details_time, null, false)
            val startTime = TimeUtils.formatTimeDefault("HH:mm", time.startTime * 1000)
            val endTime = TimeUtils.formatTimeDefault("HH:mm", time.endTime * 1000)

            (view as UiPlatformLiveDetailsTimeBinding).apply {
                tvDate.text = "$startTime-$endTime"
                tvName.text = time.lecturer
                tvContent.text = time.topic
            }

            mBinding.llTime.addView(view.root)
        }

        mBinding.llTime.visibility = if (mBinding.llTime.childCount > 0) View.VISIBLE else View.GONE

        //显示讲课人
        mBinding.llLecturer.removeAllViews()
        // The avatar image is requested only for a valid image string; otherwise the avatar keeps
        // whatever its layout shows. The lecturer note gets the same 26dp leading margin as the
        // main note.
        for (lecturer in mLiveData.liveLecturer) {
            val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.ui_platform_live_details_lecturer, null, false)

            (view as UiPlatformLiveDetailsLecturerBinding).apply {
                avatarView.radius = ScreenUtils.dpToPx(5f)
                if (StringUtils.isValidString(lecturer.image)) {
                    ImageLoader.loadImage(avatarView, lecturer.image)
                }

                tvName.text = lecturer.name
                tvJobTitle.text = lecturer.jobTitle
                tvNote.apply {
                    setIsJustifyText(true)
                    text = SpanUtils.of(lecturer.note).setLeadingMargin(ScreenUtils.dpToPxInt(26f), 0).create()
                }
            }

            mBinding.llLecturer.addView(view.root)
        }

        // Visibility is set on the outer clLecturer container but judged by the inner llLecturer's
        // child count.
        mBinding.clLecturer.visibility = if (mBinding.llLecturer.childCount > 0) View.VISIBLE else View.GONE


        //显示组织机构
        mBinding.llOrganizer.removeAllViews()
        // lists and hintTexts are paired by index, so their order must match, and a new role needs
        // an entry in both.
        val lists = listOf(mLiveData.guidancers, mLiveData.organizers, mLiveData.undertakers, mLiveData.coOrganizers, mLiveData.supporters, mLiveData.supportMedias, mLiveData.technicians)
        val hintTexts = listOf("指导单位：", "主办单位：", "承办单位：", "协办单位：", "支持单位：", "支持媒体：", "技术支持：")
        lists.forEachIndexed { index, list ->
            val sb = StringBuilder()
            // Invalid names are skipped, and every valid name is followed by the separator. For
            // example, ["A", "", "B"] builds "A、B、", and the trailing separator is then removed to
            // give "A、B". A role with no valid names adds no row.
            for (s in list) {
                if (!StringUtils.isValidString(s)) continue
                sb.append(s).append("、")
            }

            if (sb.isNotEmpty()) {
                // The separator is a single character, so deleting the last character removes
                // exactly the trailing one.
                sb.delete(sb.length - 1, sb.length)

                val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.ui_platform_live_details_organizer, null, false)
                (view as UiPlatformLiveDetailsOrganizerBinding).apply {
                    tvTitle.text = hintTexts[index]

                    tvContent.apply {
                        setIsJustifyText(true)
                        text = sb.toString()
                    }
                }

                mBinding.llOrganizer.addView(view.root)
            }
        }

        mBinding.clOrganizer.visibility = if (mBinding.llOrganizer.childCount > 0) View.VISIBLE else View.GONE

        //显示相关视频/新闻
        var textIndex = 0
        var singleImageIndex = 0
        var multiImageIndex = 0
        var videoIndex = 0
        for (id in mLiveData.articles) {
            // Ids missing from DailyCache are skipped and do not advance any counter.
            val newsData = DailyCache.findDaily(id.toLong())
            if (newsData == null) continue;

            // Type 1 means video. Other articles are sorted by imageCount: below 1 is text,
            // exactly 1 is a single image, above 1 is multi-image. A reused cell is rebound in
            // place, while a new cell is appended to the end of firstRow.
            if (newsData.type == 1) {
                var item = videoCells.getOrNull(videoIndex)
                if (item != null) {
                    item.bindData(newsData)
                } else {
                    item = DailyVideoItem(mContext, mOwner, null, newsData)
                    mBinding.firstRow.addView(item.rootView)

                    videoCells.add(item)
                }

                ++videoIndex
            } else {
                val imageCount = newsData.imageCount
                if (imageCount < 1) {
                    var item = textCells.getOrNull(textIndex)
                    if (item != null) {
                        item.setData(newsData)
                    } else {
                        item = DailyItem(mContext, mOwner, null, newsData)
                        mBinding.firstRow.addView(item.rootView)

                        textCells.add(item)
                    }

                    ++textIndex
                } else if (imageCount == 1) {
                    var item = singleImageCells.getOrNull(singleImageIndex)
                    if (item != null) {
                        item.setData(newsData)
                    } else {
                        item = DailySingleImageItem(mContext, mOwner, null, newsData)
                        mBinding.firstRow.addView(item.rootView)

                        singleImageCells.add(item)
                    }

                    ++singleImageIndex
                } else if (imageCount > 1) {
                    var item = multiImageCells.getOrNull(multiImageIndex)
                    if (item != null) {
                        item.setData(newsData)
                    } else {
                        item = DailyMultiImageItem(mContext, mOwner, null, newsData)
                        mBinding.firstRow.addView(item.rootView)

                        multiImageCells.add(item)
                    }

                    ++multiImageIndex
                }
            }
        }

        // These loops remove cells left over from an earlier bind. removeAt keeps the same index
        // while the list shrinks, so each loop stops when the size equals the counter. For
        // example, with 5 text cells and 2 bound, index 2 is detached and removed three times.
        while (textIndex < textCells.size) {
            ViewUtils2.detachView(textCells[textIndex].rootView)
            textCells.removeAt(textIndex)
        }
        while (singleImageIndex < singleImageCells.size) {
            ViewUtils2.detachView(singleImageCells[singleImageIndex].rootView)
            singleImageCells.removeAt(singleImageIndex)
        }
        while (multiImageIndex < multiImageCells.size) {
            ViewUtils2.detachView(multiImageCells[multiImageIndex].rootView)
            multiImageCells.removeAt(multiImageIndex)
        }
        while (videoIndex < videoCells.size) {
            ViewUtils2.detachView(videoCells[videoIndex].rootView)
            videoCells.removeAt(videoIndex)
        }

        // The article frame is shown only when at least one cached article was bound in this pass.
        mBinding.flArticle.visibility = if ((textIndex + singleImageIndex + multiImageIndex + videoIndex) > 0) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_details
    }
}
