/*
 * Shows the current user's avatar and name as the first step of an initial guide, and lets the
 * user change both before moving on to IdentityFragment. Tapping the avatar opens an image picker
 * and uploads the chosen file, and tapping the name opens a text dialog that sends the new name to
 * UserController. When the view is bound, loadUserInfo first fills gaps from the third-party
 * login, uploading its avatar and adopting its name, and refreshUserInfo then draws the current
 * user. A USER_INFO_CHANGE event redraws the header, and the userData field keeps the last
 * snapshot so the name dialog can start from it.
 */
package app.expert.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.account.UserController
import app.config.EventCodes
import app.databinding.ProfileHeaderBinding
import app.download.ImageLoader
import app.message.Message
import app.social.AuthManager
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ImagePicker
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import com.ixtetec.data.UserData
import com.ixtetec.view.dialog.DialogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FragmentInitGuideOne : BindingFragment<ProfileHeaderBinding>() {

    /**
     * Snapshot of UserController.currentUser, replaced by both loadUserInfo and refreshUserInfo;
     * the name dialog reads it and prefills an empty string while it is null.
     */
    private var userData: UserData? = null
    private val nextClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pushFragment(IdentityFragment.newInstance(true))
        }
    }

    private val avatarClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // The picker is asked for a 640x640 image of any image MIME type. ImagePicker.selectedPath
            // is read only after the picker reports success, so a failed or cancelled pick uploads
            // nothing.
            ImagePicker.showPicker(
                mContext, object : ImagePicker.PhotoCallback {
                    override fun onResult(success: Boolean) {
                        if (!success)
                            return
                        UserController.uploadAvatar(ImagePicker.selectedPath)
                    }
                },
                640, 640, arrayOf("image/*")
            )
        }
    }

    private val nameClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            DialogUtil.showTextInput(
                mContext,
                ResourceUtils.getString2(R.string.TEXT_USER_NAME),
                userData?.userName ?: "",
                null,
                15,
                false,
                object : DialogUtil.ResultCallback<String> {
                    override fun onResult(result: String) {
                        // An empty result sends nothing, so the name cannot be cleared through
                        // this dialog; any other text is sent as the only entry of the update map.
                        if ("" == result)
                            return
                        UserController.updateUserInfo(mapOf("userName" to result), "", "", "")
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_init_guide_one
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // nicknameText is the view that continues to IdentityFragment, while initGuideOneName is
        // the one that edits the name.
        mBinding.nicknameText.setOnClickListener(nextClickListener)
        mBinding.initGuideOneImg.setOnClickListener(avatarClickListener)
        mBinding.initGuideOneName.setOnClickListener(nameClickListener)

        mBinding.initGuideOneImg.setBorderWidth(7)
        mBinding.initGuideOneImg.setBorderColor(ResourceUtils.getColor2(R.color.chat_sys_color))

        mBinding.headView.setTitle(ResourceUtils.getString2(R.string.TEXT_MY_INFO))
        mBinding.headView.setLeftHidden(true)

        // loadUserInfo runs first so its third-party checks see the stored avatar and name before
        // refreshUserInfo paints them.
        loadUserInfo()
        refreshUserInfo()
    }

    override fun handleBackKey(): Boolean {
        // super.handleBackKey() is still called, but true is returned in both branches, so the
        // back key is always reported as handled here.
        return if (super.handleBackKey()) true else true
    }

    override fun receiveEvent(msg: Message?) {
        val type = msg?.getType()
        if (type != null && type == EventCodes.USER_INFO_CHANGE)
            refreshUserInfo()
    }

    private fun refreshUserInfo() {
        val userData = UserController.currentUser
        mBinding.initGuideOneName.setText(userData.userName)
        // An avatar value that fails isValidString shows the bundled user_head drawable instead of
        // starting a network load.
        if (!StringUtils.isValidString(userData.userImg)) {
            mBinding.initGuideOneImg.setImageResource(R.drawable.user_head)
        } else {
            ImageLoader.loadImage(mBinding.initGuideOneImg, userData.userImg)
        }
        this.userData = userData
    }

    private fun loadUserInfo() {
        this.userData = UserController.currentUser
        val thirdPartyName: String? = AuthManager.getInstance().getAuthValue("name") as? String
        val thirdPartyIconUrl: String? = AuthManager.getInstance().getAuthValue("iconurl") as? String
        // The third-party avatar is used only when an icon URL exists and the stored avatar is not
        // valid, so a user who already has one keeps it.
        if (thirdPartyIconUrl != null && !StringUtils.isValidString(userData?.userImg ?: "")) {
            // Clearing the bitmap first keeps the previous image from showing while the
            // third-party one loads.
            mBinding.initGuideOneImg.setImageBitmap(null)
            // post defers the load to a later UI-thread message, after a pending layout pass has
            // had a chance to size the view for the measured load.
            mBinding.initGuideOneImg.post(Runnable {
                ImageLoader.loadMeasuredWithError(
                    mBinding.initGuideOneImg,
                    thirdPartyIconUrl,
                    object : ImageLoader.BitmapCallback {
                        override fun onBitmap(bitmap: Bitmap?) {
                            if (bitmap == null) return
                            // Save a scaled copy of the third-party avatar and upload it
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(bitmap, 150, 150, true)
                            val dirPath = StringBuilder()
                            val dir = mContext.getExternalFilesDir("image")
                            // getExternalFilesDir can return null when external storage is
                            // unavailable, and then nothing is saved or uploaded.
                            if (dir != null && dir.path != null) {
                                dirPath.append(dir.path).append("/")
                                val filePath = File(dirPath.toString())
                                if (!filePath.exists()) filePath.mkdirs()
                                // The file sits in the app's external image directory, created on
                                // first use, and is named with the server time plus .jpg.
                                dirPath.append(TimeUtils.getServerTime())
                                dirPath.append(".jpg")
                                val imagePath: String = dirPath.toString()
                                val file = File(imagePath)
                                try {
                                    val out = FileOutputStream(file)
                                    if (scaledBitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            70,
                                            out
                                        )
                                    ) {
                                        out.flush()
                                        out.close()
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                // The upload call comes after the try block, so it runs whether or
                                // not the write threw.
                                UserController.uploadAvatar(imagePath)
                            }
                        }
                    })
            })
        }
        // Take the third-party name only if the user name is empty or still the default one
        if (thirdPartyName != null && (!StringUtils.isValidString(userData?.userName) ||
                    "用户" + userData?.qrCode == userData?.userName)
        ) {
            // Example: with qrCode 1234, a stored name equal to the fixed prefix followed by 1234
            // counts as default and is replaced by the third-party name, while a custom name is
            // kept.
            UserController.updateUserInfo(mapOf("userName" to thirdPartyName), "", "", "")
        }
    }
}
