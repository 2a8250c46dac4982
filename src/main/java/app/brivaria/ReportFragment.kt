/*
 * Lets a user report a daily post or a comment. Companion factories pack the target kind and ids
 * into arguments, and onBindingReady copies them into the view model. It also wires the text box,
 * radio group and submit button to view-model fields. refreshImages mirrors the view model's
 * localImagePaths into a grid of ImageItem cells, and image cells call back through listener,
 * which edits localImagePaths and redraws the grid. The grid needs a measured width, so its first
 * draw waits for onLayoutReady.
 */
package app.brivaria

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.GridLayout
import android.widget.RadioGroup
import androidx.core.view.get
import app.R
import app.ui.base.ViewModelFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.ToastUtils
import app.databinding.GridRadioFormBinding
import app.dialog.DialogBuilder
import app.chat.session.ReportImageUploader
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.framework.view.UIHead

/**
 * Description: 举报
 */
class ReportFragment : ViewModelFragment<GridRadioFormBinding, ReportImageUploader>() {

    companion object {
        @JvmStatic
        fun newInstanceForDaily(daily: DailyData) : ReportFragment {
            val fragment = ReportFragment()
            val bundle = Bundle()
            if (daily.type == 0) {
                bundle.putInt("target", 1)
            } else {
                bundle.putInt("target", 2)
            }
            bundle.putLong("userId", daily.userId)
            bundle.putLong("dailyId", daily.id)

            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstanceForComment(comment: CommentData) : ReportFragment {
            val fragment = ReportFragment()
            val bundle = Bundle()
            bundle.putInt("target", 3)
            bundle.putLong("userId", comment.userId)
            bundle.putLong("dailyId", comment.id)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shows a cancelable dialog and leaves the screen only when its confirm action fires.
     */
    public override fun handleBack() {
        DialogBuilder.newPlainCancelableDialog(mContext)
            .setMessage("举报成功")
            .setListener(object : DialogBuilder.OnDialogActionListener {
                override fun onConfirm() {
                    navigateBack()
                }
            }).show()
    }

    private val listener = object : ImageItem.OnImageActionListener {
        // Tapping a filled cell removes its path, and a path not in the list is ignored. The grid
        // is then rebuilt, so later images shift one cell left.
        override fun onImageClick(path: String) {
            val index = mViewModel.localImagePaths.indexOf(path)

            if (index < 0) return
            mViewModel.localImagePaths.removeAt(index)
            refreshImages()
        }

        // Identical paths are rejected with a toast, so localImagePaths holds no duplicates.
        override fun onImagePicked(path: String) {
            if (mViewModel.localImagePaths.contains(path)) {
                ToastUtils.showToast(mContext, "图片重复")
                return
            }
            mViewModel.localImagePaths.add(path)
            refreshImages()
        }
    }

    /**
     * refreshImages sizes its cells from gridImages.width, which is only known after layout.
     */
    override fun onLayoutReady() {
        refreshImages()
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {

        // Missing arguments fall back to target 0 and ids of -1.
        mViewModel.reportType = arguments?.getInt("target", 0) ?: 0
        mViewModel.reportedLiveId = arguments?.getLong("userId", -1) ?: -1
        mViewModel.reportedWordId = arguments?.getLong("dailyId", -1) ?: -1

        mBinding.headView.setTitle("举报")
        mBinding.headView.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
            }

            override fun onItemClick(item: View?) {

            }
        })

        // The text kept in the view model is restored before the watcher is attached, so the
        // restore does not pass through the 200-character check.
        mBinding.inputEdit.setText(mViewModel.reportContent)

        mBinding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text longer than 200 characters only raises a toast. reportContent keeps the
                // last accepted text and the counter is not updated, although the box still shows
                // the longer text.
                if (s.toString().length > 200) {
                    ToastUtils.showToast(context, "已超出限制字数")
                    return
                }
                mViewModel.reportContent = s.toString()
                mBinding.tvDescriptionCount.text = String.format("${s.toString().length}/200")
            }
        })

        // Button ids are replaced with 0 to 6, so the checked id doubles as the option index. That
        // number is stored in imageCount and fed back to check() to restore the choice.
        mBinding.rb1.id = 0
        mBinding.rb2.id = 1
        mBinding.rb3.id = 2
        mBinding.rb4.id = 3
        mBinding.rb5.id = 4
        mBinding.rb6.id = 5
        mBinding.rb7.id = 6

        mBinding.radioGroup.check(mViewModel.imageCount)

        mBinding.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                mViewModel.imageCount = checkedId
            }
        })

        mBinding.label1.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mViewModel.submit(mContext)
            }
        })
    }

    private fun refreshImages() {
        // Three columns, each with a margin of space on both sides, give 6 margins per row. For a
        // 1080 px grid and a space of 15 px, each cell is (1080 - 90) / 3 = 330 px square.
        val space = ScreenUtils.dpToPx(5f)

        val imageWH = (mBinding.gridImages.width - 6 * space) / 3

        var i = 0
        var imageCount = 0
        while (i < mViewModel.localImagePaths.size) {
            val param = GridLayout.LayoutParams()
            param.height = imageWH
            param.width = imageWH
            param.setMargins(space, space, space, space)

            // Existing grid children are reused through the ImageItem kept in their tag. Only
            // newly created cells get these layout params, so reused cells keep the size they were
            // created with.
            val imageItem: ImageItem
            if (mBinding.gridImages.childCount > imageCount) {
                val imageView = mBinding.gridImages[imageCount].tag as ImageItem
                imageItem = imageView
            } else {
                imageItem = ImageItem(mContext, this, null, listener)
                imageItem.rootView.layoutParams = param
                mBinding.gridImages.addView(imageItem.rootView)
            }

            imageItem.setImage(mViewModel.localImagePaths[i])

            i++
            imageCount++
        }

        // one empty slot for picking another image, up to 9 in total
        if (i < 9) {
            val param = GridLayout.LayoutParams()
            param.height = imageWH
            param.width = imageWH
            param.setMargins(space, space, space, space)

            val imageItem: ImageItem
            if (mBinding.gridImages.childCount > imageCount) {
                val imageView = mBinding.gridImages[imageCount].tag as ImageItem
                imageItem = imageView
            } else {
                imageItem = ImageItem(mContext, this, null, listener)
                imageItem.rootView.layoutParams = param
                mBinding.gridImages.addView(imageItem.rootView)
            }

            // clearImage turns the cell after the last image into the empty picker slot. With 2
            // paths the grid ends with 3 cells; with 9 paths no empty slot is added.
            imageItem.clearImage()

            i++
            imageCount++
        }

        while (mViewModel.localImagePaths.size > i) {
            mViewModel.localImagePaths.removeAt(mViewModel.localImagePaths.size - 1)
        }

        // Drops cells left over from a longer list. For example, after deleting one of 3 images, 4
        // cells shrink to 3.
        while (mBinding.gridImages.childCount > imageCount) {
            mBinding.gridImages.removeViewAt(imageCount)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report
    }
}
