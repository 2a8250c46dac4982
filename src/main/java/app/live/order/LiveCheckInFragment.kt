/*
 * Form where the holder of a check-in order edits a note, photos and one favourite booth, then
 * submits through FeelingsSubmitter. onBindingReady needs live data with an order, seeds the view
 * model from that order and builds one row per clock-in entry. The row check boxes behave as one
 * choice held in favoriteUnit. The photo grid is redrawn from aliyunImagePaths then
 * localImagePaths on layout and after each pick or removal. Leaving the page calls
 * removeStaleImages first.
 */
package app.live.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.GridLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import app.chat.session.FeelingsSubmitter
import app.ui.HeadHelper
import app.ui.base.ViewModelFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.ToastUtils
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.view.UIHead
import com.ixtetec.brivaria.R
import app.databinding.BaseFormBinding
import app.databinding.AgreementCheckBinding as UiPlatformLiveClockInItem1Binding
import app.brivaria.ImageItem

class LiveCheckInFragment :
    ViewModelFragment<BaseFormBinding, FeelingsSubmitter>() {

    /**
     * Holds the rows' boxes so the change listener can untick the others; refilled by each
     * populateClockInItems.
     */
    val checkBoxes: MutableList<CheckBox> = ArrayList()

    // ─── Live data ───────────────────────────────────────────
    private var platformLiveData: PlatformLiveData? = null
    /**
     * Must be called before the page binds, as Factory.create does; otherwise onBindingReady shows
     * a toast and goes back.
     */
    fun setPlatformLiveData(platformLiveData : PlatformLiveData?) {
        this.platformLiveData = platformLiveData
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_upload_feeling
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        if (platformLiveData == null) {
            ToastUtils.showToast(mContext, "无效数据")
            navigateBack()
            return
        }

        // Without an order there is nothing to edit, so the page asks the user to check in first
        // and leaves.
        if (platformLiveData?.liveOrder == null) {
            ToastUtils.showToast(mContext, "请先打卡")
            navigateBack()
            return
        }

        mBinding.mHead.setTitle("上传照片/感想")
        mBinding.mHead.setListener(object : UIHead.HeadListener {
            override fun onItemClick(view: View?) {}
            override fun onClose() {
                HeadHelper.applyHead(this)
            }

            override fun onBack() {
                navigateBack()
            }
        })

        viewModel.feelingsId = platformLiveData!!.id
        // Only a seed: submit replaces remark with the text field's contents.
        viewModel.remark = platformLiveData!!.liveOrder!!.feelings
        viewModel.favoriteUnit = platformLiveData!!.liveOrder!!.likeBooth
        viewModel.feelingsId = platformLiveData!!.id
        viewModel.restoreImages(platformLiveData!!.liveOrder!!.images)
        mBinding.tvNote.setText(platformLiveData!!.liveOrder!!.feelings)


        mBinding.mLabel.setOnClickListener(submitListener)
        // A good submit ends the form as the app's other saves do; a refused one stays, with the
        // server's message.
        viewModel.mutableResult.observe(viewLifecycleOwner) { if (it) navigateBack() }

        this.populateClockInItems()
    }

    private fun populateClockInItems() {
        // Clearing both the list and the container keeps a second call from doubling rows.
        checkBoxes.clear()

        mBinding.mContainer.removeAllViews()

        var first: UiPlatformLiveClockInItem1Binding? = null
        var last: UiPlatformLiveClockInItem1Binding? = null
        var index = 1

        platformLiveData?.liveClockIn?.forEach { item ->
            val booth = platformLiveData?.liveBooth?.get(item.number) ?: return@forEach
            val itemBinding = DataBindingUtil.inflate<UiPlatformLiveClockInItem1Binding>(
                LayoutInflater.from(mContext),
                R.layout.ui_platform_live_clock_in_item1,
                null,
                false
            )

            itemBinding.tvIndex.text = "${index++}"
            itemBinding.tvName.text = booth.name
            itemBinding.cbLike.tag = booth.number
            // Set before the listener is attached so the initial state doesn't write favoriteUnit.
            itemBinding.cbLike.isChecked = platformLiveData!!.liveOrder!!.likeBooth == booth.number
            itemBinding.cbLike.setOnCheckedChangeListener(checkChangeListener)

            checkBoxes.add(itemBinding.cbLike)

            mBinding.mContainer.addView(itemBinding.root)

            // With a single row, first and last are the same binding, so both margins are set on
            // it.
            if (first == null) {
                first = itemBinding
            }
            last = itemBinding
        }
        // The connecting line starts at the middle of the first item and ends at the middle of the last one
        first?.let { it.root.post(LineTopOffsetTask(it)) }
        last?.let { it.root.post(LineBottomOffsetTask(it)) }
    }

    // ─── Image Logic ─────────────────────────────────────────

    private fun updateImageGrid() {
        // Each cell has the margin on both sides, three per row, hence six spacings: a 330 px grid
        // with 15 px spacing gives (330 - 90) / 3 = 80 px cells.
        val spacing = ScreenUtils.dpToPx(5f)
        var widthPixels = mBinding.gridImages.width
        widthPixels = (widthPixels - spacing * 6) / 3
        val list = ArrayList<String>()
        list.addAll(viewModel.aliyunImagePaths)
        list.addAll(viewModel.localImagePaths)

        var index = 0
        for (url in list) {
            val params = GridLayout.LayoutParams()
            params.height = widthPixels
            params.width = widthPixels
            params.setMargins(spacing, spacing, spacing, spacing)

            val item: ImageItem
            // Existing children are reused through the ImageItem held in their tag; only new items
            // get the size params.
            if (mBinding.gridImages.childCount > index) {
                item = mBinding.gridImages[index].tag as ImageItem
            } else {
                item = ImageItem(mContext, this, null, imageListener)
                item.rootView!!.layoutParams = params
                mBinding.gridImages.addView(item.rootView)
            }
            item.setImage(url)
            index++
        }

        // An empty slot for adding a new image while fewer than three are shown
        if (index < 3) {
            val imageItem: ImageItem
            val params = GridLayout.LayoutParams()
            params.height = widthPixels
            params.width = widthPixels
            params.setMargins(spacing, spacing, spacing, spacing)
            if (mBinding.gridImages.childCount > index) {
                imageItem = mBinding.gridImages[index].tag as ImageItem
            } else {
                imageItem = ImageItem(mContext, this, null, imageListener)
                imageItem.rootView!!.layoutParams = params
                mBinding.gridImages.addView(imageItem.rootView)
            }
            imageItem.clearImage()
            index++
        }

        while (viewModel.localImagePaths.size + viewModel.aliyunImagePaths.size > index) {
            if (viewModel.localImagePaths.isNotEmpty()) {
                viewModel.localImagePaths.removeLast()
            } else if (viewModel.aliyunImagePaths.isNotEmpty()) {
                viewModel.aliyunImagePaths.removeLast()
            }
        }

        // Drops cells left over after a removal, such as a third cell once only one image and the
        // empty slot remain.
        while (mBinding.gridImages.childCount > index) {
            mBinding.gridImages.removeViewAt(index)
        }

    }

    private val imageListener = object : ImageItem.OnImageActionListener {
        override fun onImagePicked(path: String) {
            // Only local paths are checked, so a path already among aliyunImagePaths is not
            // refused here.
            if (viewModel.localImagePaths.contains(path)) {
                ToastUtils.showToast(mContext, "图片重复")
                return
            }
            viewModel.localImagePaths.add(path)
            updateImageGrid()
        }

        override fun onImageClick(path: String) {
            // The path is removed from whichever list holds it.
            viewModel.aliyunImagePaths.remove(path)
            viewModel.localImagePaths.remove(path)
            updateImageGrid()
        }
    }

    // ─── Listeners ───────────────────────────────────────────

    private val submitListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Acts only on the submit label; the success observer in onBindingReady closes the
            // page.
            if (v === mBinding.mLabel) {
                viewModel.remark = mBinding.tvNote.text.toString()
                viewModel.submit(mContext)
            }
        }
    }

    private val checkChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Ticking a box unchecks every other box. Unchecking the box that holds the favourite
            // sets the favourite to "".
            for (cb in checkBoxes) {
                if (cb === buttonView) {
                    if (isChecked) {
                        // Unticking another box re-enters this listener with false for that box,
                        // which may clear the favourite if that box held it; since the ticked box
                        // writes its tag here, favoriteUnit ends with the new tag in either list
                        // order.
                        viewModel.favoriteUnit = buttonView!!.tag as String
                    } else if (viewModel.favoriteUnit == buttonView!!.tag) {
                        viewModel.favoriteUnit = ""
                    }
                } else if (isChecked) {
                    cb.isChecked = false
                }
            }
        }
    }

    override fun popFragment(forceBgGray: Boolean, who: String?) {
        // Runs before the base pop so the view model can act while the page is still present.
        viewModel.removeStaleImages()
        super.popFragment(forceBgGray, who)
    }

    override fun onLayoutReady() {
        // Runs from the layout callback, where the grid has a width to size the cells from.
        updateImageGrid()
    }

    companion object Factory {
        fun create(live: PlatformLiveData): LiveCheckInFragment {
            val page = LiveCheckInFragment()
            page.setPlatformLiveData(live)
            return page
        }
    }
}
