/*
 * Binds one DailyData record to a cell showing a title, up to three cover images, a date, good,
 * collection and comment counters, and two toggle buttons. The init block wires click handlers and
 * then calls refresh, the one place that copies dailyData into the binding. setData swaps the
 * record and redraws. Toggle clicks only send requests to DailyCache, and the cell redraws when
 * receiveEvent gets a DAILY_DATA_UPDATE for the same id.
 */
package app.live.order

import android.view.View
import app.R
import app.account.DailyCache
import app.base.BaseViewController
import app.config.EventCodes
import app.daily.article.DailyDetailFragment
import app.databinding.BaseAvatarGridBinding
import app.download.ImageLoader
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.FileUtils
import app.util2.ScreenUtils
import app.util2.StringUtils
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity

class DailyMultiImageItem(
    context: BaseActivity<*>,
    owner: BaseFragment,
    dataBinding: BaseAvatarGridBinding?,
    mData: DailyData
) : BaseViewController<BaseAvatarGridBinding>(context, owner, dataBinding) {

    /**
     * Declared above the init block so it is already set when init calls refresh, because Kotlin
     * runs initializers and init blocks in source order.
     */
    private var dailyData: DailyData = mData

    fun setData(data: DailyData) {
        dailyData = data
        this.refresh()
    }

    /**
     * Every bound field is rewritten on each call. While isGetStatus stays false, each call sends
     * another requestDailyById.
     */
    fun refresh() {
        if (mBinding == null) return

        if (!dailyData!!.isGetStatus) {
            DailyCache.instance
                .requestDailyById(dailyData!!.type, dailyData!!.id)
        }
        // Only type 0 records need the HTML file. An empty path, or a path whose file no longer
        // exists, starts downloadHtmlFile with no callback.
        if (dailyData!!.type == 0 && (!StringUtils.isValidString(dailyData!!.getHtmlFilePath()) || !FileUtils.fileExists(
                dailyData!!.getHtmlFilePath()
            ))
        ) {
            dailyData!!.downloadHtmlFile(null)
        }
        mBinding!!.tvTitle.text = dailyData!!.title
        // Each slot is reset before its lookup so a record with fewer images hides slots left over
        // from an earlier record. For example, two images leave ivImage3 INVISIBLE, which still
        // keeps its space.
        mBinding!!.ivImage.visibility = View.INVISIBLE
        val firstImage = dailyData!!.contentImage.getOrNull(0)
        if (firstImage != null) {
            mBinding!!.ivImage.visibility = View.VISIBLE
            ImageLoader.loadImage(
                mBinding!!.ivImage,
                firstImage
            )
        }
        mBinding!!.ivImage2.visibility = View.INVISIBLE
        val secondImage = dailyData!!.contentImage.getOrNull(1)
        if (secondImage != null) {
            mBinding!!.ivImage2.visibility = View.VISIBLE
            ImageLoader.loadImage(
                mBinding!!.ivImage2,
                secondImage
            )
        }
        mBinding!!.ivImage3.visibility = View.INVISIBLE
        val thirdImage = dailyData!!.contentImage.getOrNull(2)
        if (thirdImage != null) {
            mBinding!!.ivImage3.visibility = View.VISIBLE
            ImageLoader.loadImage(
                mBinding!!.ivImage3,
                thirdImage
            )
        }
        mBinding!!.tvDate.text = dailyData!!.getMainCellDateText()
        // Counts of 10000 and above are shown in units of 10000 with one decimal in the default
        // locale, so 12345 gives 1.2345 and is printed as "1.2w", while 9999 stays "9999".
        if (dailyData!!.goodNum >= 10000) {
            mBinding!!.tvGoodNum.text = String.format("%.1fw", dailyData!!.goodNum / 10000f)
        } else {
            mBinding!!.tvGoodNum.text = String.format(dailyData!!.goodNum.toString() + "")
        }
        if (dailyData!!.collectionNum >= 10000) {
            mBinding!!.tvCollectionNum.text = String.format("%.1fw", dailyData!!.collectionNum / 10000f)
        } else {
            mBinding!!.tvCollectionNum.text = String.format(dailyData!!.collectionNum.toString() + "")
        }
        if (dailyData!!.commentNum >= 10000) {
            mBinding!!.tvCommentNum.text = String.format("%.1fw", dailyData!!.commentNum / 10000f)
        } else {
            mBinding!!.tvCommentNum.text = String.format(dailyData!!.commentNum.toString() + "")
        }
        mBinding!!.flGood.isSelected = dailyData!!.isGood == 1
        mBinding!!.flCollection.isSelected = dailyData!!.isCollection == 1
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_homepage_article_cover_three_cell
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * The incoming DailyData is used only to match the id. The redraw reads the dailyData this
     * cell already holds.
     */
    override fun receiveEvent(message: Message?) {
        if (message?.type == EventCodes.DAILY_DATA_UPDATE) {
            val data = message?.getExtra("dailyData") as? DailyData
            if (data != null) {
                if (data.id != dailyData!!.id) {
                    return
                }
                this.refresh()
            }
        }
    }

    init {
        // Image height follows a third of the screen minus margins, with a 315:200 aspect ratio
        val params = mBinding!!.ivImage.getLayoutParams()
        // With screenMinSize 1080 and 50dp = 150px, (1080 - 150) / 3 = 310, and 310 * 200 / 315 =
        // 196 in integer math. The width is left unchanged.
        params.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(
            50f
        )) / 3 * 200 / 315
        // Requests the opposite of isCollection (1 becomes 0, anything else becomes 1). The
        // selected state only changes on a later refresh.
        mBinding!!.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                DailyCache.instance.requestCollectDaily(
                    dailyData!!.id,
                    if (dailyData!!.isCollection == 1) 0 else 1
                )
            }
        })
        mBinding!!.flGood.setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                DailyCache.instance
                    .requestGoodDaily(
                        dailyData!!.id,
                        -1,
                        -1,
                        if (dailyData!!.isGood == 1) 0 else 1
                    )
            }
        })
        // mFrameTwo and the root open the same detail fragment and differ only in the second
        // argument. A tap inside mFrameTwo goes to this listener, not the root's.
        mBinding!!.mFrameTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val fragment: BaseFragment =
                    DailyDetailFragment.newInstance(
                        dailyData!!.id,
                        -2
                    )
                this@DailyMultiImageItem.mOwner!!.pushFragment(fragment)
            }
        })
        mBinding!!.root.setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val fragment: BaseFragment =
                    DailyDetailFragment.newInstance(
                        dailyData!!.id,
                        -1
                    )
                this@DailyMultiImageItem.mOwner!!.pushFragment(fragment)
            }
        })
        // Draws the constructor's record once. Later redraws come from setData and receiveEvent.
        this.refresh()
    }
}
