/*
 * Collects a manually typed food entry (name, portion, calories, premium-only protein, carbs and
 * fat, an optional photo and a serving choice) into a FoodLogModel and hands it back to the caller
 * as an activity result. Each numeric field's watcher writes into the model, which keeps calories
 * and macros per 100 units of portion, while the fields show totals for the current portion.
 * Changing the portion rescales the shown totals. foodLog is set in onCreate, from the saved
 * bundle or as a fresh model dated from the intent extra, before initView binds the fields.
 * Premium state from UserPrefs decides whether the macro fields are enabled, filled and validated.
 * Keyboard handling lifts the bottom panel so the focused field stays visible, and a touch outside
 * every field dismisses the keyboard.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import app.model.DiaryEntry as FoodLogModel
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import com.bumptech.glide.Glide
import codec.StringDecoder
import app.base.BaseDialog
import dialogs.ConfirmDialog
import events.PurchaseStateChangedEvent as PremiumEvent
import food.ServingItem
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.repository.UserProfileStore as UserPrefs
import util.ImagePicker
import util.PageHelper
import utils.SimpleTextWatcher
import util.TimeFormatter
import app.ui2.ViewUtils

class GalneVelManualEntryNewActivity : BaseActivity() {

    /**
     * True when onCreate received a saved bundle, so the entry came from saved state rather than
     * from the intent.
     */
    var isRestored: Boolean = false
    /**
     * First holds the raw intent value, then the epoch millis built from it in onCreate; on
     * restore it is taken from foodLog.startTime.
     */
    var dateMillis: Long = System.currentTimeMillis()


    /**
     * Gives a numeric field its input type, its model-sync watcher, select-all on focus or on
     * Done, and a keyboard check when it gains focus.
     */
    @SuppressLint("")
    fun setupEditText(editText: EditText, integerOnly: Boolean) {
        editText.apply {
            // Calories pass true and get whole numbers only; the other fields also accept a
            // decimal point.
            inputType = if (integerOnly) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            addTextChangedListener(CalorieTextWatcher(this))

            // Passing 0 makes adjustForKeyboard read the IME height from the root window insets,
            // because no height is known at focus time.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    lookupNutrition(this)
                    adjustForKeyboard(0)
                }
            }

            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    lookupNutrition(this)
                }
                // Returning false leaves the keyboard's default Done or Enter handling in place
                // after the lookup.
                false
            }
        }
    }

    /**
     * Offers two serving choices with ids 1 and 2. foodLog is touched only inside the click
     * handler, so it is already assigned when a click arrives, even though this adapter is built
     * with the activity.
     */
    val servingAdapter = ServingSizeAdapter().apply {
        val servingList = mutableListOf(
            ServingItem(1, R.string.serving_full_tag, R.drawable.ic_zero_ai_1),
            ServingItem(2, R.string.serving_half_tag, R.drawable.ic_zero_ai_2)
        )
        this.setData(servingList)
        setOnItemClickListener(object : ServingSizeAdapter.OnItemClickListener {
            override fun onItemClick(item: ServingItem) {
                // The selection is kept in the adapter and redrawn in full, and the chosen id is
                // stored in the model's extraMode, which initView reads back to preselect the
                // item.
                selectedId = item.id
                notifyDataSetChanged()
                foodLog.extraMode = item.id
            }
        })
    }

    /**
     * Does nothing for a null field, while isInputEnabled is false, or when the field is empty;
     * otherwise it selects the whole text.
     */
    fun lookupNutrition(editText: EditText?) {
        if (editText == null || !isInputEnabled) return
        val query = editText.text.toString()
        if (query.isNotEmpty()) {
            // Posting to the main dispatcher runs selectAll after the current focus or editor
            // event has finished instead of inside it.
            MainScope().launch {
                editText.selectAll()
            }
        }
    }

    companion object {
        val KEY_IMAGE_URI = StringDecoder.decode("", "")
        val EXTRA_DATE_MILLIS = StringDecoder.decode("", "")
        val KEY_UNUSED_TIME = StringDecoder.decode("", "")
        val KEY_FOOD_LOG = StringDecoder.decode("", "")

        // 为空视为合法，否则需在 0~1000 之间
        @JvmStatic
        fun isValidAmount(editText: EditText?): Boolean {
            // A null field is invalid. Text that does not parse as a float counts as 0 and
            // therefore passes, and the bounds are inclusive, so "1000" passes and "1000.5" fails.
            if (editText == null) return false
            if (editText.text.isNullOrEmpty()) return true
            val value = editText.text.toString().toFloatOrNull() ?: 0f
            return value >= 0f && value <= 1000f
        }

        /**
         * Makes the error view visible and sets its text to a decoded prefix followed by the
         * message; refreshFormState uses that visibility to switch the field's layout into
         * inline-error mode.
         */
        @JvmStatic
        fun showError(view: TextView, msg: String) {
            ViewUtils.show(view)
            view.text = StringDecoder.decode("", "") + msg
        }
    }

    /**
     * Created on first use, which is the restoreState call in onCreate. Its callback keeps the
     * picked URI for saving and swaps the upload prompt for a center-cropped preview.
     */
    val imagePicker: ImagePicker by lazy {
        ImagePicker(this) { uri ->
            imageUri = uri
            ViewUtils.hide(groupUploadImg)
            ViewUtils.show(ivFoodImg)
            Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.shape_bg_f7f7f7_r_16)
                .centerCrop()
                .into(ivFoodImg)
        }
    }

    /**
     * Assigned in onCreate before initView, the watchers, populateFields or onSaveInstanceState
     * read it. Calories, carbs, fat and protein (weightValue) are per 100 units of amount whenever
     * amount is above 0, and raw totals otherwise.
     */
    lateinit var foodLog: FoodLogModel
    /**
     * When false, lookupNutrition returns without acting.
     */
    var isInputEnabled: Boolean = false

    /**
     * Set by the picker or restored from the bundle; initView decides between the preview and the
     * upload prompt by whether it is null.
     */
    var imageUri: Uri? = null

    // ================= Views =================
    val controller: PageHelper by lazy { PageHelper(this) }
    val ivBack: ImageView by lazy { findViewById(R.id.ivBack) }

    val tvHeader: TextView by lazy { findViewById(R.id.tvHeader) }
    val tvSubheader: TextView by lazy { findViewById(R.id.tvSubheader) }
    val tvSave: TextView by lazy { findViewById(R.id.tvSave) }
    /** The page's close button (taps on it when no ad is shown). */
    val nativeAdCloseView: View by lazy { findViewById(R.id.ivBack) }
    /** The button that logs the entry. */
    val manualEntryView: View by lazy { findViewById(R.id.btnConfirm) }

    val etFoodName: EditText by lazy { findViewById(R.id.etFoodName) }
    val etPortionSize: EditText by lazy { findViewById(R.id.etPortionSize) }
    val tvTimeTitle: TextView by lazy { findViewById(R.id.tvTimeTitle) }
    val ivTimeArrow: ImageView by lazy { findViewById(R.id.ivTimeArrow) }
    val ivFoodImg: ImageView by lazy { findViewById(R.id.ivFoodImg) }
    val groupUploadImg: Group by lazy { findViewById(R.id.groupUploadImg) }
    val tvMealLabel: TextView by lazy { findViewById(R.id.tvMealLabel) }
    val tvDescription: TextView by lazy { findViewById(R.id.tvDescription) }

    val rvServingSizes: RecyclerView by lazy { findViewById(R.id.rvServingSizes) }

    val viewCarbsDivider: View by lazy { findViewById(R.id.viewCarbsDivider) }
    val etCalories: EditText by lazy { findViewById(R.id.etCalories) }

    val vMacrosAreaPay: View by lazy { findViewById(R.id.vMacrosAreaPay) }

    val etProtein: EditText by lazy { findViewById(R.id.etProtein) }
    val viewProteinDivider: View by lazy { findViewById(R.id.viewProteinDivider) }
    val viewProteinBottomLine: View by lazy { findViewById(R.id.viewProteinBottomLine) }
    val tvProteinLabel: TextView by lazy { findViewById(R.id.tvProteinLabel) }
    val tvErrorProtein: TextView by lazy { findViewById(R.id.tvErrorProtein) }

    val etCarbs: EditText by lazy { findViewById(R.id.etCarbs) }
    val viewCarbsBottomLine: View by lazy { findViewById(R.id.viewCarbsBottomLine) }
    val tvCarbsLabel: TextView by lazy { findViewById(R.id.tvCarbsLabel) }
    val tvErrorCarbs: TextView by lazy { findViewById(R.id.tvErrorCarbs) }

    val etFat: EditText by lazy { findViewById(R.id.etFat) }
    val viewFatDivider: View by lazy { findViewById(R.id.viewFatDivider) }
    val spaceFatBottom: View by lazy { findViewById(R.id.spaceFatBottom) }
    val tvFatLabel: TextView by lazy { findViewById(R.id.tvFatLabel) }
    val tvErrorFat: TextView by lazy { findViewById(R.id.tvErrorFat) }

    val btnConfirm: ShapeTextView by lazy { findViewById(R.id.btnConfirm) }
    val groupBottomLabels: Group by lazy { findViewById(R.id.groupBottomLabels) }

    val viewSpacerM: View by lazy { findViewById(R.id.viewSpacerM) }
    val viewSpacerN: View by lazy { findViewById(R.id.viewSpacerN) }
    val viewSpacerO: View by lazy { findViewById(R.id.viewSpacerO) }

    val layoutBottomPanel: ConstraintLayout by lazy { findViewById(R.id.layoutBottomPanel) }

    val viewSpacerS: View by lazy { findViewById(R.id.viewSpacerS) }

    // ================= Activity =================
    override fun getLayoutId(): Int {
        return R.layout.layout_galnevel_manual_entryv2
    }

    // 键盘弹出时平移底部面板，避免输入框被遮挡
    fun adjustForKeyboard(keyboardHeight: Int) {
        // With no EditText focused, the panel animates back to its resting position.
        val focusedView = currentFocus
        if (focusedView !is EditText) {
            layoutBottomPanel.animate().cancel()
            layoutBottomPanel.animate()
                .translationY(0f)
                .setDuration(200)
                .start()
            return
        }

        // For the three macro fields the panel is lifted far enough to reveal the divider under
        // the field, not only the field.
        val targetLine = when (focusedView) {
            etProtein -> viewProteinDivider
            etCarbs -> viewCarbsDivider
            etFat -> viewFatDivider
            else -> focusedView
        }

        // Positive heights come from the insets listener; 0 comes from the focus listeners, and
        // then the IME inset is read here and becomes 0 if none is available.
        val finalKeyboardHeight = if (keyboardHeight > 0) {
            keyboardHeight
        } else {
            // 1. 获取当前设备的 WindowInsets
            val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
            // 2. 从 Insets 中提取“输入法键盘”的高度
            rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.let { it.bottom - it.top } ?: 0
        }

        // A zero keyboard height means the keyboard is hidden, so any earlier lift is undone.
        if (finalKeyboardHeight == 0) {
            layoutBottomPanel.animate().cancel()
            layoutBottomPanel.animate()
                .translationY(0f)
                .setDuration(200)
                .start()
            return
        }

        // The target's bottom edge in window coordinates, e.g. top 1700 plus height 100 gives
        // 1800.
        val location = IntArray(2)
        targetLine.getLocationInWindow(location)
        val targetLineBottom = location[1] + targetLine.height

        val windowVisibleDisplayFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        // The usable bottom is the visible frame's bottom minus this dimension, read as a nav-bar
        // height in pixels.
        val navBarHeightPx = resources.getDimensionPixelSize(2131100230)
        val visibleScreenBottom = windowVisibleDisplayFrame.bottom - navBarHeightPx

        // Positive when the target extends below the usable area. For example, target bottom 1800
        // with usable bottom 1500 gives 300.
        val hiddenHeight = targetLineBottom - visibleScreenBottom

        // The lift is added to the current translation, so after a -100 shift a further 300 hidden
        // gives -400. When nothing is hidden the current translation is kept, so the panel is only
        // moved up here.
        if (hiddenHeight > 0) {
            val targetTranslation = layoutBottomPanel.translationY - hiddenHeight
            layoutBottomPanel.animate().cancel()
            layoutBottomPanel.animate()
                .translationY(targetTranslation)
                .setDuration(200)
                .start()
        }
    }

    /**
     * On each ACTION_DOWN it checks whether the raw touch point falls inside the on-screen rect of
     * any of the six fields. The event is always passed on to super afterwards, so normal touch
     * handling still happens.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val editTexts = listOf(etFoodName, etPortionSize, etCalories, etProtein, etCarbs, etFat)
            val rect = Rect()
            var touchedEditText = false
            for (editText in editTexts) {
                editText.getGlobalVisibleRect(rect)
                if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    touchedEditText = true
                }
            }
            // 点击输入框以外区域时收起键盘
            if (!touchedEditText) {
                val focusedView = currentFocus
                if (focusedView is EditText) {
                    focusedView.clearFocus()
                    try {
                        val imm = focusedView.context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
                        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Losing focus does not change any text, yet the save button state is
                    // re-evaluated after the keyboard closes.
                    updateSaveButtonState()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Saves the picker state, the whole model and the image URI; the URI is stored as a string,
     * which is why onCreate reads it back with getString.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker.saveState(outState)
        outState.putSerializable(KEY_FOOD_LOG, foodLog)
        outState.putSerializable(KEY_IMAGE_URI, imageUri?.toString())
    }

    /**
     * Everything foodLog needs is prepared before super.onCreate, because the lateinit model is
     * read by initView and the field watchers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        imagePicker.restoreState(savedInstanceState)
        isRestored = savedInstanceState != null
        if (savedInstanceState != null) {
            // From TIRAMISU the typed getSerializable is used; older versions fall back to the
            // deprecated untyped call and a cast.
            foodLog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(KEY_FOOD_LOG, FoodLogModel::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(KEY_FOOD_LOG) as FoodLogModel
            }
            dateMillis = foodLog.startTime
            val uriStr = savedInstanceState.getString(KEY_IMAGE_URI)
            if (!uriStr.isNullOrEmpty()) {
                imageUri = Uri.parse(uriStr)
            }
        } else {
            // A new model starts at the current time, and its start time is then replaced by the
            // date taken from the intent.
            foodLog = FoodLogModel.create(System.currentTimeMillis())
            foodLog.origin = 2

            // 传入的日期为 yyyyMMdd 格式
            dateMillis = intent.getLongExtra(EXTRA_DATE_MILLIS, System.currentTimeMillis())
            // The extra is read as yyyyMMdd digits: the last two give the day, the two before give
            // the month, lowered by one because Calendar months start at 0, and the four before
            // those give the year. The hour, minute and second stay those of the current time.
            val calendar = Calendar.getInstance()
            calendar.set(
                (dateMillis / 10000 % 10000).toInt(), // year
                (dateMillis / 100 % 100).toInt() - 1, // month
                (dateMillis % 100).toInt() // day
            )
            dateMillis = calendar.timeInMillis
            foodLog.startTime = dateMillis
        }
        // Runs last, so the view setup begins with foodLog, dateMillis and imageUri already in
        // place.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        controller.onResume()
    }

    /**
     * Back always goes through tryExit with confirmation, so a valid unsaved entry asks before
     * closing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tryExit(showConfirm = true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 已有可保存的内容时先弹窗确认再退出
    fun tryExit(showConfirm: Boolean = false) {
        // tvSave is enabled only while the name is non-blank and the portion is above 0 (see
        // updateSaveButtonState); only then, and only when asked, does a confirm dialog gate
        // finish().
        if (tvSave.isEnabled && showConfirm) {
            val content = getString(2131822661)
            val dialog = ConfirmDialog()
            dialog.content = content
            dialog.listener = object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    finish()
                }
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            finish()
        }
    }

    @SuppressLint("")
    override fun initView() {
        Analytics.logEvent(this, StringDecoder.decode("", ""))

        // 返回键
        fitStatusBar(2131232500)
        // The header back icon closes the page straight away, without the confirmation that the
        // back key shows.
        ivBack.setOnClickListener {

            finish()
        }
        // 顶部栏
        tvHeader.text = getString(R.string.add_food) + StringDecoder.decode("", "")
        tvSubheader.text = getString(R.string.galnevel_manual_entry_subtitle) + StringDecoder.decode("", "")
        ViewUtils.setOnDebouncedClick(tvSave) { onDone() }
        ViewUtils.setOnDebouncedClick(vMacrosAreaPay) { }

        etFoodName.apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    foodLog.name = etFoodName.text.toString()
                    updateSaveButtonState()
                }
            })
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    adjustForKeyboard(0)
                }
            }
        }

        // 份量输入 (支持小数)
        setupEditText(etPortionSize, false)

        // 热量输入 (仅整数)
        setupEditText(etCalories, true)

        // 蛋白质输入 (支持小数)
        setupEditText(etProtein, false)

        // 碳水输入
        setupEditText(etCarbs, false)

        // 脂肪输入
        setupEditText(etFat, false)

        // 键盘高度变化时调整布局
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Passes the IME bottom inset, which is 0 while the keyboard is hidden, so the panel
            // drops back then.
            adjustForKeyboard(imeHeight)
            // The insets are returned unchanged, so other views still receive them.
            insets
        }

        // 时间
        ViewUtils.setOnDebouncedClick(tvTimeTitle) { }
        ViewUtils.setOnDebouncedClick(ivTimeArrow) { }

        btnConfirm.setOnClickListener {
            onDone()
        }
        // 图片上传
        ivFoodImg.setOnClickListener {
            imagePicker.pickImage()
        }

        rvServingSizes.adapter = servingAdapter
        // Preselects the serving saved in the model, e.g. after restore.
        servingAdapter.selectedId = foodLog.extraMode
        servingAdapter.notifyDataSetChanged()

        tvTimeTitle.text = TimeFormatter.format(this, foodLog.startTime)

        imageUri?.let {
            ViewUtils.hide(groupUploadImg)
            ViewUtils.show(ivFoodImg)
            ViewUtils.setRoundCorner(ivFoodImg, resources.getDimension(2131100180).toInt())
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.shape_bg_f7f7f7_r_16)
                .centerCrop()
                .into(ivFoodImg)
        } ?: kotlin.run {
            ViewUtils.hide(ivFoodImg)
            ViewUtils.show(groupUploadImg)
        }

        // 文本绑定
        tvMealLabel.text = getString(R.string.galnevel_snacks)
        etFoodName.setText(foodLog.name)
        val portionSize = foodLog.amount

        etPortionSize.setText(ViewUtils.formatNumber(portionSize))
        // Turns the stored per-100 value into a total: 200 per 100 with a portion of 150 shows
        // 300.0. With a portion of 0 the stored value is shown as it is.
        val totalCalories =
            if (portionSize > 0) (foodLog.calories.toFloat() / 100f) * portionSize else foodLog.calories.toFloat()
        etCalories.setText(ViewUtils.formatNumber(ViewUtils.roundTo(totalCalories, 1)))
        tvDescription.text = getString(R.string.aiscan_nutriion)

        // The watchers attached above are already active, so each setText here writes back into
        // the model through the sync methods.
        populateFields(foodLog)
        updateSaveButtonState()
        refreshFormState()
    }

    var appBase: BaseDialog? = null
    override fun initData() {
        // The helper's callback reruns refreshFormState whenever it fires.
        controller.setCallback { refreshFormState() }
    }

    /**
     * Converts the shown protein total back to the per-100 form kept in weightValue: 30 over a
     * portion of 150 stores 20. Empty or unparsable text stores 0, and with no portion the total
     * is stored as it is.
     */
    fun syncProteinToModel() {
        val p = etProtein.text.toString().toDoubleOrNull() ?: 0.0
        val w = foodLog.amount
        foodLog.weightValue = if (w > 0) (p / w) * 100 else p
    }

    /**
     * Same per-100 conversion for carbs, with the same handling of empty text and zero portion.
     */
    fun syncCarbsToModel() {
        val c = etCarbs.text.toString().toDoubleOrNull() ?: 0.0
        val w = foodLog.amount
        foodLog.carbs = if (w > 0) (c / w) * 100 else c
    }

    /**
     * Same per-100 conversion for fat.
     */
    fun syncFatToModel() {
        val f = etFat.text.toString().toDoubleOrNull() ?: 0.0
        val w = foodLog.amount
        foodLog.fat = if (w > 0) (f / w) * 100 else f
    }

    /**
     * Same per-100 conversion for calories; the field only accepts whole numbers, but the stored
     * value can be fractional.
     */
    fun syncCaloriesToModel() {
        val c = etCalories.text.toString().toDoubleOrNull() ?: 0.0
        val w = foodLog.amount
        foodLog.calories = if (w > 0) (c / w) * 100 else c
    }

    /**
     * Rescales the shown totals when the portion changes, keeping the per-100 values as the
     * source.
     */
    fun recalculateFromPortion() {
        val oldW = foodLog.amount
        val newW = etPortionSize.text.toString().toFloatOrNull() ?: 0f
        // The new portion is stored before any setText below, because those calls fire the
        // watchers, which divide by foodLog.amount.
        foodLog.amount = newW
        // An unchanged portion leaves the fields alone. So does a previous portion of 0, because
        // the stored values were then raw totals, not per-100 values.
        if (oldW == newW || oldW == 0f) return

        // For example, 200 per 100 with a new portion of 75 shows 150.0; the watcher then stores
        // the rounded total back as per-100.
        val displayCalories = (foodLog.calories.toFloat() / 100f) * newW
        etCalories.setText(ViewUtils.formatNumber(ViewUtils.roundTo(displayCalories, 1)))

        val displayCarbs = (foodLog.carbs / 100.0) * newW
        etCarbs.setText(
            ViewUtils.formatNumber(
                ViewUtils.roundTo(
                    displayCarbs.toFloat(),
                    1
                )
            )
        )

        val displayProtein = (foodLog.weightValue / 100.0) * newW
        etProtein.setText(
            ViewUtils.formatNumber(
                ViewUtils.roundTo(
                    displayProtein.toFloat(),
                    1
                )
            )
        )

        val displayFat = (foodLog.fat / 100.0) * newW
        etFat.setText(ViewUtils.formatNumber(ViewUtils.roundTo(displayFat.toFloat(), 1)))
    }

    /**
     * Saving is allowed only for a non-blank name and a portion that parses to more than 0; the
     * disabled state is also dimmed to 60% opacity.
     */
    fun updateSaveButtonState() {
        val isNameEmpty = etFoodName.text.isNullOrEmpty() || etFoodName.text.isBlank()
        val isPortionEmpty = etPortionSize.text.isNullOrEmpty()
        val portionValue = etPortionSize.text.toString().toFloatOrNull()
        val isPortionInvalid = portionValue == null || portionValue <= 0f

        val isValid = !isNameEmpty && !isPortionEmpty && !isPortionInvalid
        tvSave.isEnabled = isValid
        tvSave.alpha = if (isValid) 1.0f else 0.6f
    }

    /**
     * Fills the three macro fields with per-portion totals for premium users and clears them
     * otherwise. Either way the setText calls run the watchers, so clearing for non-premium users
     * writes 0 into the model's macros.
     */
    fun populateFields(logData: FoodLogModel?) {
        if (logData == null) return
        val currentPortion = logData.amount

        UserPrefs.getInstance(this)
        val isPro = UserPrefs.isPremium(this)

        // For example, weightValue 20 with a portion of 150 gives 30.0; with no portion the stored
        // value is shown unchanged.
        val viewPro = (logData.weightValue.toFloat() / 100f * currentPortion).let { if (currentPortion > 0) it else logData.weightValue.toFloat() }
        val pString = ViewUtils.formatNumber(ViewUtils.roundTo(viewPro, 1))
        // The text is shown only if it is non-null, non-empty, differs from a decoded value and
        // the user is premium; otherwise the field is emptied.
        if (pString != null && pString.isNotEmpty() && pString != StringDecoder.decode("", "") && isPro) {
            etProtein.setText(pString)
        } else {
            etProtein.setText("")
        }

        val viewCarb = (logData.carbs.toFloat() / 100 * currentPortion).let { if (currentPortion > 0) it else logData.carbs.toFloat() }
        val cString = ViewUtils.formatNumber(ViewUtils.roundTo(viewCarb, 1))
        if (cString != null && cString.isNotEmpty() && cString != StringDecoder.decode("", "") && isPro) {
            etCarbs.setText(cString)
        } else {
            etCarbs.setText("")
        }

        val viewFat = (logData.fat.toFloat() / 100 * currentPortion).let { if (currentPortion > 0) it else logData.fat.toFloat() }
        val fString = ViewUtils.formatNumber(ViewUtils.roundTo(viewFat, 1))
        if (fString != null && fString.isNotEmpty() && fString != StringDecoder.decode("", "") && isPro) {
            etFat.setText(fString)
        } else {
            etFat.setText("")
        }
    }

    /**
     * Only premium users have their macros checked, in the order carbs, protein, fat. The first
     * failure shows its error, relays out the form and stops, so only one error appears per
     * attempt.
     */
    fun isValidForm(): Boolean {
        // 如果开关是开启的，则检查 3 项宏量营养素
        if (UserPrefs.isPremium(this)) {
            if (!isValidAmount(etCarbs)) {
                showError(tvErrorCarbs, getString(R.string.galnevel_carbs_invalid))
                refreshFormState()
                return false
            }
            if (!isValidAmount(etProtein)) {
                showError(tvErrorProtein, getString(R.string.galnevel_protein_invalid))
                refreshFormState()
                return false
            }
            if (!isValidAmount(etFat)) {
                showError(tvErrorFat, getString(R.string.galnevel_fat_invalid))
                refreshFormState()
                return false
            }
        }
        return true
    }

    /**
     * Moves a macro row's bottom line and label between an inline-error layout and the normal
     * layout by rewriting their ConstraintLayout anchors and margins. Both views ask for a new
     * layout afterwards; views whose params are not ConstraintLayout params are left untouched.
     */
    fun adjustConstraints(label: TextView, divider: View, showEit: Boolean, isInlineError: Boolean) {
        val lp = divider.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            // In error mode the line is anchored below another view and given a fixed top margin;
            // which anchor is used depends on the divider.
            if (isInlineError) {
                when (divider) {
                    viewCarbsBottomLine -> {
                        lp.topToTop = ConstraintLayout.LayoutParams.UNSET
                        lp.topToBottom = 2131234460
                    }
                    viewProteinBottomLine -> {
                        lp.topToBottom = 2131234462
                    }
                    spaceFatBottom -> {
                        lp.topToBottom = 2131234461
                    }
                }
                lp.topMargin = resources.getDimension(2131100230).toInt()
            } else {
                // Outside error mode the top margin depends on showEit, which refreshFormState
                // passes as the premium flag, and the line's normal anchors are restored.
                val margin = if (showEit) 2131100401 else 2131100358
                lp.topMargin = resources.getDimension(margin).toInt()
                when (divider) {
                    viewCarbsBottomLine -> {
                        lp.topToTop = 2131233548
                        lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    viewProteinBottomLine -> {
                        lp.topToBottom = 2131235265
                    }
                    spaceFatBottom -> {
                        lp.topToBottom = 2131235336
                    }
                }
            }
        }
        divider.requestLayout()

        val labelLp = label.layoutParams
        if (labelLp is ConstraintLayout.LayoutParams) {
            // In error mode the label loses its bottom anchors and gets a top margin. Otherwise
            // its margin is cleared and it is anchored between two views chosen per label.
            if (isInlineError) {
                labelLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                labelLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                labelLp.topMargin = resources.getDimension(2131100300).toInt()
            } else {
                labelLp.topMargin = 0
                when (label) {
                    tvProteinLabel -> {
                        labelLp.topToTop = 2131235265
                        labelLp.bottomToBottom = 2131235336
                    }
                    tvCarbsLabel -> {
                        labelLp.topToTop = 2131233548
                        labelLp.bottomToBottom = 2131235265
                    }
                    tvFatLabel -> {
                        labelLp.topToBottom = 2131235336
                        labelLp.bottomToTop = 2131233741
                    }
                }
            }
        }
        label.requestLayout()
    }

    /**
     * Reapplies the premium gate: the macro fields and labels are enabled only for premium users,
     * and the bottom labels group and the dividers switch visibility accordingly.
     */
    fun refreshFormState() {
        UserPrefs.getInstance(this)
        val isPro = UserPrefs.isPremium(this)

        etProtein.isEnabled = isPro
        etCarbs.isEnabled = isPro
        etFat.isEnabled = isPro
        tvProteinLabel.isEnabled = isPro
        tvCarbsLabel.isEnabled = isPro
        tvFatLabel.isEnabled = isPro

        if (!isPro) {
            groupBottomLabels.visibility = View.VISIBLE
            viewCarbsDivider.visibility = View.GONE
            viewProteinDivider.visibility = View.GONE
            viewFatDivider.visibility = View.GONE
        } else {
            groupBottomLabels.visibility = View.GONE
            viewCarbsDivider.visibility = View.VISIBLE
            viewProteinDivider.visibility = View.VISIBLE
            viewFatDivider.visibility = View.VISIBLE
        }

        // A visible error view switches its row into inline-error layout, which is why showError
        // callers follow it with this method.
        adjustConstraints(tvCarbsLabel, viewCarbsBottomLine, isPro, tvErrorCarbs.visibility == View.VISIBLE)
        adjustConstraints(tvProteinLabel, viewProteinBottomLine, isPro, tvErrorProtein.visibility == View.VISIBLE)
        adjustConstraints(tvFatLabel, spaceFatBottom, isPro, tvErrorFat.visibility == View.VISIBLE)
    }

    /**
     * Validation runs first, so an out-of-range macro keeps the page open with its error shown.
     */
    fun onDone() {
        // 第一步：判断是否为合法输入
        if (!isValidForm()) return

        oD()
    }

    /**
     * Returns the model as a Serializable extra under a decoded key with RESULT_OK and closes the
     * page; the model already holds the latest values because the watchers keep it in sync.
     */
    fun oD() {
        setResult(RESULT_OK, Intent().putExtra(StringDecoder.decode("LmE7ZQdEN2xGKQo=", "bzBqrJgN"), foodLog as Serializable))
        finish()
    }

    /**
     * Premium status may change while the page is stopped, so the gate is reapplied when it
     * returns.
     */
    override fun onRestart() {
        super.onRestart()
        refreshFormState()
    }

    /**
     * On each delivered purchase-state event the gate is reapplied and the macro fields refilled;
     * any exception thrown by these steps is caught and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PremiumEvent) {
        try {
            refreshFormState()
            populateFields(foodLog)
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards results so the picker can receive the chosen image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Forwards permission results so the picker can continue after access is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.onDestroy()
    }

    // ================= Edit Listeners =================
    inner class CalorieTextWatcher(
        private val editText: EditText
    ) : SimpleTextWatcher() {
        /**
         * Picks the sync by which field this watcher was attached to. A portion change rescales
         * the other fields, whose own watchers then fire as well, and every change re-evaluates
         * the save button.
         */
        override fun afterTextChanged(editable: Editable?) {
            // 根据输入框同步数据到 Model
            when (editText) {
                etPortionSize -> recalculateFromPortion()
                etCalories -> syncCaloriesToModel()
                etProtein -> syncProteinToModel()
                etCarbs -> syncCarbsToModel()
                etFat -> syncFatToModel()
            }
            // 更新保存按钮状态
            updateSaveButtonState()
        }
    }
}
