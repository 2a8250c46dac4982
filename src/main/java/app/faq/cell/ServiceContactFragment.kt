/*
 * Shows the online service contact screen with a QR code image. A long press decodes the image
 * from resources, saves it with BitmapUtil, and shows a toast. The header's back button navigates
 * back.
 */
package app.faq.cell

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.R
import app.databinding.LiveInfoBinding
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.util2.BitmapUtil
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead

class ServiceContactFragment : BindingFragment<LiveInfoBinding>() {

    /**
     * Kept in a field and set on the head view in onBindingReady. Its item-click handler is empty.
     */
    private val headListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {
            HeadHelper.applyHead(this)
        }

        override fun onItemClick(view: View?) {

        }
    }


    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setTitle("在线客服")
        mBinding.headView.setListener(headListener)

        // Long press saves the QR code image to the device
        mBinding.iconView.setOnLongClickListener {
            // The bitmap is decoded again from the mipmap on each long press.
            val icon = BitmapFactory.decodeResource(mContext.resources, R.mipmap.service_qr_code)
            BitmapUtil.saveBitmap(mContext, icon)

            ToastUtils.showToast(mContext, "保存成功")
            // Returning true consumes the long press.
            true

        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_faq


}
