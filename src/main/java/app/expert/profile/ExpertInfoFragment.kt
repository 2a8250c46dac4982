/*
 * Shows and edits an expert's profile form: a work photo, a work unit, research fields (fixed
 * checkboxes plus free text), a research direction, a list of subjects, a theme, a note and a
 * prize. Text inputs push their values to the shared CertificationViewModel when they lose focus,
 * or when a click first dismisses the keyboard. LiveData observers write the model's values back
 * into the views. Subject rows are bindings cached in subjectList and reused by index, and each
 * row's label ids carry that index to the shared add and delete listeners. newInstance sets the
 * view model directly on the fragment and passes the isGuide flag.
 */
package app.expert.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.R
import app.chat.session.CertificationViewModel
import app.databinding.EditTextPairBinding
import app.databinding.MainPageBaseBinding
import app.dialog.DialogBuilder
import app.download.ImageLoader
import app.ui.base.ViewModelFragment
import app.ui.expert.ExpertProfilePage
import app.ui.listener.DebouncedClickListener
import app.util2.BitmapUtil
import app.util2.KeyboardUtil
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import com.ixtetec.framework.view.UIHead
import java.util.regex.Pattern

class ExpertInfoFragment : ViewModelFragment<MainPageBaseBinding, CertificationViewModel>() {

    /**
     * The six text inputs registered in onBindingReady; focusListener ignores views not in this
     * list, and hideKeyboardAndClearFocus walks it to save whichever one is focused.
     */
    val editTexts = mutableListOf<EditText>()
    /**
     * Maps each fixed research-field name to its checkbox; it is rebuilt by
     * updateResearchFieldOptions and read by both collectResearchFieldValues and the
     * researchFieldLiveData observer, and as a HashMap its iteration order is not the on-screen
     * order.
     */
    val checkBoxMap = HashMap<String, AppCompatCheckBox>()

    /**
     * Read once from the arguments and false when they are missing; it picks the title, the
     * required-field asterisks and the back behaviour.
     */
    private val isGuide: Boolean by lazy { arguments?.getBoolean("isGuide", false) ?: false }

    /**
     * Cached subject row bindings, where entry i backs row i; showSubjectItems reuses, adds and
     * trims entries so that no more than the subject count plus one remain.
     */
    val subjectList: MutableList<EditTextPairBinding> by lazy {
        mutableListOf<EditTextPairBinding>()
    }


    /** 焦点监听：保存字段 */
    private val focusListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!editTexts.contains(view)) return@OnFocusChangeListener
        // The cast holds because only views registered in editTexts reach this point.
        val editText = view as EditText
        // Saving happens only when focus leaves a field, so a value being typed is not pushed on
        // every keystroke.
        if (!hasFocus) {
            saveFieldValue(editText)
        }
    }

    /**
     * Outside guide mode this pops straight back to ExpertProfileFragment; in guide mode it first
     * shows a review notice and pops only after it is confirmed.
     */
    override fun handleBack() {
        if (isGuide.not()) {
            popFragment(true, ExpertProfileFragment::class.java.name)
            return
        }
        DialogBuilder.newPlainCancelableDialog(activity)
            .setMessage("您的专家资料正在审核中，\n请耐心等待。")
            .setListener(object : DialogBuilder.OnDialogActionListener {
                override fun onConfirm() {
                    val guideTag = FragmentInitGuideOne::class.java.name
                    val idTag = IdentityFragment::class.java.name
                    val expertTag = ExpertProfileFragment::class.java.name
                    // The first tag found wins, so the guide screen has priority over the identity
                    // screen, which has priority over the profile screen.
                    when {
                        activity.supportFragmentManager.findFragmentByTag(guideTag) != null -> {
                            popFragment(true, guideTag)
                        }

                        activity.supportFragmentManager.findFragmentByTag(idTag) != null -> {
                            popFragment(true, idTag)
                        }

                        else -> {
                            popFragment(true, expertTag)
                        }
                    }

                }
            })
            .show()
    }


    /**
     * A click on the title item (the "PC 端填写" text set in onBindingReady) pushes
     * ExpertProfilePage, and back goes to navigateBack rather than handleBack.
     */
    private val titleBarListener = object : UIHead.HeadListener {
        override fun onItemClick(view: View?) {
            pushFragment(ExpertProfilePage())
        }

        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {}
    }

    private val clearFocusListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            hideKeyboardAndClearFocus()
        }
    }

    /**
     * The focused field is saved explicitly here, so actions that follow, such as picking an image
     * or submitting, see the latest text.
     */
    private fun hideKeyboardAndClearFocus() {
        KeyboardUtil.hideKeyboard(activity)
        editTexts.forEach {
            if (it.isFocused) {
                it.clearFocus()
                saveFieldValue(it)
            }
        }
    }

    private val workImageListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            hideKeyboardAndClearFocus()
            viewModel.pickWorkImage(activity)
        }
    }

    /**
     * Although it is named for the work unit, this listener is attached to titleText and submits
     * the whole form after flushing the focused field.
     */
    private val workUnitListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            hideKeyboardAndClearFocus()
            viewModel.submit(activity)
        }
    }

    /**
     * view.id holds the row index assigned in showSubjectItems, and an index at or beyond
     * subjectList.size is ignored; text rejected by StringUtils.isValidString is not added.
     */
    private val addSubjectListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            view ?: return
            val index = view.id
            if (index >= subjectList.size) {
                return
            }
            val subject = subjectList[index].inputText.text.toString()
            if (StringUtils.isValidString(subject)) {
                viewModel.addSubject(subject)
            }
            // Delayed by 100 ms so it runs after this click has been handled; the last binding is
            // the blank entry row when there are fewer than 10 subjects, and a disabled last row
            // gets no focus.
            rootView.postDelayed({
                subjectList.lastOrNull()?.inputText?.let { editText ->
                    if (editText.isEnabled) {
                        editText.requestFocus()
                    }
                }
            }, 100L)
        }
    }
    private val deleteSubjectListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            view ?: return
            val index = view.id
            if (index >= subjectList.size) {
                return
            }
            // subjectList holds the committed rows plus the blank row, so a size of 2 means one
            // subject is left, e.g. with subjects ["A"] the list has 2 entries and deleting is
            // refused.
            if (subjectList.size <= 2) {
                DialogBuilder.newCancelableDialog(activity)
                    .setMessage("至少需要保留 1 个题目!")
                    .show()
                return
            }

            DialogBuilder.newDialog(activity)
                .setMessage("确定删除此题目吗?")
                .setListener(object : DialogBuilder.OnDialogActionListener {
                    override fun onConfirm() {
                        // The row text is read when the dialog is confirmed and the subject is
                        // removed by its text, not by its index.
                        val subject = subjectList[index].inputText.text.toString()
                        viewModel.removeSubject(subject)
                    }

                })
                .show()
        }
    }


    /** 控制组件编辑内容 */
    private fun updateResearchFieldOptions(
        fields: List<String>
    ) {
        // The old map is copied before it is cleared so that checkboxes for names that remain are
        // reused; only new names get a freshly styled box.
        val oldFields = checkBoxMap.clone() as Map<String, AppCompatCheckBox>
        binding.checkItem.optionContainer.removeAllViews()
        checkBoxMap.clear()
        // With no fields, the container and the map are both left empty.
        if (fields.isEmpty()) {
            return
        }
        fields.forEach { field ->
            val checkBox = oldFields.getOrElse(field) {
                val box = AppCompatCheckBox(activity).apply {
                    buttonDrawable = ContextCompat.getDrawable(activity, R.drawable.ui_custom_check)
                    textSize = 13f
                    setBackgroundColor(ResourceUtils.getColor2(R.color.white_100))
                    setPadding(ScreenUtils.dpToPx(2f), 0, 0, 0)
                    setTextColor(ResourceUtils.getColor2(R.color.text_checkbox))
                    // A tap on a box flushes the focused text field and rebuilds the whole
                    // research-field list from all boxes plus the free text.
                    setOnClickListener {
                        hideKeyboardAndClearFocus()
                        collectResearchFieldValues()
                    }
                }
                return@getOrElse box
            }
            checkBox.text = field
            // Every box starts unchecked here; the researchFieldLiveData observer is what ticks
            // the saved ones.
            checkBox.isChecked = false
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = ScreenUtils.dpToPx(20f)
                bottomMargin = ScreenUtils.dpToPx(10f)
            }
            checkBoxMap[field] = checkBox
            binding.checkItem.optionContainer.addView(checkBox, params)
        }
    }

    /** 控制组件编辑内容 */
    private fun showSubjectItems(
        subjectList: List<String>
    ) {
        // Rows are detached and re-added on each call, e.g. 3 subjects give rows 0 to 2 disabled
        // with the delete label, row 3 blank with the add label, and subjectList trimmed to 4
        // entries.
        binding.itemFour.subjectContainer.removeAllViews()
        subjectList.forEachIndexed { index, s ->
            val editBinding = if (index < this.subjectList.size) this.subjectList[index] else {
                // 创建新的子项
                val bean = DataBindingUtil.inflate<EditTextPairBinding>(
                    LayoutInflater.from(activity), R.layout.ui_user_guide_subject_item, null, false
                )
                this.subjectList.add(bean)
                this.subjectList[index]
            }
            editBinding.inputText.setText(s)
            editBinding.inputText.isEnabled = false
            editBinding.labelOne.visibility = View.INVISIBLE
            editBinding.labelTwo.visibility = View.VISIBLE

            // The label ids are overwritten with the row index because the shared add and delete
            // listeners read the row from view.id.
            editBinding.labelOne.id = index
            editBinding.labelTwo.id = index
            editBinding.labelOne.setOnClickListener(addSubjectListener)
            editBinding.labelTwo.setOnClickListener(deleteSubjectListener)

            binding.itemFour.subjectContainer.addView(editBinding.root)
        }
        val size = subjectList.size
        // below 10 subjects an empty row for adding a new one follows
        if (size < 10) {
            val editBinding = if (size < this.subjectList.size) this.subjectList[size] else {
                // 创建新的子项
                val bean = DataBindingUtil.inflate<EditTextPairBinding>(
                    LayoutInflater.from(activity), R.layout.ui_user_guide_subject_item, null, false
                )
                this.subjectList.add(bean)
                this.subjectList[size]
            }
            // The text is cleared because this binding may have been a committed row before and be
            // reused now.
            editBinding.inputText.setText("")
            editBinding.inputText.isEnabled = true
            editBinding.labelOne.visibility = View.VISIBLE
            editBinding.labelTwo.visibility = View.INVISIBLE

            editBinding.labelOne.id = size
            editBinding.labelTwo.id = size

            editBinding.labelOne.setOnClickListener(addSubjectListener)
            editBinding.labelTwo.setOnClickListener(deleteSubjectListener)

            binding.itemFour.subjectContainer.addView(editBinding.root)
        }

        // Bindings beyond the subject count plus one are dropped so the cache shrinks after a
        // delete.
        while (size + 1 < this.subjectList.size) {
            this.subjectList.removeLast()
        }
    }

    /** 保存字段 */
    private fun saveFieldValue(editText: EditText) {
        val value = editText.text.toString()
        when (editText) {
            binding.itemSix.inputText -> viewModel.setWorkUnit(value)
            binding.checkItem.inputText -> collectResearchFieldValues()
            binding.itemThree.inputText -> viewModel.setResearchDirection(value)
            binding.itemFive.inputText -> viewModel.setTheme(value)
            binding.itemOne.inputText -> viewModel.setNote(value)
            binding.itemTwo.inputText -> viewModel.setPrize(value)
        }
    }

    /**
     * Builds the research-field list from the checked boxes, in map order, followed by free-text
     * parts; the text is split on newline, carriage return, ASCII or full-width comma and
     * semicolons, so "A，B;C" adds A, B and C.
     */
    private fun collectResearchFieldValues() {
        val result = mutableListOf<String>()
        checkBoxMap.values.forEach { checkBox ->
            if (checkBox.isChecked) {
                result.add(checkBox.text.toString())
            }
        }
        val extraFieldsText = binding.checkItem.inputText.text.toString()
        val delimiters = Pattern.compile("[\n\r,，；;]")
        extraFieldsText.split(delimiters).forEach { field ->
            if (StringUtils.isValidString(field)) {
                result.add(field)
            }
        }
        viewModel.setResearchField(result)
    }

    override fun getLayoutId(): Int {
        // only reads the host activity's ViewModelStore, the result is not used
        activity.viewModelStore
        return R.layout.fragment_init_guide_expert2
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // When recreated from saved state, the fragment navigates back instead of building the
        // form.
        if (savedInstanceState != null) {
            navigateBack()
            return
        }
        binding.headView.setTitle(if (isGuide) {
            "填写专家资料"
        } else {
            "修改专家资料"
        })
        val title = SpanUtils.of("PC 端填写")
            .setForegroundColor(ResourceUtils.getColor2(R.color.blue_index))
            .setBold()
            .create()
        binding.headView.setTexts(arrayListOf(title), arrayListOf(1))
        binding.headView.setListener(titleBarListener)

        binding.switchItem.title.text = "工作照片"
        binding.itemSix.title.text = "工作单位"
        binding.checkItem.title.text = "研究领域"
        binding.itemThree.title.text = "研究方向"
        binding.itemFour.title.text = "拟科普题目"
        binding.itemFive.title.text = "宣讲主题介绍"
        binding.itemOne.title.text = "专家简介"
        binding.itemTwo.title.text = "是否获得省级以上科技奖"

        // The required markers show only in guide mode.
        binding.switchItem.icon.text = if (isGuide) "*" else ""
        binding.itemSix.icon.text = if (isGuide) "*" else ""
        binding.checkItem.icon.text = if (isGuide) "*" else ""
        binding.itemThree.icon.text = if (isGuide) "*" else ""
        binding.itemFour.icon.text = if (isGuide) "*" else ""
        binding.itemFive.icon.text = if (isGuide) "*" else ""
        binding.itemOne.icon.text = if (isGuide) "*" else ""
        binding.itemTwo.icon.text = if (isGuide) "*" else ""

        binding.itemSix.inputText.hint = "填写你的单位, 80字以内"
        binding.checkItem.inputText.hint = "其它领域，以逗号分隔"
        binding.itemThree.inputText.hint = "填写你的研究方向, 100字以内"
        binding.itemFive.inputText.hint = "填写你的宣讲主题, 200字以内"
        binding.itemOne.inputText.hint = "填写你的个人说明, 500字以内"
        binding.itemTwo.inputText.hint = "填写你获得的奖项, 500字以内"

        // The length caps match the hints; the research-field free text is capped at 200
        // characters, which its hint does not state.
        binding.itemSix.inputText.filters = arrayOf(InputFilter.LengthFilter(80))
        binding.checkItem.inputText.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.itemThree.inputText.filters = arrayOf(InputFilter.LengthFilter(100))
        binding.itemFive.inputText.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.itemOne.inputText.filters = arrayOf(InputFilter.LengthFilter(500))
        binding.itemTwo.inputText.filters = arrayOf(InputFilter.LengthFilter(500))

        binding.toolbar.setOnClickListener(clearFocusListener)
        binding.switchItem.root.setOnClickListener(workImageListener)
        binding.titleText.setOnClickListener(workUnitListener)

        // These inputs must be registered here, because focusListener and
        // hideKeyboardAndClearFocus only act on views found in editTexts.
        editTexts.add(binding.itemSix.inputText)
        editTexts.add(binding.checkItem.inputText)
        editTexts.add(binding.itemThree.inputText)
        editTexts.add(binding.itemFive.inputText)
        editTexts.add(binding.itemOne.inputText)
        editTexts.add(binding.itemTwo.inputText)
        binding.itemSix.inputText.onFocusChangeListener = focusListener
        binding.checkItem.inputText.onFocusChangeListener = focusListener
        binding.itemThree.inputText.onFocusChangeListener = focusListener
        binding.itemFive.inputText.onFocusChangeListener = focusListener
        binding.itemOne.inputText.onFocusChangeListener = focusListener
        binding.itemTwo.inputText.onFocusChangeListener = focusListener

        val values = listOf(
            "新一代信息技术", "高端装备制造", "绿色低碳", "生物医药",
            "数字经济", "海洋经济", "现代工程技术", "新材料",
            "现代种业和精准农业", "半导体及集成电路", "地球环境", "植物保育"
        )
        // The fixed options are built before the observers are attached, so the
        // researchFieldLiveData observer can find boxes in checkBoxMap; any saved field not in
        // this list goes into the free-text input.
        updateResearchFieldOptions(values)

        // A path containing "/" is decoded locally and sampled to about 150 dp square; any other
        // valid value is handed to ImageLoader, and an invalid one shows the add-picture
        // placeholder centred.
        viewModel.workImgLiveData.observe(viewLifecycleOwner) { path ->
            if (StringUtils.isValidString(path)) {
                binding.switchItem.content.scaleType = ImageView.ScaleType.FIT_CENTER
                if (path.contains("/")) {
                    val bp = BitmapUtil.decodeSampledBitmap(
                        path, ScreenUtils.dpToPx(150f), ScreenUtils.dpToPx(150f)
                    )
                    binding.switchItem.content.setImageBitmap(bp)
                } else {
                    ImageLoader.loadImage(binding.switchItem.content, path)
                }
            } else {
                binding.switchItem.content.scaleType = ImageView.ScaleType.CENTER
                binding.switchItem.content.setImageResource(R.drawable.ui_add_pic)
            }
        }
        viewModel.workUnitLiveData.observe(viewLifecycleOwner) {
            binding.itemSix.inputText.setText(it)
        }
        // Matched names tick their box and unmatched ones are joined with a full-width comma,
        // which collectResearchFieldValues splits on again; e.g. ["新材料", "AI", "X"] ticks 新材料 and
        // puts "AI，X" in the input.
        viewModel.researchFieldLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            val extraFieldBuilder = StringBuilder()
            var checkBox: CheckBox?
            it.forEach { field ->
                checkBox = checkBoxMap.get(field)
                if (checkBox != null) {
                    checkBox?.isChecked = true
                } else {
                    extraFieldBuilder.append(field).append("，")
                }
            }
            // Removes the trailing comma left by the loop.
            if (extraFieldBuilder.isNotEmpty()) {
                extraFieldBuilder.deleteCharAt(extraFieldBuilder.length - 1)
            }
            binding.checkItem.inputText.setText(extraFieldBuilder)
        }
        viewModel.researchDirectionLiveData.observe(viewLifecycleOwner) {
            binding.itemThree.inputText.setText(it)
        }
        viewModel.subjectLiveData.observe(viewLifecycleOwner) {
            showSubjectItems(it)
        }
        viewModel.themeLiveData.observe(viewLifecycleOwner) {
            binding.itemFive.inputText.setText(it)
        }
        viewModel.noteLiveData.observe(viewLifecycleOwner) {
            binding.itemOne.inputText.setText(it)
        }
        viewModel.prizeLiveData.observe(viewLifecycleOwner) {
            binding.itemTwo.inputText.setText(it)
        }
    }

    companion object {
        /**
         * Stores isInitGuide under the "isGuide" key read by isGuide, and sets the given view
         * model directly on the new fragment.
         */
        fun newInstance(vm: CertificationViewModel, isInitGuide: Boolean): ExpertInfoFragment {
            val fragment = ExpertInfoFragment()
            val bundle = Bundle()
            bundle.putBoolean("isGuide", isInitGuide)
            fragment.arguments = bundle
            fragment.viewModel = vm
            return fragment
        }
    }
}
