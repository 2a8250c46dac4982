/*
 * Shows one daily entry as a list cell with a single cover image, its title, date and like,
 * collection and comment counts. The image size is fixed once per created holder. bindData then
 * prefers the DailyCache copy, wires the three click targets and calls bindView. The observer
 * added in init passes later updates for the same class and id back through bindView, so counts
 * and selected states refresh without a new bind.
 */
package app.daily.list

import android.view.View
import android.view.ViewGroup
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.daily.article.DailyDetailFragment
import app.databinding.PhotoGridBinding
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

class DailyOneImageHolder(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: DailyData) : LiveDataItem<DailyData, PhotoGridBinding>(context, owner, vm, data) {

    init {
        // Keyed by the data's class and id; a null update is ignored, so the cell keeps its last
        // shown values.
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
        // 计算图片的宽高
        val binding = holder.binding
        if (binding is PhotoGridBinding) {
            val params = binding.ivImage.layoutParams
            // Three cells fit across the shortest screen side less 50dp. If 930 px remain, width
            // is 310 and height is 310 * 200 / 315 = 196 in integer math.
            params.width = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(50f)) / 3
            params.height = params.width * 200 / 315
        }
        return holder
    }

    override fun getLayoutRes() = R.layout.ui_homepage_article_cover_one_cell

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
                // Sends the opposite of the current flag: 1 becomes 0 and anything else becomes 1.
                // The button's selected state only changes on a later bindView.
                DailyCache.requestCollectDaily(data.id, if (data.isCollection == 1) 0 else 1)
            }
        })
        mBinding.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // 请求点赞操作
                DailyCache.requestGoodDaily(data.id, -1L, -1L, if (data.isGood == 1) 0 else 1)
            }
        })
        mBinding.frameTwo.setOnClickListener(object : DebouncedClickListener() {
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

        // Only the block inside this check depends on isBinding; the date, counts and selected
        // states below are rewritten on every call.
        if (!isBinding) {
            if (!mData.isGetStatus) {
                // 请求日签的数据
                DailyCache.requestDailyById(mData.type, mData.id)
            }

            // 判读是否需要下载富文本的文件内容
            if (mData.type == 0) {
                // For type 0 the HTML body is downloaded when no valid path is stored or the
                // stored file no longer exists.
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
            // With no content image, the image view is left as it is.
            mData.contentImage.firstOrNull()?.let {
                ImageLoader.loadImage(mBinding.ivImage, it)
            }
        }

        mBinding.tvDate.text = mData.mainCellDateText
        // Counts of 10000 or more are shown in units of 10000 with one decimal, so 12345 becomes
        // 1.2345 and shows as 1.2w. 9999 shows as 9999.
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
        mBinding.flGood.isSelected = (mData.isGood==1)
        mBinding.flCollection.isSelected = (mData.isCollection==1)
    }

}
