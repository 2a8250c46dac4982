/*
 * Binds one DailyData record to a single-image cell with title, date, counters and two toggles.
 * Construction sizes the image, wires the click handlers and calls refresh. After that, setData
 * and matching DAILY_DATA_UPDATE events call refresh again. Toggle clicks only ask DailyCache to
 * change state; the visible selection follows the next refresh.
 */
package app.live.order

import android.view.View
import app.R
import app.account.DailyCache
import app.base.BaseViewController
import app.config.EventCodes
import app.daily.article.DailyDetailFragment
import app.databinding.PhotoGridBinding
import app.download.ImageLoader
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.FileUtils
import app.util2.ScreenUtils
import app.util2.StringUtils
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity

class DailySingleImageItem(
    context: BaseActivity<*>,
    owner: BaseFragment,
    dataBinding: PhotoGridBinding?,
    mData: DailyData
) : BaseViewController<PhotoGridBinding>(context, owner, dataBinding) {

    /**
     * Must stay above init, since init's refresh reads it and initializers run in source order.
     */
    private var dailyData: DailyData = mData

    fun setData(data: DailyData) {
        dailyData = data
        this.refresh()
    }

    fun refresh() {
        if (mBinding == null) return

        // Repeats the details request on every refresh until isGetStatus is true.
        if (!dailyData!!.isGetStatus) {
            DailyCache.instance
                .requestDailyById(dailyData!!.type, dailyData!!.id)
        }
        // For type 0, downloads the HTML file when the path is empty or its file is missing.
        if (dailyData!!.type == 0 && (!StringUtils.isValidString(dailyData!!.getHtmlFilePath()) || !FileUtils.fileExists(
                dailyData!!.getHtmlFilePath()
            ))
        ) {
            dailyData!!.downloadHtmlFile(null)
        }
        mBinding!!.tvTitle.text =
            dailyData!!.title
        // Only the first image is used. When contentImage is empty, ivImage keeps whatever it
        // showed before.
        val image = dailyData!!.contentImage.firstOrNull()
        if (image != null) {
            ImageLoader.loadImage(mBinding!!.ivImage, image)
        }
        mBinding!!.tvDate.text =
            dailyData!!.getMainCellDateText()
        // Example: goodNum 25000 gives 2.5, shown as "2.5w"; 800 is shown as "800". The other two
        // counters follow the same rule, and the decimal separator follows the default locale.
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
        mBinding!!.flGood.isSelected =
            dailyData!!.isGood == 1
        mBinding!!.flCollection.isSelected =
            dailyData!!.isCollection == 1
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_homepage_article_cover_one_cell
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * Events for other ids are ignored, and the message's object is not stored here.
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
        // Image width is a third of the screen minus margins, with a 315:200 aspect ratio
        val params = mBinding!!.ivImage.getLayoutParams()
        // Example: screenMinSize 1080 and 50dp = 150px give a width of 930 / 3 = 310.
        params.width = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(
            50f
        )) / 3
        // 310 * 200 / 315 = 196 after integer truncation.
        params.height = params.width * 200 / 315
        // Sends 0 when isCollection is 1 and 1 otherwise. The button is not reselected here.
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
        // Same detail fragment as the root click, but with -2 instead of -1 as the second
        // argument.
        mBinding!!.frameTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val fragment: BaseFragment =
                    DailyDetailFragment.newInstance(
                        dailyData!!.id,
                        -2
                    )
                this@DailySingleImageItem.mOwner!!.pushFragment(fragment)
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
                this@DailySingleImageItem.mOwner!!.pushFragment(fragment)
            }
        })
        // Runs after the listeners are attached, so the first draw uses the constructor's record.
        this.refresh()
    }
}
