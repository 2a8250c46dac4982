/*
 * Renders one daily article as a list item: a header (date, title, originality tag, author), a web
 * view showing the article's local HTML file, and read, like and collection counters. Construction
 * registers an observer that replaces the item's data and re-renders it on each change. bindData
 * first renders everything, then switches to refresh-only mode. Each view holder sets up its web
 * view once, injecting tap scripts and a size listener. The listener fits the web view to its
 * content, collapses the placeholder seat view and stores the measured height on the data, so
 * later binds can size the view at once.
 */
package app.daily.article

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.databinding.BaseWebBinding
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.util2.Logger
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.framework.view.TDWebView

class ArticleHolder(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: DailyData)
    : LiveDataItem<DailyData, BaseWebBinding>(context, owner, vm, data) {

    // Once bound, updates only refresh the web content and the counters
    var refreshing = false

    init {
        // The observer is keyed by the data's class and id. A null update is ignored. Otherwise
        // the update becomes mData, and while refreshing is true updateViews only reloads the page
        // if needed and rewrites the counters.
        observers.add(object : BaseModel.ObserverWrapper<DailyData>(data.javaClass, data.id) {
            override fun onChanged(data: DailyData?) {
                data ?: return
                mData = data
                updateViews()
            }
        })
    }

    override fun unbind() {
        super.unbind()
        // Leaves refresh-only mode, so an update that arrives before the next bindData redraws the
        // header as well.
        refreshing = false
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val holder = super.createViewHolder(parent, viewType)
        // If the binding is not a BaseWebBinding, the holder is returned without any web view
        // setup.
        val binding = holder.binding as? BaseWebBinding ?: return holder
        binding.webArticle.init(activity, fragment)
        binding.webArticle.overScrollMode = View.OVER_SCROLL_NEVER
        binding.webArticle.isVerticalScrollBarEnabled = false
        binding.webArticle.setIsImageAutoSize(true)
        binding.webArticle.setCanJump(false)
        // Image taps report the index, on-page bounds and every image source, and link taps report
        // the href. Both go through prompt() with a "callIxtetec:" prefix.
        binding.webArticle.appendJs("""var imgs = document.getElementsByTagName('img');
var imageSrcArr = [];
for (let i in imgs) {
   if (typeof imgs[i].src == "undefined" || imgs[i].src === '') continue;
   imageSrcArr.push(imgs[i].src);
   imgs[i].onclick = function() {
       prompt("callIxtetec:"+JSON.stringify({
           method:"openImage",
           params:{
               index:i,
               x:imgs[i].x,
               y:imgs[i].y,
               width:imgs[i].width,
               height:imgs[i].height,
               images:imageSrcArr,
           }
       }));
   }
}
var links = document.getElementsByTagName('a');
for (let i in links) {
    if (typeof links[i].href == "undefined" || links[i].href === '') continue;
    links[i].onclick = function() {
         prompt("callIxtetec:"+JSON.stringify({
                method:"openUrl",
                params:{
                    url:links[i].href,
                }
            }));
    }
}
""")
        binding.webArticle.setWebViewListener(object : TDWebView.WebViewListener() {
            override fun onContentSize(screenWidth: Float, contentHeight: Float) {
                // Size the web view to its content; the seat view only reserves space until the page is loaded
                val h = ScreenUtils.dpToPx(contentHeight)
                // When a height is already stored and the page is still loading (progress below
                // 100), size reports are ignored. The view keeps the stored height instead of
                // jumping through partial heights.
                if (mData.articleH > 0 && binding.webArticle.progress < 100) {
                } else {
                    // Only a fully loaded page hides the seat and records its height in
                    // mData.articleH for later binds.
                    if (binding.webArticle.progress >= 100) {
                        val l = binding.vSeat.layoutParams
                        if (l.height > 0) {
                            l.height = 0
                            binding.vSeat.layoutParams = l
                        }
                        mData.articleH = h
                    }
                    val lp = binding.webArticle.layoutParams
                    if (lp.height != h) {
                        lp.height = h
                        binding.webArticle.layoutParams = lp

                        val l = binding.vSeat.layoutParams
                        if (l.height > 0) {
                            // While the seat is still showing, it fills the gap up to 500 dp. For
                            // example, content of 200 dp leaves a seat of dpToPx(500) minus
                            // dpToPx(200). Content taller than 500 dp clamps the seat to 0.
                            l.height = Math.max(0, ScreenUtils.dpToPx(500f) - h)
                            binding.vSeat.layoutParams = l
                        }
                    }
                }
            }
        })
        return holder
    }

    override fun bindData(holder: ItemViewHolder, pos: Int) {
        super.bindData(holder, pos)
        // Prefers the copy cached under the same id, which may carry newer counts or a stored
        // height, and falls back to the current data.
        mData = DailyCache.instance.findDaily(mData.id) ?: mData
        // Renders once with refreshing false to fill the header, then sets it true so later
        // observer updates skip the header.
        refreshing = false
        updateViews()
        refreshing = true
    }

    fun getViewHeight(): Int {
        // Returns 0 while no binding is attached.
        return (mBinding as? BaseWebBinding)?.root?.height ?: 0
    }

    override fun getLayoutRes() = R.layout.ui_article_main_cell
    fun updateViews() {
        val data = mData ?: return
        val binding = mBinding as? BaseWebBinding ?: return

        if (!refreshing) {
            binding.tvDate.text = data.getMainCellDateText()

            binding.tvTitle.text = data.title

            // A height stored by an earlier full load sizes the web view right away and hides the
            // seat, so a reload does not start from a collapsed view.
            if (data.articleH > 0) {
                val l = binding.vSeat.layoutParams
                if (l.height > 0) {
                    l.height = 0
                    binding.vSeat.layoutParams = l
                }
                val lp = binding.webArticle.layoutParams
                if (lp.height != data.articleH) {
                    lp.height = data.articleH
                    Logger.d(tag, "mData.articleH:" + data.articleH)
                    binding.webArticle.layoutParams = lp
                }
            }

            // An isOriginal value of 1 takes precedence over any original text.
            if (data.isOriginal == 1) {
                binding.tvOriginal.visibility = View.VISIBLE
                binding.tvOriginal.text = "原创"
                binding.tvOriginal.setTextColor(Color.WHITE)
                binding.tvOriginal.background = ContextCompat.getDrawable(activity, R.drawable.shape_item_original_bg)
            } else if (StringUtils.isValidString(data.original)) {
                binding.tvOriginal.visibility = View.VISIBLE
                binding.tvOriginal.text = data.original
                binding.tvOriginal.setTextColor(ResourceUtils.getColor2(R.color.td_gray))
                binding.tvOriginal.setBackgroundColor(ResourceUtils.getColor2(R.color.td_white))
            } else {
                binding.tvOriginal.visibility = View.GONE
            }

            if (StringUtils.isValidString(data.author)) {
                binding.tvAuthor.text = data.author
                binding.tvAuthor.visibility = View.VISIBLE
            } else {
                binding.tvAuthor.visibility = View.GONE
            }
        }

        // Loads only while the web view has no URL, so refreshes do not reload the page. Timers
        // are resumed before loading the local file.
        if (!StringUtils.isValidString(binding.webArticle.url)) {
            if (StringUtils.isValidString(data.getHtmlFilePath())) {
                binding.webArticle.resumeTimers()
                binding.webArticle.loadUrl("file://" + data.getHtmlFilePath())
            }
        }
        // Counts of 10000 or more are shown in units of ten thousand with one decimal, so 12345
        // becomes "1.2w 阅读". Smaller counts appear as plain numbers.
        if (data.readNum >= 10000) {
            binding.tvReadNum.text = String.format("%.1fw 阅读", data.readNum / 10000f)
        } else {
            binding.tvReadNum.text = String.format( data.readNum.toString() + " 阅读")
        }
        // The view is made visible first because a reused view may still be hidden from an earlier
        // item. A count of zero or less leaves it INVISIBLE, which keeps its space.
        binding.tvGoodNum.visibility = View.VISIBLE
        if (data.goodNum >= 10000) {
            binding.tvGoodNum.text = String.format("%.1fw 点赞", data.goodNum / 10000f)
        } else if (data.goodNum > 0) {
            binding.tvGoodNum.text = String.format( data.goodNum.toString() + " 点赞")
        } else {
            binding.tvGoodNum.visibility = View.INVISIBLE
        }
        // Collections follow the same rule as likes: 10000 or more in units of ten thousand, and
        // INVISIBLE at zero or below.
        binding.tvCollectionNum.visibility = View.VISIBLE
        if (data.collectionNum >= 10000) {
            binding.tvCollectionNum.text = String.format("%.1fw 收藏", data.collectionNum / 10000f)
        } else if (data.collectionNum > 0) {
            binding.tvCollectionNum.text = String.format( data.collectionNum.toString() + " 收藏")
        } else {
            binding.tvCollectionNum.visibility = View.INVISIBLE
        }
    }
}
