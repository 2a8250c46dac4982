/*
 * Shows a booth-navigation screen for one PlatformLiveData. It rejects data whose isClockIn is not
 * 1, loads the floor plan, and lists booths in BoothComparator order, each marked by whether a
 * clock-in shares its number. It then adds Amap and Baidu route links that launch those apps
 * through URI intents. The data must be set before binding, normally through newInstance.
 */
package app.live.order

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtetec.brivaria.R
import app.databinding.FrameTextBinding as UiPlatformLiveBoothItemBinding
import app.databinding.UserInfoBinding2
import app.download.ImageLoader
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.SpanUtils
import app.util2.ToastUtils
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.view.UIHead
import java.net.URISyntaxException

class PlatformLiveFragment : BindingFragment<UserInfoBinding2>() {

    /**
     * Read only in onBindingReady and the route click handlers; null makes onBindingReady show a
     * toast and leave the screen.
     */
    var platformLiveData: PlatformLiveData? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_route
    }

    override fun onBindingReady(bundle: Bundle?) {
        if (platformLiveData == null || platformLiveData?.isClockIn != 1) {
            ToastUtils.showToast(mActivity, "无效数据")
            navigateBack()
            return
        }

        mBinding.headerView.setTitle("展位导航")
        mBinding.headerView.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onItemClick(view: View?) {}

            override fun onClose() {
                HeadHelper.applyHead(this)
            }
        })

        ImageLoader.loadWithDefault(mBinding.avatarView, platformLiveData!!.plan, object : ImageLoader.BitmapCallback {
            override fun onBitmap(bitmap: Bitmap?) {
                // Sizes the plan frame to the screen's short side minus 30dp and keeps the
                // bitmap's aspect ratio. For example, 1080px minus a 90px margin gives 990, which
                // becomes 556 at 9:16 when the image fails to load.
                val params = mBinding.flImage.layoutParams
                if (bitmap == null) {
                    params.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * 9 / 16
                } else {
                    params.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * bitmap.height / bitmap.width
                }
                mBinding.flImage.layoutParams = params
            }
        })

        // Indexes clock-ins by booth number so each booth row finds its status with one lookup; a
        // repeated number keeps the last entry.
        val map = mutableMapOf<String, PlatformLiveData.LiveClockIn>()
        platformLiveData?.liveClockIn?.forEach {
            map[it.number] = it
        }

        platformLiveData?.liveBooth?.values?.sortedWith(BoothComparator())?.forEach {
            // Each row is inflated with no parent and then added to infoLayout, so rows stack in
            // sorted order.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mActivity), R.layout.ui_platform_live_booth_item, null, false)
            val frameBinding = binding as UiPlatformLiveBoothItemBinding
            frameBinding.tvIndex.text = it.number
            frameBinding.tvName.text = it.name
            frameBinding.tvTips.text = if (map.containsKey(it.number)) "打卡成功" else "未打卡"
            mBinding.infoLayout.addView(frameBinding.root)
        }

        mBinding.tvAddress.text = String.format("展馆地址：%s", platformLiveData!!.address)

        // The route links are only shown when both coordinates are valid numbers
        try {
            platformLiveData!!.latitude1.toDouble()
            platformLiveData!!.longitude1.toDouble()
            mBinding.tvRoute.visibility = View.VISIBLE
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            mBinding.tvRoute.visibility = View.INVISIBLE
            return
        }

        val link = "展馆路线：高德地图，百度地图"

        // The fixed label splits by character index: 0–5 is the prefix, 5–9 the Amap name, 9–10
        // the comma, and 10–14 the Baidu name. Only the two names get the theme color and a click
        // span.
        val builder = SpanUtils.of(link.subSequence(0, 5))
        builder.append(link.subSequence(5, 9))
            .setForegroundColor(ResourceUtils.getColor2(R.color.theme2))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openAmapRoute(platformLiveData!!.latitude1, platformLiveData!!.longitude1)
                }
            })
        builder.append(link.subSequence(9, 10))
        builder.append(link.subSequence(10, 14))
            .setForegroundColor(ResourceUtils.getColor2(R.color.theme2))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openBaiduMap(platformLiveData!!.latitude1, platformLiveData!!.longitude1)
                }
            })

        mBinding.tvRoute.text = builder.create()
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        mBinding.tvRoute.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Subtracts fixed offsets from longitude and latitude, then applies small sine and cosine
     * corrections to the polar radius and angle. It returns an array of latitude then longitude,
     * which both route methods read as bd[0] and bd[1].
     */
    fun convertToBd09(lat: Double, lon: Double): DoubleArray {
        val x = lon - 0.0065
        val y = lat - 0.006
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI)
        val resultLng = z * Math.cos(theta)
        val resultLat = z * Math.sin(theta)

        val bd = DoubleArray(2)
        bd[0] = resultLat
        bd[1] = resultLng

        return bd
    }

    fun openBaiduMap(lat: String, lon: String) {
        val bd = convertToBd09(lat.toDouble(), lon.toDouble())

        mActivity.runOnUiThread(Runnable {
            try {
                val intent = Intent()
                // No origin: the map app starts the route from the user's own position.
                val url = "baidumap://map/direction?src=com.ixtetec.brivaria" +
                        "&destination=" + bd[0] + "," + bd[1] +
                        "&coord_type=gcj02"
                intent.setData(Uri.parse(url))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Thrown by startActivity when no installed app handles the baidumap scheme.
                ToastUtils.showToast(mActivity, "请先安装百度地图")
            }
        })
    }

    fun openAmapRoute(lat: String, lon: String) {
        val bd = convertToBd09(lat.toDouble(), lon.toDouble())

        mActivity.runOnUiThread(Runnable {
            try {
                // parseUri with flags 0 reads the string as a plain URI and can throw
                // URISyntaxException, which is only logged, so the tap does nothing.
                val uri = Intent.parseUri(
                    ("androidamap://route?sourceApplication=TOODOPOPU" +
                            "&dlat=" + bd[0] +
                            "&dlon=" + bd[1] +
                            "&dev=0&t=2"),
                    0
                )
                startActivity(uri)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(mActivity, "请先安装高德地图")
            }
        })
    }

    companion object {
        /**
         * The data lives only in a field and not in the arguments Bundle. A fragment created any
         * other way starts with null data and closes itself in onBindingReady.
         */
        fun newInstance(live: PlatformLiveData): PlatformLiveFragment {
            val fragment = PlatformLiveFragment()
            fragment.platformLiveData = live
            return fragment
        }
    }
}
