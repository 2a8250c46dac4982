/*
 * Holds the editable fields of a user certification form as LiveData, fills them from the stored
 * certification or the current user, checks them and sends only the changed ones to
 * UserController. registerIfNeeded sets the identity, loads the fields and then watches
 * UserController.certification, so each change reloads them; onCleared stops that watch. Pick
 * methods open dialogs or the image picker and write the result back into the matching LiveData,
 * while province, city, district and schoolId are kept as plain fields. submit validates by
 * identity and builds a map of differing values plus image paths. receiveEvent then ends the
 * loading state when the matching update event arrives.
 */
package app.chat.session

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.UserController
import app.config.EventCodes
import app.dialog.DialogBuilder
import app.message.Message
import app.util2.AppContext
import app.util2.CollectionUtils
import app.util2.ImagePicker
import app.util2.LoadingUtil
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.SchoolData
import com.ixtetec.data.UserCertification
import com.ixtetec.view.dialog.DialogUtil
import org.json.JSONArray

class CertificationViewModel : EventViewModel() {

    /**
     * Set only by submit when an update is sent. receiveEvent reacts to USER_INFO_UPDATED only
     * while this is true, so updates started elsewhere are ignored.
     */
    private var submitting = false

    /**
     * -1 means no school has been chosen, and getStudentIdentityError treats any value of 0 or
     * less as missing. Updated by setSchool and loadUserData.
     */
    private var schoolId = -1
    /**
     * Province, city and district are plain strings, not LiveData. After changing them, address
     * must be refreshed with formatAddress, as pickAddress and loadUserData do.
     */
    private var province = ""
    private var city = ""
    private var district = ""

    /**
     * Read first by submit to choose the validation set: 0 and 1 use the student checks, 3 and 4
     * the education and research checks.
     */
    private var userIdentity = MutableLiveData<Int>()

    val grade = MutableLiveData<Int>()
    val classNumber = MutableLiveData<Int>()
    val userSex = MutableLiveData<Int>()
    val fullName = MutableLiveData<String>()
    val phoneNum = MutableLiveData<String>()
    val birthday = MutableLiveData<Long>()
    val school = MutableLiveData<SchoolData>()
    val userImg = MutableLiveData<String>()
    val address = MutableLiveData<String>()

    val userName = MutableLiveData<String>()
    val note = MutableLiveData<String>()
    val qualification = MutableLiveData<Int>()
    val jobTitle = MutableLiveData<String>()
    val duty = MutableLiveData<String>()
    val workUnit = MutableLiveData<String>()
    val workImg = MutableLiveData<String>()
    val researchField = MutableLiveData<List<String>>()
    val researchDirection = MutableLiveData<String>()
    val subject = MutableLiveData<List<String>>()
    val theme = MutableLiveData<String>()
    val prize = MutableLiveData<String>()
    val license = MutableLiveData<String>()



    val schoolLiveData: LiveData<SchoolData>
        get() = school


    /**
     * postValue applies the value on a later main-thread pass, so reading userIdentity.value
     * straight after this call still gives the old value. The same holds for setJobTitle, setDuty
     * and setUserSex.
     */
    fun setUserIdentity(identity: Int) {
        userIdentity.postValue(identity)
    }

    fun setWorkUnit(workUnit: String) {
        this.workUnit.value = workUnit
    }

    fun setResearchDirection(researchDirection: String) {
        this.researchDirection.value = researchDirection
    }

    fun setResearchField(researchField: List<String>) {
        this.researchField.value = researchField
    }

    fun addSubject(subject: String) {
        // The cast reuses the list held by the LiveData and changes it in place. loadUserData
        // always stores a new ArrayList, so the cast holds for lists loaded there.
        var list = this.subject.value as MutableList<String>?
        if (null==list) {
            list = ArrayList()
        }
        // A duplicate is dropped without posting, so observers see no change.
        if (list.contains(subject)) {
            return
        }
        list.add(subject)
        this.subject.postValue(list)
    }

    fun removeSubject(subject: String) {
        var list = this.subject.value as MutableList<String>?
        if (null==list) {
            list = ArrayList()
        }
        // Posts only when something was removed; removing a subject that is not in the list leaves
        // the LiveData untouched.
        if (list.remove(subject)) {
            this.subject.postValue(list)
        }
    }

    fun setTheme(theme: String) {
        this.theme.value = theme
    }

    fun setNote(note: String) {
        this.note.value = note
    }

    fun setPrize(prize: String) {
        this.prize.value = prize
    }

    fun setJobTitle(jobTitle: String) {
        this.jobTitle.postValue(jobTitle)
    }

    fun setDuty(duty: String) {
        this.duty.postValue(duty)
    }

    val workUnitLiveData: LiveData<String>
        get() = workUnit
    
    val researchFieldLiveData: LiveData<List<String>>
        get() = researchField
    
    val researchDirectionLiveData: LiveData<String>
        get() = researchDirection
    
    val subjectLiveData: LiveData<List<String>>
        get() = subject
    
    val themeLiveData: LiveData<String>
        get() = theme
    
    val noteLiveData: LiveData<String>
        get() = note
    
    val prizeLiveData: LiveData<String>
        get() = prize
    
    val jobTitleLiveData: LiveData<String>
        get() = jobTitle
    
    val dutyLiveData: LiveData<String>
        get() = duty
    
    /**
     * Checks run in a fixed order and only the first failure's message is returned; null means all
     * checks passed. An unset grade or class counts as -1, so a null grade fails with the grade
     * message even when a school is set.
     */
    fun getStudentIdentityError() : String? {
        val error: String?
        if (schoolId <= 0) {
            error = ResourceUtils.getString2(R.string.please_select_school)
        }
        else if ((grade.value ?: -1) <= 0) {
            error = ResourceUtils.getString2(R.string.please_select_grade)
        }
        else if ((classNumber.value ?: -1) <= 0) {
            error = ResourceUtils.getString2(R.string.please_select_class)
        }
        else if (!StringUtils.isValidString(fullName.value)) {
            error = ResourceUtils.getString2(R.string.please_input_full_name)
        }
        else if ((birthday.value ?: -1L) <= 0) {
            error = ResourceUtils.getString2(R.string.input_birthday)
        }
        else if (!StringUtils.isValidString(phoneNum.value)) {
            error = ResourceUtils.getString2(R.string.please_input_telephone_number)
        }
        else {
            error = null
        }
        return error
    }

    fun getEducationError() : String? {
        val error: String?
        if (!StringUtils.isValidString(fullName.value)) {
            error = ResourceUtils.getString2(R.string.please_input_full_name)
        }
        else if (!StringUtils.isValidString(jobTitle.value)) {
            error = "请填写职称!"
        }
        else if (!StringUtils.isValidString(duty.value)) {
            error = "请填写职务!"
        }
        else if ((qualification.value ?: 0) < 1 || (qualification.value ?: 0) > 7) {
            error = "请选择学历!"
        }
        else if (!StringUtils.isValidString(phoneNum.value)) {
            error = ResourceUtils.getString2(R.string.please_input_telephone_number)
        }
        else {
            error = null
        }
        return error
    }

    /**
     * submit runs this only when getEducationError returned null, so the user is told about one
     * problem at a time across both groups.
     */
    fun getResearchError() : String? {
        val error: String?
        if (!StringUtils.isValidString(workUnit.value)) {
            error = "请填写工作单位!"
        }
        else if (!StringUtils.isValidString(workImg.value)) {
            error = "请上传工作照片!"
        }
        else if ((researchField.value ?: ArrayList()).isEmpty()) {
            error = "请选择研究领域!"
        }
        else if (!StringUtils.isValidString(researchDirection.value)) {
            error = "请填写研究方向!"
        }
        else if ((subject.value ?: ArrayList()).isEmpty()) {
            error = "请填写拟科普题目!"
        }
        else if (!StringUtils.isValidString(theme.value)) {
            error = "请填写宣讲主题介绍!"
        }
        else if (!StringUtils.isValidString(note.value)) {
            error = "请填写专家简介!"
        }
        else if (!StringUtils.isValidString(prize.value)) {
            error = "请填写获得奖项!"
        }
        else {
            error = null
        }
        return error
    }

    fun submit(context: FragmentActivity) {
        // 0.验证
        val controller = UserController.instance
        // Identity comes from the form first, then from the stored certification, then from the
        // current user.
        val identity = userIdentity.value ?: controller.certification.value?.userIdentity ?: controller.currentUser.userIdentity
        // Any identity other than 0, 1, 3 or 4 gets an empty string in place of a message, with no
        // checks run.
        val error = when(identity) {
            0, 1 -> getStudentIdentityError()
            3, 4 -> getEducationError() ?: getResearchError()
            else -> ""
        }
        // When isValidString accepts the message, it is shown in a dialog and nothing is sent.
        if (StringUtils.isValidString(error)) {
            DialogBuilder.newPlainDialog(context).setMessage(error).show()
            return
        }

        // 1.修改的内容
        val map = LinkedHashMap<String, Any>()
        // The baseline is the same object the form was loaded from, so only fields that differ
        // from it go into the map.
        val user = controller.certification.value ?: controller.currentUser
        if (user.userIdentity != identity) {
            map["userIdentity"] = identity
        }
        if (user.school != schoolId) {
            map["school"] = schoolId
        }
        // A null grade is always sent, as 1, even when the stored grade is also null. The other
        // fields are sent only when they differ, with null replaced by a default such as 1, an
        // empty string or 0L.
        if (grade.value == null || user.grade != grade.value) {
            map["grade"] = grade.value ?: 1
        }
        if (user.iclass != classNumber.value) {
            map["class"] = classNumber.value ?: 1
        }
        if (user.userSex != userSex.value) {
            map["userSex"] = userSex.value ?: 1
        }
        if (user.fullName != fullName.value) {
            map["fullName"] = fullName.value ?: ""
        }
        if (user.phoneNum != phoneNum.value) {
            map["phoneNum"] = phoneNum.value ?: ""
        }
        if (user.birthday != birthday.value) {
            map["birthday"] = birthday.value ?: 0L
        }
        if (user.userName != userName.value) {
            map["userName"] = userName.value ?: ""
        }
        if (user.note != note.value) {
            map["note"] = note.value ?: ""
        }
        if (user.qualification != qualification.value) {
            map["qualification"] = qualification.value ?: 1
        }
        if (user.jobTitle != jobTitle.value) {
            map["jobTitle"] = jobTitle.value ?: ""
        }
        if (user.duty != duty.value) {
            map["duty"] = duty.value ?: ""
        }
        if (user.workUnit != workUnit.value) {
            map["workUnit"] = workUnit.value ?: ""
        }
        if (user.researchDirection != researchDirection.value) {
            map["researchDirection"] = researchDirection.value ?: ""
        }
        if (user.theme != theme.value) {
            map["theme"] = theme.value ?: ""
        }
        if (user.prize != prize.value) {
            map["prize"] = prize.value ?: ""
        }
        if (user.license != license.value) {
            map["license"] = license.value ?: ""
        }
        // Lists are compared ignoring order, so reordering alone sends nothing. A changed list is
        // sent as a JSON array string; for example, the list a, b is sent as the text ["a","b"].
        if (!CollectionUtils.equalsIgnoreOrder(user.researchField, researchField.value)) {
            val json = JSONArray((researchField.value ?: ArrayList<String>()) as Collection<*>).toString()
            map["researchField"] = json
        }
        if (!CollectionUtils.equalsIgnoreOrder(user.subject, subject.value)) {
            val json = JSONArray((subject.value ?: ArrayList<String>()) as Collection<*>).toString()
            map["subject"] = json
        }
        if (user.province != province) {
            map["province"] = province
        }
        if (user.city != city) {
            map["city"] = city
        }
        if (user.district != district) {
            map["district"] = district
        }
        // Image paths travel outside the map, and an empty string means unchanged. img1 is the
        // avatar and img2 the work photo, passed as the first and last path to updateUserInfo.
        var img1 = ""
        var img2 = ""
        if (user.userImg != userImg.value) {
            img1 = userImg.value ?: ""
        }

        if (user.workImg != workImg.value) {
            img2 = workImg.value ?: ""
        }

        // Sends only when a field or an image changed. firstLogin is added after this check, so on
        // its own it never triggers an update.
        if (map.isNotEmpty() || StringUtils.isValidString(img1) || StringUtils.isValidString(img2)) {
            // Must be set before the update starts, so that receiveEvent accepts the
            // USER_INFO_UPDATED reply.
            submitting = true
            LoadingUtil.show(context)
            map["firstLogin"] = 0
            controller.updateUserInfo(map, img1, "", img2)
        }
        else {
            // With nothing changed, no request is made, and loadingState gets the same true that
            // receiveEvent sets after a successful update.
            loadingState.value = true
        }
    }

    fun pickBirthday(context: FragmentActivity) {
        // 0L is passed when no birthday has been set yet.
        val old = birthday.value ?: 0L
        DialogUtil.showBirthdayPicker(context, old, object : DialogUtil.ResultCallback<Long> {
            override fun onResult(obj: Long) {
                birthday.value = (obj as Number).toLong()
            }
        })
    }

    fun pickAddress(context: FragmentActivity) {
        DialogUtil.showCityPicker(context, province, city, district, object : DialogUtil.ResultCallback<Map<String,String>> {
            override fun onResult(result: Map<String, String>) {
                // All three parts are required; if the result lacks any of them, province, city,
                // district and address stay unchanged.
                val p = result["province"] ?: return
                val c = result["city"] ?: return
                val d = result["district"] ?: return
                province = p
                city = c
                district = d
                address.value = formatAddress()
            }
        })
    }

    fun pickClass(context: FragmentActivity) {
        // The current class, or 1 when unset, is passed as the picker's start value.
        val old = classNumber.value ?: 1
        DialogUtil.showAgePicker(context, old, object : DialogUtil.ResultCallback<Int> {
            override fun onResult(obj: Int) {
                classNumber.value = (obj as Number).toInt()
            }
        })
    }

    fun pickFullName(context: FragmentActivity) {
        DialogUtil.showTextInput(context, "姓名", fullName.value ?: "", null, 6, false, object : DialogUtil.ResultCallback<String> {
            override fun onResult(obj: String) {
                fullName.value = obj
            }
        })
    }

    fun pickGrade(context: FragmentActivity) {
        // The grade picker needs the school object, so this reads the school LiveData rather than
        // schoolId.
        val school = this.school.value
        // no school chosen yet
        if (null==school) {
            ToastUtils.showToast(context, ResourceUtils.getString2(R.string.please_select_school))
            return
        }
        // 当前年级
        val old = grade.value ?: 1
        DialogUtil.showGradePicker(context, old, school, object : DialogUtil.ResultCallback<Int> {
            override fun onResult(obj: Int) {
                grade.value = (obj as Number).toInt()
            }
        })
    }

    fun pickPhoneNum(context: FragmentActivity) {
        DialogUtil.showTextInput(context, ResourceUtils.getString2(R.string.telephone_number), phoneNum.value ?: "", "0123456789", 15, true, object : DialogUtil.ResultCallback<String> {
            override fun onResult(obj: String) {
                phoneNum.value = obj
            }
        })
    }

    fun pickQualification(context: FragmentActivity) {
        val old = qualification.value ?: 1
        DialogUtil.showQualificationPicker(context, old, object : DialogUtil.ResultCallback<Int> {
            override fun onResult(obj: Int) {
                qualification.value = (obj as Number).toInt()
            }
        })
    }

    fun pickAvatar(context: FragmentActivity) {
        // The picked path is read from ImagePicker.selectedPath rather than from the callback. On
        // failure the previous image is kept.
        ImagePicker.showPicker(context, object : ImagePicker.PhotoCallback {
            override fun onResult(success: Boolean) {
                if (!success) {
                    return
                }
                userImg.value = ImagePicker.selectedPath
            }
        }, 640, 640, arrayOf("image/*"))
    }

    fun pickUserName(context: FragmentActivity) {
        DialogUtil.showTextInput(context, ResourceUtils.getString2(R.string.user_name), userName.value ?: "", null, 15, false, object : DialogUtil.ResultCallback<String> {
            override fun onResult(obj: String) {
                userName.value = obj
            }
        })
    }

    fun pickWorkImage(context: FragmentActivity) {
        // Same flow as pickAvatar, with the path stored in workImg, which getResearchError
        // requires and submit sends as the second image.
        ImagePicker.showPicker(context, object : ImagePicker.PhotoCallback {
            override fun onResult(success: Boolean) {
                if (!success) {
                    return
                }
                workImg.value = ImagePicker.selectedPath
            }
        }, 640, 640, arrayOf("image/*"))
    }

    /**
     * Held in a field so onCleared can remove the exact instance that registerIfNeeded added.
     */
    private val userDataObserver = object : Observer<UserCertification?> {
        override fun onChanged(data: UserCertification?) {
            // Each change of certification reloads every field, replacing edits that have not been
            // submitted yet.
            loadUserData()
        }
    }

    override fun registerIfNeeded(bundle: Bundle?) {
        super.registerIfNeeded(bundle)
        val controller = UserController.instance
        val defaultIdentity = (controller.certification.value ?: controller.currentUser).userIdentity
        // A userIdentity in the bundle overrides the stored identity; with no bundle or no such
        // key, the stored one is used.
        val identity = bundle?.getInt("userIdentity", defaultIdentity) ?: defaultIdentity
        userIdentity.value = identity
        loadUserData()
        // observeForever has no lifecycle owner, so the removal in onCleared is required. If
        // certification already holds a value, LiveData delivers it at once, so loadUserData runs
        // a second time here.
        controller.certification.observeForever(userDataObserver)
    }

    /**
     * Uses setValue, so this must run on the main thread. The setters of the fields that a form
     * saves right before submit use setValue too, so submit reads what was just saved.
     */
    fun loadUserData() {
        val controller = UserController.instance
        val user = controller.certification.value ?: controller.currentUser
        schoolId = user.school
        grade.value = user.grade
        classNumber.value = user.iclass
        userSex.value = user.userSex
        fullName.value = user.fullName
        birthday.value = user.birthday
        userImg.value = user.userImg

        userName.value = user.userName
        note.value = user.note
        qualification.value = user.qualification
        jobTitle.value = user.jobTitle
        duty.value = user.duty
        workUnit.value = user.workUnit
        workImg.value = user.workImg
        // A null list becomes empty, so getResearchError and submit see an empty list instead of
        // null.
        researchField.value = user.researchField ?: ArrayList()
        researchDirection.value = user.researchDirection
        // subject gets its own copy, so addSubject and removeSubject can change it in place
        // without touching the user object's list.
        val tmpList = ArrayList<String>()
        if (user.subject != null) {
            tmpList.addAll(user.subject!!)
        }
        subject.value = tmpList
        theme.value = user.theme
        prize.value = user.prize
        license.value = user.license

        province = user.province
        city = user.city
        district = user.district
        address.value = formatAddress()
        // When isValidString rejects the phone number, the user's identifier is shown in its
        // place.
        if (StringUtils.isValidString(user.phoneNum)) {
            phoneNum.value = user.phoneNum
        }
        else {
            phoneNum.value = user.identifier
        }
        // school is set only for a positive id found in controller.schools. Otherwise the LiveData
        // keeps whatever it held before, while schoolId already holds the new id.
        if (user.school > 0) {
            val school = controller.schools.get(user.school)
            if (null!=school) {
                this.school.value = school
            }
        }
    }

    /**
     * Picking a school resets grade to the first grade of its level: 1 for primary, 7 for junior,
     * 10 for high school, 13 for university and 1 otherwise. For example, choosing a junior school
     * replaces grade 9 with 7.
     */
    fun setSchool(school: SchoolData) {
        schoolId = school.id
        this.school.value = school
        if (school.isPrimarySchool) {
            grade.value = 1
        }
        else if (school.isJuniorSchool) {
            grade.value = 7
        }
        else if (school.isHighSchool) {
            grade.value = 10
        }
        else if (school.isUniversity) {
            grade.value = 13
        }
        else {
            grade.value = 1
        }
    }

    val userIdentityLiveData: LiveData<Int>
        get() = userIdentity

    val userSexLiveData: LiveData<Int>
        get() = userSex

    val fullNameLiveData: LiveData<String>
        get() = fullName

    val addressLiveData: LiveData<String>
        get() = address

    val phoneNumLiveData: LiveData<String>
        get() = phoneNum

    val birthdayLiveData: LiveData<Long>
        get() = birthday

    val userImgLiveData: LiveData<String>
        get() = userImg

    val gradeLiveData: LiveData<Int>
        get() = grade

    val classNumberLiveData: LiveData<Int>
        get() = classNumber

    val qualificationLiveData: LiveData<Int>
        get() = qualification

    val userNameLiveData: LiveData<String>
        get() = userName

    val workImgLiveData: LiveData<String>
        get() = workImg

    fun setUserSex(value: Int) {
        userSex.postValue(value)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the observer added in registerIfNeeded; without this,
        // UserController.certification would keep a reference to this model.
        UserController.instance.certification.removeObserver(userDataObserver)
    }

    override fun receiveEvent(message: Message?) {
        if (null == message) {
            return
        }
        when (message.type) {
            EventCodes.USER_INFO_UPDATED -> {
                // Ignores updates this model did not start.
                if (!submitting) {
                    return
                }
                submitting = false
                // The loading view is hidden on both outcomes. A non-zero arg shows message.text
                // as a toast, while zero sets loadingState just as a submit with no changes does.
                LoadingUtil.hide()
                if (message.arg != 0) {
                    ToastUtils.showToast(AppContext.context(), message.text)
                }
                else {
                    loadingState.value = true
                }
            }
        }
    }

    /**
     * Joins the valid parts with ", " and skips a part equal to one already added; for example,
     * province A, city A and district B give "A, B".
     */
    fun formatAddress(): String {
        var address = ""
        if (StringUtils.isValidString(province)) {
            address += province
        }
        if (StringUtils.isValidString(city) && city != province) {
            address += ", " + city
        }
        if (StringUtils.isValidString(district) && district != province && district != city) {
            address += ", " + district
        }
        return address
    }

}
