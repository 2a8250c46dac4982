/*
 * Shows one daily entry as a list cell with up to three cover images beside its title, date and
 * like, collection and comment counts. The image height is set when the holder is created.
 * bindData then swaps in the DailyCache copy, attaches the click handlers and calls bindView. The
 * observer from init reruns bindView whenever data with the same class and id changes, so counts
 * and flags stay current after the first bind.
 */
package app.daily.list

import android.view.View
import android.view.ViewGroup
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.daily.article.DailyDetailFragment
import app.databinding.BaseAvatarGridBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.FileUtils
import app.util2.ScreenUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity

class DailyThreeImageHolder(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: DailyData) : LiveDataItem<DailyData, BaseAvatarGridBinding>(context, owner, vm, data) {

    init {
        // A null update leaves mData and the shown values unchanged.
        observers.add(object: BaseModel.ObserverWrapper<DailyData>(mData.javaClass, mData.id){
            override fun onChanged(newData: DailyData?) {
                if (newData == null) {
                    return
                }
                mData = newData
                bindView()
            }
        })
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val holder = super.createViewHolder(parent, viewType)
        // 计算图片的高度
        val binding = holder.binding
        if (binding is BaseAvatarGridBinding) {
            val params = binding.ivImage.layoutParams
            // Only the height is set, and the expression is evaluated left to right in integers.
            // With 930 px available, 930 / 3 = 310, then 310 * 200 = 62000, then 62000 / 315 =
            // 196.
            params.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(50f)) / 3 * 200 / 315
        }
        return holder
    }

    override fun getLayoutRes() = R.layout.ui_homepage_article_cover_three_cell

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        // 从缓存中读取日签数据
        val d = DailyCache.findDaily(mData.id)
        if (d != null) {
            mData = d
        }
        // 监听各个点赞收藏评论的点击事件
        mBinding.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Requests the opposite of the current collection flag: 1 becomes 0 and any other
                // value becomes 1.
                DailyCache.requestCollectDaily(data.id, if (data.isCollection == 1) 0 else 1)
            }
        })
        mBinding.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // 请求点赞操作
                DailyCache.requestGoodDaily(data.id, -1L, -1L, if (data.isGood == 1) 0 else 1)
            }
        })
        mBinding.mFrameTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // 显示日签详情
                fragment.pushFragment(DailyDetailFragment.newInstance(mData.id, -2L))
            }
        })
        bindView()
    }

    private fun bindView() {
        if (mBinding == null) {
            return
        }

        // Requests, downloads, the title and the images are gated by isBinding. The date, counts
        // and selected states after this block are rewritten on every call, including observer
        // updates.
        if (!isBinding) {
            if (!mData.isGetStatus) {
                // 请求日签的数据
                DailyCache.requestDailyById(mData.type, mData.id)
            }

            // 判读是否需要下载富文本的文件内容
            if (mData.type == 0) {
                // For type 0 the HTML body is downloaded when the stored path is not valid or its
                // file is missing.
                if (StringUtils.isValidString(mData.htmlFilePath)) {
                    if (!FileUtils.fileExists(mData.htmlFilePath)) {
                        // 文件不存在, 就重新下载
                        mData.downloadHtmlFile(null)
                    }
                } else {
                    mData.downloadHtmlFile(null)
                }
            }

            // 这里仅初始化一次界面绑定即可
            mBinding.tvTitle.text = mData.title
            // Each slot is hidden first and shown only if that index exists. An entry with one or
            // two images leaves the remaining slots blank, and INVISIBLE keeps their space in the
            // layout.
            mBinding.ivImage.visibility = View.INVISIBLE
            mData.contentImage.getOrNull(0)?.let {
                mBinding.ivImage.visibility = View.VISIBLE
                ImageLoader.loadImage(mBinding.ivImage, it)
            }
            mBinding.ivImage2.visibility = View.INVISIBLE
            mData.contentImage.getOrNull(1)?.let {
                mBinding.ivImage2.visibility = View.VISIBLE
                ImageLoader.loadImage(mBinding.ivImage2, it)
            }
            mBinding.ivImage3.visibility = View.INVISIBLE
            mData.contentImage.getOrNull(2)?.let {
                mBinding.ivImage3.visibility = View.VISIBLE
                ImageLoader.loadImage(mBinding.ivImage3, it)
            }
        }

        mBinding.tvDate.text = mData.mainCellDateText
        // For 25000 the cell shows 2.5w, while 9999 is shown as is. The same rule applies to the
        // collection and comment counts below.
        if (mData.goodNum >= 1_0000) {
            mBinding.tvGoodNum.text = String.format("%.1fw", mData.goodNum / 10000f)
        } else {
            mBinding.tvGoodNum.text = String.format(mData.goodNum.toString())
        }
        if (mData.collectionNum >= 1_0000) {
            mBinding.tvCollectionNum.text = String.format("%.1fw", mData.collectionNum / 10000f)
        } else {
            mBinding.tvCollectionNum.text = String.format(mData.collectionNum.toString())
        }
        if (mData.commentNum >= 1_0000) {
            mBinding.tvCommentNum.text = String.format("%.1fw", mData.commentNum / 10000f)
        } else {
            mBinding.tvCommentNum.text = String.format(mData.commentNum.toString())
        }
        // Only the value 1 marks a button as selected; any other value clears it.
        mBinding.flGood.isSelected = (mData.isGood==1)
        mBinding.flCollection.isSelected = (mData.isCollection==1)
    }

}
