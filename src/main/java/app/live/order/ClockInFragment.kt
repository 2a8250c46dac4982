/*
 * Shows the clock-in record for one PlatformLiveData. It builds a list of clocked-in booths, each
 * with its own prize action, puts numbered markers over a plan image and shows a total-count
 * button that starts an organiser prize claim. The data must be set through newInstance or
 * setLiveData before binding. onBindingReady rejects data not flagged as clock-in, then sizes the
 * image frame and builds the rows and the count. LIVE_DATA_CHANGED events with the same id replace
 * the data and rebuild the rows and count. Both kinds of claim reach
 * PlatformLiveManager.requestPrize only after two confirm dialogs.
 */
package app.live.order

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.R
import app.account.PlatformLiveManager
import app.config.EventCodes
import app.databinding.FrameTextBinding3
import app.databinding.TitleTextBinding
import app.databinding.UserHeadBinding
import app.dialog.DialogBuilder
import app.dialog.DialogUtils
import app.download.ImageLoader
import app.message.Message
import app.brivaria.PosterFragment
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.ToastUtils
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.view.UIHead
import java.util.Locale

class ClockInFragment : BindingFragment<UserHeadBinding>() {
	
	/**
	 * Must be set before binding, because onBindingReady and the later helpers dereference it with
	 * !!.
	 */
	private var liveData: PlatformLiveData? = null
	/**
	 * Cached size of liveClockIn, refreshed by updateClockInCount and read through getSignInCount
	 * when a claim is checked.
	 */
	private var clockInCount = 0
	
	override fun receiveEvent(message: Message?) {
		if (message?.getType() == EventCodes.LIVE_DATA_CHANGED) {
			val data = message?.getExtra("liveData") as? PlatformLiveData ?: return
			// Events are ignored until data exists, and also when the event carries a different
			// live id.
			val current = liveData ?: return
			if (data.id == current.id) {
				this.liveData = data
				buildClockInRows()
				updateClockInCount()
			}
		}
	}
	
	override fun onBindingReady(savedInstanceState: Bundle?) {
		// A null liveData also fails this check, since null is never equal to 1.
		if (liveData?.isClockIn != 1) {
			ToastUtils.showToast(activity, "无效数据")
			navigateBack()
			return
		}
		binding.headView.setTitle("打卡记录")
		binding.headView.setListener(object : UIHead.HeadListener {
			override fun onBack() = navigateBack()
			override fun onClose() = HeadHelper.applyHead(this)
			override fun onItemClick(v: View?) {}
		})
		ImageLoader.loadWithDefault(binding.avatarView, liveData!!.plan, object : ImageLoader.BitmapCallback {
			override fun onBitmap(bitmap: Bitmap?) {
				val layoutParams = binding.bottomFrame.layoutParams
				if (bitmap == null) {
					// Without a bitmap the frame falls back to 16:9, e.g. screenMinSize 1080 minus
					// 90px padding gives 990 * 9 / 16 = 556.
					layoutParams.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * 9 / 16
				} else {
					// The image aspect ratio sets the height, e.g. an 800x600 bitmap gives 990 *
					// 600 / 800 = 742.
					layoutParams.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * bitmap.height / bitmap.width
				}
				binding.bottomFrame.layoutParams = layoutParams
				// Called after the height change so that marker positions use the new frame size.
				placeIcons()
			}
		})
		buildClockInRows()
		updateClockInCount()
		binding.thirdText.setOnClickListener(clickListener)
		binding.secondText.setOnClickListener(clickListener)
	}
	
	/**
	 * Rebuilds all rows from scratch. A clock-in with no matching booth is skipped without using
	 * an index, so row numbers stay consecutive.
	 */
	private fun buildClockInRows() {
		binding.infoLayout.removeAllViews()
		var firstBinding: FrameTextBinding3? = null
		var lastBinding: FrameTextBinding3? = null
		var clockIndex = 1
		liveData?.liveClockIn?.forEach { clockIn ->
			val booth = liveData?.liveBooth?.get(clockIn.number) ?: return@forEach
			DataBindingUtil.inflate<FrameTextBinding3>(LayoutInflater.from(activity), R.layout.ui_platform_live_clock_in_item, null, false).apply {
				titleView.text = clockIndex.toString()
				subtitleView.text = booth.name
				binding.infoLayout.addView(root)
				// The claim button shows only for a prize booth whose prize is not yet taken;
				// otherwise a status text shows instead.
				if (booth.hasPrize == 1 && clockIn.isPrize != 1) {
					actionView.visibility = View.VISIBLE
					extraView.visibility = View.INVISIBLE
				} else {
					actionView.visibility = View.INVISIBLE
					extraView.visibility = View.VISIBLE
					extraView.text = if (booth.hasPrize == 1) "已领奖" else "打卡成功"
				}
				// Only the confirm of the second dialog sends the request, passing this booth's
				// number.
				actionView.setOnClickListener {
					DialogBuilder.newDialog(activity)
						.setMessage("恭喜您获得“${booth.name}”提供的奖品一份\n请向工作人员出示并且由工作人员点击“确认”，否则可能无法领取奖品")
						.setListener(object : DialogBuilder.OnDialogActionListener {
							override fun onConfirm() {
								DialogBuilder.newDialog(activity).setMessage("是否确定，自行确定则无法领取奖励！")
									.setListener(object : DialogBuilder.OnDialogActionListener {
										override fun onConfirm() {
											PlatformLiveManager.getInstance().requestPrize(liveData!!.id, booth.number)
										}
										
										override fun onCancel() {
											DialogUtils.registerCallback(this)
										}
									}).show()
							}
							
							override fun onCancel() {
								DialogUtils.registerCallback(this)
							}
						}).show()
				}
				if (firstBinding == null) firstBinding = this
				lastBinding = this
				clockIndex++
			}
		}
		// The connecting line starts at the middle of the first row and ends at the middle of the last one
		firstBinding?.root?.post {
			// Posting defers the work until after layout, so frameView.height is measured. With a
			// single row, the same binding receives both margins.
			val footView = firstBinding!!.footerView
			val layoutParams = footView.layoutParams as ViewGroup.MarginLayoutParams
			layoutParams.topMargin = firstBinding!!.frameView.height / 2
			footView.layoutParams = layoutParams
		}
		lastBinding?.root?.post {
			val footView = lastBinding!!.footerView
			val layoutParams = footView.layoutParams as ViewGroup.MarginLayoutParams
			layoutParams.bottomMargin = lastBinding!!.frameView.height / 2
			footView.layoutParams = layoutParams
		}
	}
	
	private fun updateClockInCount() {
		// Counts every clock-in entry, including any whose booth lookup failed when the rows were
		// built.
		clockInCount = liveData!!.liveClockIn?.size ?: 0
		binding.secondText.text = String.format(Locale.getDefault(), "累计打卡(%d) 领奖", clockInCount)
		// Visible only when signInPrizeCount is not negative and an order exists that has not yet
		// been awarded.
		binding.secondText.visibility =
			if (liveData!!.signInPrizeCount >= 0 && liveData!!.liveOrder != null && liveData!!.liveOrder.isPrize != 1)
				View.VISIBLE
			else
				View.GONE
	}
	
	private val clickListener = object : DebouncedClickListener() {
		override fun onDebouncedClick(view: View?) {
			if (view == binding.thirdText) {
				pushFragment(PosterFragment.newInstance(liveData, null, true))
			} else if (view == binding.secondText) {
				// The visibility rules are checked again at click time against the current data.
				if (liveData!!.signInPrizeCount < 0) return
				if (liveData!!.liveOrder != null && liveData!!.liveOrder.isPrize == 1) {
					ToastUtils.showToast(activity, "已领过奖品")
					return
				}
				// For example, signInPrizeCount 5 with 3 clock-ins is refused, and the toast
				// reports the 2 missing.
				if (liveData!!.signInPrizeCount > getSignInCount()) {
					ToastUtils.showToast(activity, "还需打卡${liveData!!.signInPrizeCount - getSignInCount()}次才能领奖")
					return
				}
				DialogBuilder.newDialog(activity).setMessage("恭喜您获得活动主办方提供的奖品一份\n请向工作人员出示并且由工作人员点击“确认”，否则可能无法领取奖品").setListener(
					object : DialogBuilder.OnDialogActionListener {
						override fun onConfirm() {
							DialogBuilder.newDialog(activity).setMessage("是否确定，自行确定则无法领取奖励！")
								.setListener(object : DialogBuilder.OnDialogActionListener {
									override fun onConfirm() {
										// Passes null for the booth number, unlike the per-booth
										// claim in the rows.
										PlatformLiveManager.getInstance().requestPrize(liveData!!.id, null)
									}
									
									override fun onCancel() {
										DialogUtils.registerCallback(this)
									}
								}).show()
						}
						
						override fun onCancel() {
							DialogUtils.registerCallback(this)
						}
					}).show()
			}
		}
	}
	
	private fun placeIcons() {
		// Posted so the width and height of bottomFrame reflect the layout params just assigned.
		binding.root.post {
			val frameWidth = binding.bottomFrame.width
			val frameHeight = binding.bottomFrame.height
			binding.topFrame.removeAllViews()
			var clockIndex = 1
			liveData?.liveClockIn?.forEach { clockIn ->
				val booth = liveData?.liveBooth?.get(clockIn.number) ?: return@forEach
				// A booth with both coordinates at zero or less gets no marker and does not
				// advance the index, so marker numbers can differ from row numbers.
				if (booth.posX > 0 || booth.posY > 0) {
					DataBindingUtil.inflate<TitleTextBinding>(LayoutInflater.from(activity), R.layout.ui_clock_in_icon, null, false).apply {
						titleText.text = clockIndex.toString()
						binding.topFrame.addView(root, FrameLayout.LayoutParams(ScreenUtils.dpToPx(15f), ScreenUtils.dpToPx(15f)).apply {
							// posX and posY are percentages of the frame, e.g. posX 50 on a 990px
							// frame gives 495 - 7.5 = 487.
							marginStart = (booth.posX * frameWidth / 100f - 7.5).toInt()
							topMargin = (booth.posY * frameHeight / 100f - 7.5).toInt()
						})
					}
					clockIndex++
				}
			}
		}
	}
	
	override fun getLayoutId(): Int = R.layout.fragment_live_clock_in_record
	
	fun getSignInCount(): Int = clockInCount
	fun getLiveData(): PlatformLiveData? = liveData
	fun setLiveData(liveData: PlatformLiveData?) { this.liveData = liveData }
	
	companion object {
		/**
		 * Sets the data before the fragment is attached, which onBindingReady requires.
		 */
		fun newInstance(liveData: PlatformLiveData): ClockInFragment = ClockInFragment().apply { setLiveData(liveData) }
	}
}
