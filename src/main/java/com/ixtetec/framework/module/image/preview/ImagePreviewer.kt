/*
 * Shows a list of image URLs in a full-screen dialog, one zoomable page per image. The pager
 * adapter inflates a page for each position and has ImageLoader fill it. A page-change listener
 * keeps the n/total label in step with the pager. start builds and shows the dialog in one call.
 */
package com.ixtetec.framework.module.image.preview

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.DraggableImageBinding
import app.binding.ImageViewerBinding
import app.download.ImageLoader
import com.ixtetec.framework.R

/**
 * Full-screen pager over the given images, opened at index. A page can be pinched or
 * double-tapped to zoom; a tap closes the viewer. showIndicator shows "n/total" under the pages.
 */
class ImagePreviewer(activity: Activity, val images: List<String>, index: Int, showIndicator: Boolean) :
    Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    val binding: ImageViewerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_image_viewr, null, false)

    init {
        setContentView(binding.root)
        // Only the pager is used here; the layout's own image view and spinner stay hidden.
        binding.imageView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvIndicator.visibility = if (showIndicator) View.VISIBLE else View.GONE
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // instantiateItem returns the page's root view as its key, so an identity check
            // matches each page to its view.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page: DraggableImageBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.view_draggable_simple_image, container, false)
                page.textView.visibility = View.GONE
                page.photoView.setOnClickListener { dismiss() }
                ImageLoader.loadImageMeasured(page.photoView, images[position], R.drawable.load_image_err,
                    object : ImageLoader.BitmapCallback {
                        override fun onBitmap(bitmap: Bitmap?) {
                            // The spinner is hidden on every callback, whether or not a bitmap
                            // arrived, so it does not keep spinning after a failed load.
                            page.progressBar.visibility = View.GONE
                        }
                    })
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Pages are not recycled: a page dropped from the pager's range is removed and
                // inflated again when it comes back.
                container.removeView(obj as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        binding.viewPager.currentItem = index
        // The listener reports only page changes, so the label for the opening page is set
        // directly.
        showIndex(index)
    }

    fun showIndex(position: Int) {
        // Positions count from 0 and the label from 1: position 2 of five images reads 3/5.
        binding.tvIndicator.text = "${position + 1}/${images.size}"
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, images: List<String>, index: Int, showIndicator: Boolean) {
            ImagePreviewer(activity, images, index, showIndicator).show()
        }
    }
}
