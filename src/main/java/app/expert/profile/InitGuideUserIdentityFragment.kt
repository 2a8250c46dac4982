/*
 * Collects a user's school, grade, class, full name, sex, birthday and phone for certification,
 * with CertificationViewModel holding every value. Each row's click handler only asks the view
 * model to open a picker or store a choice. The value then comes back through the matching
 * LiveData, whose observer writes either the value in the normal color or a prompt in the hint
 * color. Tapping the title view calls the view model's submit. Leaving through handleBack asks for
 * confirmation unless loadingState is true, then returns to the earliest guide screen found in the
 * fragment manager.
 */
package app.expert.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.chat.session.CertificationViewModel
import app.databinding.UserGuideBinding
import app.dialog.DialogBuilder
import app.ui.base.ViewModelFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.StringUtils
import com.ixtetec.data.SchoolData
import com.ixtetec.data.UserData
import com.ixtetec.framework.view.UIHead
import java.util.Locale

class InitGuideUserIdentityFragment : ViewModelFragment<UserGuideBinding, CertificationViewModel>() {

    companion object {
        /**
         * Puts identity into the fragment arguments under the key userIdentity, so the value
         * survives fragment recreation.
         */
        fun newInstance(identity: Int): InitGuideUserIdentityFragment {
            val fragment = InitGuideUserIdentityFragment()
            val args = Bundle()
            args.putInt("userIdentity", identity)
            fragment.arguments = args
            return fragment
        }
    }

    private val headListener = object : UIHead.HeadListener {
        // The header's back button calls navigateBack directly, so unlike handleBack it shows no
        // unsaved-data dialog.
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {}

        override fun onItemClick(v: View?) {}
    }

    private val schoolClickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            // The picker reports the chosen school through this listener, and storing it in the
            // view model lets schoolLiveData redraw the school row.
            pushFragment(SchoolPickerFragment.newInstance(object : SchoolPickerFragment.Listener {
                override fun onSchoolSelected(schoolData: SchoolData) {
                    viewModel.setSchool(schoolData)
                }
            }))
        }
    }

    private val gradeClickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            // pickGrade, pickClass, pickFullName, pickBirthday and pickPhoneNum all receive
            // mContext, and their results reach the screen only through the LiveData observers,
            // not as return values.
            viewModel.pickGrade(mContext)
        }
    }

    private val classClickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            viewModel.pickClass(mContext)
        }
    }

    private val nameClickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            viewModel.pickFullName(mContext)
        }
    }

    private val birthdayClickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            viewModel.pickBirthday(mContext)
        }
    }

    private val phoneClickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            viewModel.pickPhoneNum(mContext)
        }
    }

    private val maleClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // 1 and 2 are the sex codes that the userSexLiveData observer maps to the first and
            // second checkbox.
            viewModel.setUserSex(1)
        }
    }

    private val femaleClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            viewModel.setUserSex(2)
        }
    }

    private val submitClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            viewModel.submit(mContext)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_init_guide_student
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.header.setTitle(ResourceUtils.getString2(R.string.TEXT_CERTIFICATION))
        mBinding.header.setListener(headListener)

        mBinding.lySchool.title.text = ResourceUtils.getString2(R.string.TEXT_SCHOOL)
        mBinding.lyGrade.title.text = ResourceUtils.getString2(R.string.TEXT_GRADE)
        mBinding.lyClass.title.text = ResourceUtils.getString2(R.string.TEXT_CLASS_SECT)
        mBinding.lyName.title.text = ResourceUtils.getString2(R.string.TEXT_FULL_NAME)
        mBinding.lySex.title.text = ResourceUtils.getString2(R.string.TEXT_SEX)
        mBinding.lyBirthday.title.text = ResourceUtils.getString2(R.string.TEXT_BIRTH_DAY)
        mBinding.lyPhone.title.text = ResourceUtils.getString2(R.string.TEXT_MY_MOBILE)

        mBinding.lySchool.root.setOnClickListener(schoolClickListener)
        mBinding.lyGrade.root.setOnClickListener(gradeClickListener)
        mBinding.lyClass.root.setOnClickListener(classClickListener)
        mBinding.lyName.root.setOnClickListener(nameClickListener)
        mBinding.lySex.checkbox1.setOnClickListener(maleClickListener)
        mBinding.lySex.checkbox2.setOnClickListener(femaleClickListener)
        mBinding.lyBirthday.root.setOnClickListener(birthdayClickListener)
        mBinding.lyPhone.root.setOnClickListener(phoneClickListener)
        // The title view serves as the submit control for the whole form.
        mBinding.title.setOnClickListener(submitClickListener)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked again when the view is recreated.
        viewModel.gradeLiveData.observe(viewLifecycleOwner, Observer { grade ->
            val gradeText = UserData.getGradeName(grade)
            mBinding.lyGrade.content.apply {
                // Every row follows this pattern: a value that passes isValidString is shown in
                // order_item_state_color, and anything else shows a prompt in hint_text_color.
                if (StringUtils.isValidString(gradeText)) {
                    text = gradeText
                    setTextColor(ResourceUtils.getColor2(R.color.order_item_state_color))
                } else {
                    text = ResourceUtils.getString2(R.string.TEXT_INPUT_PLEASE)
                    setTextColor(ResourceUtils.getColor2(R.color.hint_text_color))
                }
            }
        })

        viewModel.classNumberLiveData.observe(
            viewLifecycleOwner,
            Observer { number ->
                val classSect = String.format(
                    Locale.getDefault(),
                    "%02d %s",
                    number,
                    ResourceUtils.getString2(R.string.TEXT_CLASS)
                )
                mBinding.lyClass.content.apply {
                    if (StringUtils.isValidString(classSect)) {
                        text = classSect
                        setTextColor(ResourceUtils.getColor2(R.color.order_item_state_color))
                    } else {
                        text = ResourceUtils.getString2(R.string.TEXT_INPUT_PLEASE)
                        setTextColor(ResourceUtils.getColor2(R.color.hint_text_color))
                    }
                }
            })

        viewModel.userSexLiveData.observe(viewLifecycleOwner, Observer { userSex ->
            if (userSex == 1) {
                // Only the value 1 checks the first box, and every other value, including 2,
                // checks the second, so exactly one box ends up checked.
                mBinding.lySex.checkbox1.isChecked = true
                mBinding.lySex.checkbox2.isChecked = false
            } else {
                mBinding.lySex.checkbox1.isChecked = false
                mBinding.lySex.checkbox2.isChecked = true
            }
        })

        viewModel.fullNameLiveData.observe(viewLifecycleOwner, Observer { name ->
            mBinding.lyName.content.apply {
                if (StringUtils.isValidString(name)) {
                    text = name
                    setTextColor(ResourceUtils.getColor2(R.color.order_item_state_color))
                } else {
                    text = ResourceUtils.getString2(R.string.TEXT_PLEASE_ENTER_FULL_NAME)
                    setTextColor(ResourceUtils.getColor2(R.color.hint_text_color))
                }
            }
        })

        viewModel.phoneNumLiveData.observe(viewLifecycleOwner, Observer { phoneNum ->
            mBinding.lyPhone.content.apply {
                if (StringUtils.isValidString(phoneNum)) {
                    text = phoneNum
                    setTextColor(ResourceUtils.getColor2(R.color.order_item_state_color))
                } else {
                    text = ResourceUtils.getString2(R.string.TEXT_PLEASE_ENTER_FULL_NAME)
                    setTextColor(ResourceUtils.getColor2(R.color.hint_text_color))
                }
            }
        })

        viewModel.birthdayLiveData.observe(viewLifecycleOwner, Observer { birthday ->
            // birthday is encoded as yyyyMMdd
            val year = birthday / 10000
            // Example: 20050314 gives year 2005, month 314 / 100 = 3 after the % 10000 step, and
            // day 14, which fill the three slots of TEXT_BIRTH_DAY_FORMAT.
            val month = birthday % 10000 / 100
            val day = birthday % 100
            val birthdayText = String.format(
                Locale.getDefault(),
                ResourceUtils.getString2(R.string.TEXT_BIRTH_DAY_FORMAT),
                year, month, day
            )
            mBinding.lyBirthday.content.apply {
                if (StringUtils.isValidString(birthdayText)) {
                    text = birthdayText
                    setTextColor(ResourceUtils.getColor2(R.color.order_item_state_color))
                } else {
                    text = ResourceUtils.getString2(R.string.TEXT_INPUT_PLEASE)
                    setTextColor(ResourceUtils.getColor2(R.color.hint_text_color))
                }

            }
        })

        viewModel.schoolLiveData.observe(viewLifecycleOwner, Observer { schoolData ->
            val school = schoolData?.school ?: ""

            // A null schoolData or a null school name becomes an empty string before the validity
            // check.
            mBinding.lySchool.content.apply {
                if (StringUtils.isValidString(school)) {
                    text = school
                    setTextColor(ResourceUtils.getColor2(R.color.order_item_state_color))
                } else {
                    text = ResourceUtils.getString2(R.string.TEXT_INPUT_PLEASE)
                    setTextColor(ResourceUtils.getColor2(R.color.hint_text_color))
                }
            }
        })
    }

    /**
     * Leaving asks for confirmation while the entered data is not saved. Only confirm acts;
     * cancelling keeps the user on the form. After a save (loadingState true) it goes back at once.
     */
    override fun handleBack() {
        val back = object : DialogBuilder.OnDialogActionListener {
                override fun onConfirm() {
                    // Fragments are looked up by their class name used as the tag.
                    // FragmentInitGuideOne is tried first, so when both screens are in the stack
                    // the user returns to the earlier one.
                    val tagOne = FragmentInitGuideOne::class.java.name
                    val tagTwo = IdentityFragment::class.java.name
                    if (mContext.supportFragmentManager.findFragmentByTag(tagOne) != null) {
                        popFragment(true, tagOne)
                    } else if (mContext.supportFragmentManager.findFragmentByTag(tagTwo) != null) {
                        popFragment(true, tagTwo)
                    } else {
                        // With neither guide screen present, it falls back to a plain
                        // navigateBack.
                        navigateBack()
                    }
                }
            }
        // A null loadingState counts as not saved, so the dialog is shown.
        if (viewModel.loadingState.value == true) {
            back.onConfirm()
            return
        }
        // The dialog uses the same back listener as the saved path, so both routes choose the
        // return screen the same way.
        DialogBuilder.newPlainCancelableDialog(mContext)
            .setMessage(ResourceUtils.getString2(R.string.TEXT_DATA_NOT_SAVE_EXIT))
            .setListener(back)
            .show()
    }
}
