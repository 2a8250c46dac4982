/*
 * Shows an expert-profile form whose rows mirror LiveData from CertificationViewModel. Each
 * observer renders either a value in the main text color or a gray placeholder. Each row click
 * first commits any pending text edit, then asks the view model to pick or set a value, and the
 * observers repaint the row. The two free-text fields, job title and duty, are registered in
 * editTexts and written back through saveEditText when they lose focus or before any click action
 * runs. A guide flag from the arguments picks the title, hides the avatar and nickname rows, and
 * marks every row with an asterisk.
 */
package app.expert.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import app.chat.session.CertificationViewModel
import app.databinding.SettingsFormBinding2
import app.dialog.DialogBuilder
import app.download.ImageLoader
import app.ui.HeadHelper
import app.ui.base.ViewModelFragment
import app.ui.expert.ExpertProfilePage
import app.ui.listener.DebouncedClickListener
import app.util2.BitmapUtil
import app.util2.KeyboardUtil
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import com.ixtetec.data.UserData
import com.ixtetec.framework.view.UIHead
import java.util.Locale

class ExpertProfileFragment : ViewModelFragment<SettingsFormBinding2, CertificationViewModel>() {

    /**
     * Holds only the free-text inputs whose text must be pushed to the view model. The focus
     * listener and clearFocusAndSave act only on views in this list, and saveEditText matches them
     * against the binding.
     */
    private val editTexts = ArrayList<EditText>()

    /**
     * Read once from the fragment arguments on first access. If there are no arguments or no entry
     * under KEY_IS_GUIDE, the flag is false.
     */
    private val isGuideLazy: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_GUIDE, false) ?: false
    }
    val isGuide: Boolean
        get() = isGuideLazy

    /**
     * Commits a field's text only when focus leaves it. Gaining focus, or a focus change on a view
     * outside editTexts, does nothing.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        val editText = v as? EditText ?: return@OnFocusChangeListener
        if (editText in editTexts) {
            if (!hasFocus) {
                saveEditText(editText)
            }
        }
    }

    private val headListener = object : UIHead.HeadListener {
        override fun onItemClick(v: View?) {
            // Tapping the header item opens ExpertProfilePage. The form's own data is left as it
            // is.
            pushFragment(ExpertProfilePage())
        }

        override fun onBack() {
            navigateBack()
        }

        override fun onClose() = HeadHelper.applyHead(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_init_guide_expert1

    /**
     * Runs the setup in order: header, static labels and asterisks, length limits, click
     * listeners, the editTexts registration with its focus listeners, and then the LiveData
     * observers. Observers are tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        val binding = binding

        binding.headView.setTitle(if (isGuide) "填写专家资料" else "修改专家资料")
        val params = SpanUtils.of("PC 端填写")
            .setForegroundColor(ResourceUtils.getColor2(R.color.colorPcColor))
            .setBold()
            .create()
        binding.headView.setTexts(arrayListOf(params), arrayListOf(1))
        binding.headView.setListener(headListener)

        // In guide mode the avatar and nickname rows are removed from the layout (gone, not just
        // invisible). They still receive click listeners and observer updates below.
        binding.lyIcon.root.isGone = isGuide
        binding.lyUserName.root.isGone = isGuide

        binding.lyIcon.title.text = "个人头像"
        binding.lyUserName.title.text = "个人昵称"
        binding.lyName.title.text = "专家姓名"
        binding.lySex.title.text = "专家性别"
        binding.lyIdentity.title.text = "专家身份"
        binding.lyJobTitle.title.text = "专家职称"
        binding.lyDuty.title.text = "专家职务"
        binding.lyQualification.title.text = "最高学历"
        binding.lyBirthday.title.text = "出生日期"
        binding.lyPhone.title.text = "联系手机"
        binding.lyIdentity.checkbox1.text = "科学家"
        binding.lyIdentity.checkbox2.text = "学生"

        // An asterisk appears on every row in guide mode and is blank otherwise, including on the
        // two rows hidden in guide mode.
        binding.lyIcon.icon.text = if (isGuide) "*" else ""
        binding.lyUserName.icon.text = if (isGuide) "*" else ""
        binding.lyName.icon.text = if (isGuide) "*" else ""
        binding.lySex.icon.text = if (isGuide) "*" else ""
        binding.lyIdentity.icon.text = if (isGuide) "*" else ""
        binding.lyJobTitle.icon.text = if (isGuide) "*" else ""
        binding.lyDuty.icon.text = if (isGuide) "*" else ""
        binding.lyQualification.icon.text = if (isGuide) "*" else ""
        binding.lyBirthday.icon.text = if (isGuide) "*" else ""
        binding.lyPhone.icon.text = if (isGuide) "*" else ""

        binding.lyJobTitle.inputText.hint = "填写你的职称, 200字以内"
        binding.lyDuty.inputText.hint = "填写你的职务, 200字以内"
        // LengthFilter caps each field at 200 chars, so typed or pasted text past that is cut.
        // Setting filters this way replaces any filters from the layout.
        binding.lyJobTitle.inputText.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.lyDuty.inputText.filters = arrayOf(InputFilter.LengthFilter(200))

        // Tapping the background commits a pending edit and hides the keyboard without opening
        // anything.
        binding.rowsLayout.setOnClickListener(onDismissClick)
        binding.lyIcon.root.setOnClickListener(onAvatarClick)
        binding.lyUserName.root.setOnClickListener(onGalleryClick)
        binding.lyName.root.setOnClickListener(onNameEditClick)
        binding.lySex.checkbox1.setOnClickListener(onMaleClick)
        binding.lySex.checkbox2.setOnClickListener(onFemaleClick)
        binding.lyIdentity.checkbox1.setOnClickListener(onTeacherIdentityClick)
        binding.lyIdentity.checkbox2.setOnClickListener(onStudentIdentityClick)
        binding.lyQualification.root.setOnClickListener(onQualificationClick)
        binding.lyBirthday.root.setOnClickListener(onBirthdayClick)
        binding.lyPhone.root.setOnClickListener(onPhoneClick)
        binding.titleView.setOnClickListener(onEditClick)

        // Only these two inputs are registered, so only they are saved on focus loss or before a
        // click action.
        editTexts.add(binding.lyJobTitle.inputText)
        editTexts.add(binding.lyDuty.inputText)

        binding.lyJobTitle.inputText.onFocusChangeListener = focusChangeListener
        binding.lyDuty.inputText.onFocusChangeListener = focusChangeListener

        // A valid path containing a slash is decoded as a local file, sampled down toward a 150dp
        // square, to limit memory use. Any other valid string goes to ImageLoader. An invalid
        // value shows the default expert header image.
        viewModel.userImgLiveData.observe(viewLifecycleOwner, Observer { imgPath ->
            if (StringUtils.isValidString(imgPath)) {
                if (imgPath.contains("/")) {
                    val bitmap = BitmapUtil.decodeSampledBitmap(imgPath, ScreenUtils.dpToPx(150f), ScreenUtils.dpToPx(150f))
                    binding.lyIcon.image.setImageBitmap(bitmap)
                } else {
                    ImageLoader.loadImage(binding.lyIcon.image, imgPath)
                }

            } else {
                binding.lyIcon.image.setImageResource(R.drawable.img_expert_header_default)
            }
        })
        viewModel.userNameLiveData.observe(viewLifecycleOwner, Observer {
            if (StringUtils.isValidString(it)) {
                binding.lyUserName.content.text = it
                binding.lyUserName.content.setTextColor(ResourceUtils.getColor2(R.color.textMain))
            } else {
                binding.lyUserName.content.text = ResourceUtils.getString2(R.string.pls_input)
                binding.lyUserName.content.setTextColor(ResourceUtils.getColor2(R.color.textGrayText))
            }
        })
        viewModel.fullNameLiveData.observe(viewLifecycleOwner, Observer {
            if (StringUtils.isValidString(it)) {
                binding.lyName.content.text = it
                binding.lyName.content.setTextColor(ResourceUtils.getColor2(R.color.textMain))
            } else {
                binding.lyName.content.text = ResourceUtils.getString2(R.string.pls_input)
                binding.lyName.content.setTextColor(ResourceUtils.getColor2(R.color.textGrayText))
            }
        })
        viewModel.userSexLiveData.observe(viewLifecycleOwner, Observer {
            // Only the value 1 checks the first sex box. Any other value, including 2 or null,
            // checks the second box, so the form never shows both boxes unchecked after an update.
            if (it != null && it == 1) {
                binding.lySex.checkbox1.isChecked = true
                binding.lySex.checkbox2.isChecked = false
            } else {
                binding.lySex.checkbox1.isChecked = false
                binding.lySex.checkbox2.isChecked = true
            }
        })
        viewModel.userIdentityLiveData.observe(viewLifecycleOwner, Observer {
            // Only 3 and 4 change the identity boxes. Null or any other value leaves both
            // checkboxes as they were.
            if (it != null && it == 3) {
                binding.lyIdentity.checkbox1.isChecked = true
                binding.lyIdentity.checkbox2.isChecked = false
            } else if (it != null && it == 4) {
                binding.lyIdentity.checkbox1.isChecked = false
                binding.lyIdentity.checkbox2.isChecked = true
            }
        })
        // This replaces the job-title label set earlier in this method, so this text (with a
        // trailing colon) is what is shown.
        binding.lyJobTitle.title.text = "专家职称："
        viewModel.jobTitleLiveData.observe(viewLifecycleOwner, Observer {
            // setText runs on every emission, including the one that follows setJobTitle from
            // saveEditText. The same text is then written back into the field, which can move the
            // cursor.
            binding.lyJobTitle.inputText.setText(it)
        })
        viewModel.dutyLiveData.observe(viewLifecycleOwner, Observer {
            binding.lyDuty.inputText.setText(it)
        })
        viewModel.qualificationLiveData.observe(viewLifecycleOwner, Observer {
            // The numeric code is turned into a display name by UserData. An unknown code that
            // yields an invalid name shows the select placeholder.
            val qualificationName = UserData.getQualification(it)
            if (StringUtils.isValidString(qualificationName)) {
                binding.lyQualification.content.text = qualificationName
                binding.lyQualification.content.setTextColor(ResourceUtils.getColor2(R.color.textMain))
            } else {
                binding.lyQualification.content.text = ResourceUtils.getString2(R.string.pls_select)
                binding.lyQualification.content.setTextColor(ResourceUtils.getColor2(R.color.textGrayText))
            }
        })
        viewModel.birthdayLiveData.observe(viewLifecycleOwner, Observer {
            // The birthday is stored as a yyyyMMdd number
            val nianStr = it
            // Example: 19850312 gives nian = 1985, youStr = 312, you = 3, and ri = 12. These three
            // numbers fill the date_format resource in the default locale.
            val nian = nianStr / 10000
            val youStr = it % 10000
            val you = youStr / 100
            val ri = it % 100

            val filledString = String.format(Locale.getDefault(), ResourceUtils.getString2(R.string.date_format), nian, you, ri)
            // The placeholder is shown only when the formatted string fails
            // StringUtils.isValidString. Otherwise the formatted date is shown.
            if (StringUtils.isValidString(filledString)) {
                binding.lyBirthday.content.text = filledString
                binding.lyBirthday.content.setTextColor(ResourceUtils.getColor2(R.color.textMain))
            } else {
                binding.lyBirthday.content.text = ResourceUtils.getString2(R.string.pls_select)
                binding.lyBirthday.content.setTextColor(ResourceUtils.getColor2(R.color.textGrayText))
            }
        })
        viewModel.phoneNumLiveData.observe(viewLifecycleOwner, Observer {
            if (StringUtils.isValidString(it)) {
                binding.lyPhone.content.text = it
                binding.lyPhone.content.setTextColor(ResourceUtils.getColor2(R.color.textMain))
            } else {
                binding.lyPhone.content.text = ResourceUtils.getString2(R.string.pls_input)
                binding.lyPhone.content.setTextColor(ResourceUtils.getColor2(R.color.textGrayText))
            }
        })
    }

    /**
     * Each click handler extends DebouncedClickListener, so rapid repeat taps are filtered before
     * onDebouncedClick runs. Each one calls clearFocusAndSave first, so typed text reaches the
     * view model before it opens a picker or validates.
     */
    private val onDismissClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
        }
    }

    private val onAvatarClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.pickAvatar(mContext)
        }
    }

    private val onGalleryClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.pickUserName(mContext)
        }
    }

    private val onNameEditClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.pickFullName(mContext)
        }
    }

    private val onQualificationClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.pickQualification(mContext)
        }
    }

    private val onBirthdayClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.pickBirthday(mContext)
        }
    }

    private val onPhoneClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.pickPhoneNum(mContext)
        }
    }

    private val onMaleClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            // Sex codes passed here are 1 and 2, matching the observer, which checks the first box
            // only for 1.
            viewModel.setUserSex(1)
        }
    }

    private val onFemaleClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.setUserSex(2)
        }
    }

    private val onTeacherIdentityClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            // Identity codes 3 and 4 are the only values the identity observer reacts to.
            viewModel.setUserIdentity(3)
        }
    }

    private val onStudentIdentityClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            viewModel.setUserIdentity(4)
        }
    }


    private val onEditClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            clearFocusAndSave()
            // Validation is left to the view model. A valid error string blocks navigation and is
            // shown in a plain dialog; otherwise the next step opens with the same view model
            // instance and guide flag, so it sees the data entered here.
            val err = viewModel.getEducationError()
            if (StringUtils.isValidString(err)) {
                DialogBuilder.newPlainDialog(mContext)
                    .setMessage(err)
                    .show()
            } else {
                pushFragment(ExpertInfoFragment.newInstance(viewModel, isGuide))
            }
        }
    }

    /**
     * Hides the keyboard, then commits only the focused input. clearFocus also fires
     * focusChangeListener with hasFocus false, so the same text may reach the view model twice in
     * a row.
     */
    private fun clearFocusAndSave() {
        KeyboardUtil.hideKeyboard(mContext)
        editTexts.forEach {
            if (it.isFocused) {
                it.clearFocus()
                saveEditText(it)
            }
        }
    }

    /**
     * Picks the setter by comparing against the binding's two inputs. Any other EditText is
     * ignored, and an empty field is passed on as an empty string.
     */
    private fun saveEditText(editText: EditText) {
        val text = editText.text.toString()
        if (editText == binding.lyJobTitle.inputText) {
            viewModel.setJobTitle(text)
        } else if (editText == binding.lyDuty.inputText) {
            viewModel.setDuty(text)
        }
    }

    override fun handleBack() {}
    override fun isImmersive(): Boolean = true

    companion object {
        private const val KEY_IS_GUIDE = "isGuide"
        private const val KEY_USER_IDENTITY = "userIdentity"

        /**
         * Builds the fragment with its arguments bundle. userIdentity is stored only when it is
         * non-null, so the key is missing from the bundle when none is given.
         */
        fun newInstance(isGuide: Boolean, userIdentity: Int?): ExpertProfileFragment {
            return ExpertProfileFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_GUIDE, isGuide)
                    userIdentity?.let { putInt(KEY_USER_IDENTITY, it) }
                }
            }
        }
    }
}
