/*
 * Drives the booking and clock-in panel of a live event page. bindLiveData sets visibility and
 * button labels from PlatformLiveData, and one debounced listener routes taps on the bound views.
 * The main button either opens a booking time picker or starts a permission-gated camera scan. The
 * scan result is checked step by step against the current liveData before PlatformLiveManager is
 * asked to record a clock-in.
 */
package app.live.order

import android.app.Activity
import android.content.Intent
import android.view.View
import app.R
import app.account.PlatformLiveManager
import app.base.BaseViewController
import app.databinding.ConstraintPanelBinding
import app.result.ActivityResultFragment
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.PermissionUtil
import app.util2.StringUtils
import app.util2.ToastUtils
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil
import com.yzq.zxinglibrary.android.CaptureActivity

class LiveOrderBar(context: BaseActivity<*>, owner: BaseFragment, binding: ConstraintPanelBinding?, mLiveData: PlatformLiveData) :
    BaseViewController<ConstraintPanelBinding>(
        context, owner, binding
    ) {
    /**
     * One listener serves all five views registered in init; it compares v with each bound view,
     * so a view not listed here does nothing.
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            if (v == mBinding.tvOrder) {
                // This is the same test bindLiveData uses to label tvOrder: while a booking is
                // still required the tap books, and otherwise it scans.
                if (liveData.isOrder != 1 && liveData.needOrder == 1) {
                    // When isOrderTime is 1 the picker needs time slots from the details: if
                    // details are not loaded yet they are requested and the user must tap again,
                    // and if they are loaded but liveOrderTime is empty there is nothing to pick.
                    if (liveData.isOrderTime == 1) {
                        if (!liveData.isGetDetails) {
                            ToastUtils.showToast(mContext, "")
                            PlatformLiveManager.getInstance().requestLive(liveData.id)
                            return
                        } else if (liveData.liveOrderTime.isEmpty()) {
                            ToastUtils.showToast(mContext, "")
                            return
                        }
                    }
                    // The chosen LiveOrderTime supplies the slot id and orderNum sent with
                    // requestOrder; this listener does not update liveData itself.
                    DialogUtil.showLiveOrderTimePicker(
                        mContext,
                        liveData,
                        null,
                        DialogUtil.ResultCallback<PlatformLiveData.LiveOrderTime> { choose ->
                            PlatformLiveManager.getInstance().requestOrder(
                                liveData.id,
                                1,
                                choose.id,
                                choose.orderNum
                            )
                        })
                } else {
                    startScanWithPermission()
                }
            } else if (v == mBinding.frame1) {
                // frame1 and frame2 both open screens that depend on liveOrder, so a null
                // liveOrder only shows a toast.
                if (liveData.liveOrder == null) {
                    ToastUtils.showToast(mContext, "")
                    return
                }
                mOwner.pushFragment(ClockInFragment.newInstance(liveData))
            } else if (v == mBinding.flOrderQrcode) {
                mOwner.pushFragment(LiveOrderDetailActivity.newInstance(liveData))
            } else if (v == mBinding.flRoute) {
                mOwner.pushFragment(PlatformLiveFragment.newInstance(liveData))
            } else if (v == mBinding.frame2) {
                if (liveData.liveOrder == null) {
                    ToastUtils.showToast(mContext, "")
                    return
                }
                mOwner.pushFragment(LiveCheckInFragment.Factory.create(liveData))
            }
        }
    }

    /**
     * Replaced by bindLiveData; the click handlers read this field at tap time, so they see the
     * last bound value.
     */
    var liveData: PlatformLiveData = mLiveData
    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_page_clock_in
    }

    fun startScanWithPermission() {
        PermissionUtil.requestPermissions(
            mContext,
            object : PermissionUtil.PermissionCallback {
                override fun onResult(results: BooleanArray?) {
                    // A single denied permission aborts with a toast; the scanner opens only when
                    // every result is true.
                    for (b in results!!) {
                        if (!b) {
                            ToastUtils.showToast(mContext, "请开启相机和读写权限")
                            return
                        }
                    }
                    val intent = Intent(mContext, CaptureActivity::class.java)
                    val config = ZxingConfig()
                    config.setPlayBeep(true)
                    config.setShake(true)
                    intent.putExtra("zxingConfig", config)
                    ActivityResultFragment.start(
                        mContext,
                        intent,
                        object : ActivityResultFragment.ResultCallback {
                            override fun onResult(resultCode: Int, `data`: Intent?) {
                                // Cancelling the scan returns silently; every other failure below
                                // shows a toast.
                                if (resultCode == Activity.RESULT_CANCELED) {
                                    return
                                }
                                val extras = data?.extras
                                val signStr = if (extras == null) {
                                    ToastUtils.showToast(mContext, "")
                                    null
                                } else {
                                    val codedContent = extras.getString("codedContent")
                                    if (codedContent != null) {
                                        // Only content with the tdoPlatformLiveClockIn: prefix is
                                        // accepted; replace removes every occurrence of that
                                        // prefix, not just the leading one, before the rest goes
                                        // through StringUtils.xor.
                                        val decoded = if (!codedContent.startsWith("tdoPlatformLiveClockIn:")) {
                                            null
                                        } else StringUtils.xor(
                                            codedContent.replace(
                                                "tdoPlatformLiveClockIn:",
                                                ""
                                            ), ""
                                        )
                                        if (decoded == null) {
                                            ToastUtils.showToast(mContext, "")
                                        }
                                        decoded
                                    } else {
                                        ToastUtils.showToast(mContext, "")
                                        null
                                    }
                                }
                                if (signStr == null) {
                                    return
                                }
                                // decoded payload is "<liveId>:<booth number>"
                                val arr = signStr.split(":")
                                // Exactly one colon is allowed: 42:A12 gives liveId 42 and number
                                // A12, while 42:A:1 splits into three parts and is rejected.
                                if (arr.size != 2) {
                                    ToastUtils.showToast(mContext, "")
                                    return
                                }
                                val liveId: Long
                                val number = arr[1]
                                try {
                                    // A non-numeric id such as abc:A12 throws
                                    // NumberFormatException, which ends here with a toast.
                                    liveId = arr[0].toLong()
                                } catch (e: NumberFormatException) {
                                    ToastUtils.showToast(mContext, "")
                                    return
                                }
                                // A code issued for another live event is refused before any booth
                                // lookup.
                                if (liveId != liveData.id) {
                                    ToastUtils.showToast(
                                        mContext,
                                        "该参展单位不属于本直播"
                                    )
                                    return
                                }
                                // liveBooth is looked up by the booth number string from the code;
                                // a missing entry means the booth is not part of this event.
                                val booth =
                                    liveData.liveBooth[number]
                                if (booth != null) {
                                    val clockIn =
                                        liveData.liveClockIn
                                    // A number already present in liveClockIn is reported as a
                                    // repeat and no request goes out; the check uses only the
                                    // locally held list.
                                    for (cl in clockIn) {
                                        if (cl.number == number) {
                                            ToastUtils.showToast(
                                                mContext,
                                                "您已经打卡成功，请勿重复打卡!"
                                            )
                                            return
                                        }
                                    }
                                    PlatformLiveManager.getInstance()
                                        .requestClockIn(liveId, number)
                                } else {
                                    ToastUtils.showToast(mContext, "未找到该参展单位")
                                }
                            }
                        })
                }
            })
    }

    /**
     * Stores the data for the click handlers and sets the visible state; flOrderQrcode shows only
     * when needOrder is 1, and flRoute only when needLocal is 1.
     */
    fun bindLiveData(liveData: PlatformLiveData) {
        this.liveData = liveData
        mBinding.flOrderQrcode.visibility =
            if (this.liveData.needOrder == 1) View.VISIBLE else View.GONE
        mBinding.flRoute.visibility =
            if (this.liveData.needLocal == 1) View.VISIBLE else View.GONE
        mBinding.tvContent.text = this.liveData.desc
        // Not yet booked with booking required puts tvOrder in booking mode and hides llClockIn;
        // any other combination, for example isOrder 1 or needOrder 0, shows the scan label and
        // llClockIn.
        if (liveData.isOrder != 1 && liveData.needOrder == 1) {
            mBinding.tvOrder.text = "立即预约"
            mBinding.llClockIn.visibility = View.GONE
        } else {
            mBinding.tvOrder.text = "扫码打卡"
            mBinding.llClockIn.visibility = View.VISIBLE
        }
    }

    init {
        // bindLiveData runs before the listeners are attached, so the views already have their
        // labels and visibility when they first become tappable.
        bindLiveData(liveData)
        mBinding.tvOrder.setOnClickListener(clickListener)
        mBinding.frame1.setOnClickListener(clickListener)
        mBinding.flOrderQrcode.setOnClickListener(clickListener)
        mBinding.flRoute.setOnClickListener(clickListener)
        mBinding.frame2.setOnClickListener(clickListener)
    }
}
