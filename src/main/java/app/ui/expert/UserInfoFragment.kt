/*
 * Profile-editing screen that shows the current user's avatar, nickname, region, birthday and a
 * free-text note with a counter out of 120, plus school, grade, class, name, sex and phone rows
 * when the user's identity is 0 or 1. Each row's text comes from a LiveData on the shared
 * CertificationViewModel, and each tap hands the edit to a pick or set method on that view model,
 * so the fragment mostly renders state and forwards input. The note is the exception: it is edited
 * in place and copied into the view model when the keyboard hides or on commit. A
 * SoftKeyboardWatcher attached in onBindingReady and detached in onDestroy moves the note counter
 * above the keyboard while the note field has focus.
 */
package app.ui.expert

import androidx.lifecycle.Observer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.R
import app.account.UserController
import app.databinding.BaseSettingsBinding
import app.download.ImageLoader
import app.ui.listener.DebouncedClickListener
import app.ui.base.ViewModelFragment
import app.ui.listener.SoftKeyboardWatcher
import app.ui.HeadHelper
import app.util2.BitmapUtil
import app.util2.KeyboardUtil
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.isValidString
import app.chat.session.CertificationViewModel
import app.expert.profile.SchoolPickerFragment
import com.ixtetec.data.SchoolData
import com.ixtetec.data.UserData
import com.ixtetec.framework.view.UIHead
import java.util.Locale

class UserInfoFragment : ViewModelFragment<BaseSettingsBinding, CertificationViewModel>() {

    /**
     * Holds the keyboard watcher from its attach in onBindingReady until onDestroy; it is nullable
     * because nothing exists before the binding is ready.
     */
    private var helper: SoftKeyboardWatcher? = null

    override fun getLayoutId(): Int = R.layout.fragment_pc_edit_info

    /**
     * The watcher is detached before super.onDestroy so keyboardListener stops receiving callbacks
     * that would touch mBinding after teardown.
     */
    override fun onDestroy() {
        helper?.detach()
        super.onDestroy()
    }

    override fun onBindingReady(bundle: Bundle?) {
        // Titles are set in code because the rows reuse one included layout whose title view is
        // shared, so each instance gets its label here.
        mBinding.mHead.setTitle("修改个人资料")
        mBinding.mHead.setListener(headListener)

        mBinding.lyIcon.title.text = "个人头像"
        mBinding.lyUserName.title.text = "个人昵称"
        mBinding.lyCity.title.text = "所属地区"
        mBinding.lyBirthday.title.text = ResourceUtils.getString(R.string.birth_date)
        mBinding.lyBirthday.root.setOnClickListener(birthdayClick)
        mBinding.lyIcon.root.setOnClickListener(iconClick)
        mBinding.lyUserName.root.setOnClickListener(userNameClick)
        mBinding.lyCity.root.setOnClickListener(cityClick)
        mBinding.tvNote.addTextChangedListener(noteWatcher)
        mBinding.tvCommit.setOnClickListener(commitClick)


        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // recreated view re-registers them through onBindingReady.
        viewModel.birthdayLiveData.observe(viewLifecycleOwner, object : Observer<Long> {
            override fun onChanged(aLong: Long) {
                // birthday is stored as yyyyMMdd
                val num: Long = 10000
                // For 12340506, dividing by 10000 gives 1234, the remainder 506 divided by 100
                // gives 5, and the value modulo 100 gives 6, which are then passed as year, month
                // and day to the date_format_full string.
                val y: Long = aLong / num
                val m: Long = aLong % num / 100
                val d: Long = aLong % 100
                val date = String.format(
                    Locale.getDefault(),
                    ResourceUtils.getString(R.string.date_format_full), y, m, d
                )
                if (isValidString(date)) {
                    mBinding.lyBirthday.content.text = date
                    mBinding.lyBirthday.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lyBirthday.content.text = ResourceUtils.getString(R.string.setting)
                    mBinding.lyBirthday.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.userImgLiveData.observe(viewLifecycleOwner, object : Observer<String?>{
            override fun onChanged(s: String?) {
                if (isValidString(s)){
                    // a local file path is decoded directly, anything else is loaded as a remote image
                    if (s!!.contains("/")){
                        // The file is decoded at a 150dp square sample size rather than at full
                        // resolution, which keeps a large picked image from being loaded whole
                        // into memory.
                        val bitmap = BitmapUtil.decodeSampledBitmap(s,ScreenUtils.dpToPx(150f), ScreenUtils.dpToPx(150f))
                        mBinding.lyIcon.icon.setImageBitmap(bitmap)
                    } else{
                        ImageLoader.loadImage(mBinding.lyIcon.icon, s)
                    }
                } else{
                    // With no usable avatar string the row falls back to the bundled default icon
                    // instead of keeping the previous image.
                    mBinding.lyIcon.icon.setImageResource(R.mipmap.icon_wd)
                }
            }
        })

        // Like the other text rows, a valid value is shown in colorContent2 and anything else is
        // replaced by a placeholder string in colorTip, so the colour tells set fields from unset
        // ones.
        viewModel.userNameLiveData.observe(viewLifecycleOwner, object : Observer<String?>{
            override fun onChanged(s: String?) {
                if (isValidString(s)){
                    mBinding.lyUserName.content.text = s
                    mBinding.lyUserName.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else{
                    mBinding.lyUserName.content.text = ResourceUtils.getString(R.string.not_set)
                    mBinding.lyUserName.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.addressLiveData.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(address: String?) {
                if (isValidString(address)) {
                    mBinding.lyCity.content.text = address
                    mBinding.lyCity.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lyCity.content.text = ResourceUtils.getString(R.string.setting)
                    mBinding.lyCity.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.noteLiveData.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(note: String?) {
                // setText fires noteWatcher, which was added earlier in this method, so the
                // counter is written both there and on the next line with the same length/120
                // format.
                mBinding.tvNote.setText(note)
                mBinding.tvNoteCount.text = String.format("${note!!.length}/120")
            }
        })

        // Attached after the observers, once mBinding exists, because both keyboard callbacks read
        // and change binding views.
        helper = SoftKeyboardWatcher.attach(mContext, keyboardListener)

        val controller = UserController

        // Identities 0 and 1 get the extra school rows and their observers; for other identities
        // those rows keep the visibility the layout gives them and their LiveData is never
        // observed here.
        if (controller.currentUser.userIdentity == 0 || controller.currentUser.userIdentity == 1){
            showSchoolFields()
        }
    }

    /**
     * Each call makes the six rows visible, labels them, sets their click listeners and adds
     * another set of observers on viewLifecycleOwner, so a repeated call would register duplicate
     * observers.
     */
    fun showSchoolFields(){
        mBinding.lySchool.root.visibility = View.VISIBLE
        mBinding.lyGrade.root.visibility = View.VISIBLE
        mBinding.lyClass.root.visibility = View.VISIBLE
        mBinding.lyName.root.visibility = View.VISIBLE
        mBinding.lySex.root.visibility = View.VISIBLE
        mBinding.lyPhone.root.visibility = View.VISIBLE

        mBinding.lySchool.title.text = ResourceUtils.getString(R.string.school)
        mBinding.lyGrade.title.text = ResourceUtils.getString(R.string.grade)
        mBinding.lyClass.title.text = ResourceUtils.getString(R.string.class_number)
        mBinding.lyName.title.text = ResourceUtils.getString(R.string.student_name)
        mBinding.lySex.title.text = ResourceUtils.getString(R.string.student_sex)
        mBinding.lyPhone.title.text = ResourceUtils.getString(R.string.student_phone)

        mBinding.lySchool.root.setOnClickListener(schoolClick)
        mBinding.lyGrade.root.setOnClickListener(gradeClick)
        mBinding.lyClass.root.setOnClickListener(classClick)
        mBinding.lyName.root.setOnClickListener(nameClick)
        // Sex uses the two checkboxes directly rather than the row root; male maps to 1 and female
        // to 2 in the view model.
        mBinding.lySex.checkbox1.setOnClickListener(maleClick)
        mBinding.lySex.checkbox2.setOnClickListener(femaleClick)
        mBinding.lyPhone.root.setOnClickListener(phoneClick)

        viewModel.gradeLiveData.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(grade: Int?) {
                val name = UserData.getGradeName(grade!!)
                if (isValidString(name)) {
                    mBinding.lyGrade.content.text = name
                    mBinding.lyGrade.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lyGrade.content.text = ResourceUtils.getString(R.string.setting)
                    mBinding.lyGrade.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.classNumberLiveData.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(grade: Int?) {
                // %02d pads the class number to two digits, so 3 becomes "03" followed by a space
                // and the class_unit string.
                val value = String.format(
                    Locale.getDefault(),
                    "%02d %s",
                    grade,
                    ResourceUtils.getString(R.string.class_unit)
                )
                if (isValidString(value)) {
                    mBinding.lyClass.content.text = value
                    mBinding.lyClass.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lyClass.content.text = ResourceUtils.getString(R.string.setting)
                    mBinding.lyClass.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.userSexLiveData.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(sex: Int?) {
                // Only the value 1 checks the first box; 2, null or any other value checks the
                // second, so exactly one box is always checked after an update.
                if (sex == 1) {
                    mBinding.lySex.checkbox1.isChecked = true
                    mBinding.lySex.checkbox2.isChecked = false
                } else {
                    mBinding.lySex.checkbox1.isChecked = false
                    mBinding.lySex.checkbox2.isChecked = true
                }
            }
        })

        viewModel.fullNameLiveData.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(name: String?) {
                if (isValidString(name)) {
                    mBinding.lyName.content.text = name
                    mBinding.lyName.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lyName.content.text = ResourceUtils.getString(R.string.not_set)
                    mBinding.lyName.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.phoneNumLiveData.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(phone: String?) {
                if (isValidString(phone)) {
                    mBinding.lyPhone.content.text = phone
                    mBinding.lyPhone.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lyPhone.content.text = ResourceUtils.getString(R.string.not_set)
                    mBinding.lyPhone.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })

        viewModel.schoolLiveData.observe(viewLifecycleOwner, object : Observer<SchoolData?> {
            override fun onChanged(school: SchoolData?) {
                // A null SchoolData or a null school name both become an empty string, which falls
                // through to the setting placeholder.
                val name = school?.school ?: ""
                if (isValidString(name)) {
                    mBinding.lySchool.content.text = name
                    mBinding.lySchool.content.setTextColor(ResourceUtils.getColor(R.color.colorContent2))
                } else {
                    mBinding.lySchool.content.text = ResourceUtils.getString(R.string.setting)
                    mBinding.lySchool.content.setTextColor(ResourceUtils.getColor(R.color.colorTip))
                }
            }
        })
    }

    /**
     * Back navigates away without saving; nothing typed in the note reaches the view model on this
     * path unless the keyboard was hidden first.
     */
    private val headListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onItemClick(view: View?) {
        }

        override fun onClose() {
            // Closing is handed to HeadHelper with this listener instead of navigating
            // back like onBack.
            HeadHelper.applyHead(this)
        }
    }

    /**
     * The picker is pushed as a new fragment and reports the choice through its listener, and the
     * chosen SchoolData is passed to viewModel.setSchool rather than written into the row
     * directly.
     */
    private val schoolClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Hiding the keyboard before a picker opens can make SoftKeyboardWatcher call
            // onKeyboardHidden, which saves the note while the note field still has focus.
            KeyboardUtil.hideKeyboard(mContext)

            pushFragment(
                SchoolPickerFragment.newInstance(
                    object : SchoolPickerFragment.Listener {
                        override fun onSchoolSelected(data: SchoolData) {
                            viewModel.setSchool(data)
                        }
                    })
            )
        }
    }

    /**
     * Grade, class, name, birthday and phone are all edited through the view model's pick methods
     * with the fragment's context; the rows update only through the LiveData observers registered
     * in showSchoolFields and onBindingReady.
     */
    private val gradeClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)

            viewModel.pickGrade(mContext)
        }
    }

    private val classClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)

            viewModel.pickClass(mContext)
        }
    }

    private val nameClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)

            viewModel.pickFullName(mContext)
        }
    }

    private val birthdayClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)

            viewModel.pickBirthday(mContext)
        }
    }

    private val phoneClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)

            viewModel.pickPhoneNum(mContext)
        }
    }

    private val commitClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Submit reads whatever the view model holds, so the typed note is passed through
            // setNote first in case the keyboard is still shown.
            viewModel.setNote(mBinding.tvNote.text.toString())
            viewModel.submit(mContext)
        }
    }

    /**
     * Sex is set immediately on tap with no dialog, and the checkboxes are then updated by the
     * userSexLiveData observer.
     */
    private val maleClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)
            viewModel.setUserSex(1)
        }
    }

    private val femaleClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)
            viewModel.setUserSex(2)
        }
    }

    private val iconClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)
            viewModel.pickAvatar(mContext)
        }
    }

    private val userNameClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)
            viewModel.pickUserName(mContext)
        }
    }

    private val cityClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            KeyboardUtil.hideKeyboard(mContext)
            viewModel.pickAddress(mContext)
        }
    }

    /**
     * Only afterTextChanged is used; a null Editable counts as 0, giving "0/120".
     */
    private val noteWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            mBinding.tvNoteCount.text = String.format("${s?.length ?: 0}/120")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Both callbacks return early unless the note field has focus, so typing in other fields or
     * dialogs never moves the counter or saves the note.
     */
    private val keyboardListener = object : SoftKeyboardWatcher.OnSoftKeyboardChangeListener {
        override fun onKeyboardHidden(height: Int) {
            if (!mBinding.tvNote.isFocused) return

            // Clearing focus here means a later keyboard show for another view does not pass the
            // focus check.
            mBinding.tvNote.clearFocus()
            var params = mBinding.tvNoteCount.layoutParams
            // The cast requires the counter's parent to supply MarginLayoutParams, otherwise it
            // throws ClassCastException.
            params = params as ViewGroup.MarginLayoutParams
            // 20dp restores the counter's resting bottom margin after the raised margin set in
            // onKeyboardShown.
            params.bottomMargin = ScreenUtils.dpToPx(20f).toInt()
            mBinding.tvNoteCount.layoutParams = params

            // The typed note is written back to the view model here and on commit.
            viewModel.setNote(mBinding.tvNote.text.toString())
        }

        override fun onKeyboardShown(height: Int) {

            if (!mBinding.tvNote.isFocused) return

            var params = mBinding.tvNoteCount.layoutParams
            params = params as ViewGroup.MarginLayoutParams

            // keep the note counter visible above the keyboard
            val offset = height - ScreenUtils.dpToPx(8f).toInt() - mBinding.tvNoteCount.height - mBinding.tvCommit.height
            params.bottomMargin = offset
            mBinding.tvNoteCount.layoutParams = params

            // Scrolling is posted so it runs after the new layout params are applied; scrolling at
            // once would use the old content height and stop short of the bottom.
            mBinding.scroll.post(object : Runnable {
                override fun run() {
                    mBinding.scroll.fullScroll(View.FOCUS_DOWN)
                }
            })
        }
    }
}
