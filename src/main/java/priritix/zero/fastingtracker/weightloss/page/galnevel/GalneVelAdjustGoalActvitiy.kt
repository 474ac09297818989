/*
 * Runs the goal-editing page, where the user sets a daily calorie value and three percentages
 * named protein, carbs and fat. initData loads the goal for a date taken from the intent on the IO
 * dispatcher and fills the inputs, preferring values restored from saved state. Every text change
 * goes through GalneVelGoalTextWatcher into refreshSummary, which adds up the three percentages,
 * draws a colored total line and enables saving only for a total of 100 with a nonzero calorie
 * value. Pro status decides whether the manual inputs or the upgrade group are shown, and it is
 * re-checked after ad callbacks, on restart and on ProStatusEvent.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import app.fasting.dispatch.UiActionFunction

import priritix.zero.fastingtracker.weightloss.R

import event.ProStatusEvent

import goal.AiFoodGoal

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import numbers.NumberTexts

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import settings.FeatureSettings

import text.TextWrap

import app.model.ThemeType

import utils.AdController
import utils.addPageListener
import utils.displayText
import utils.gone
import utils.invisiable
import utils.onClick
import utils.round
import utils.visiable

class GalneVelAdjustGoalActvitiy : BaseActivity() {
    /** The companion's type as the first commit's Java listeners name it. */
    open class GalneVelAdjustGoalCompanion

    companion object : GalneVelAdjustGoalCompanion() {
        @JvmField
        val highlightMarker: String = Z.a_2.a("", "")
    }

    init {
        System.currentTimeMillis()
    }

    override fun getLayoutId(): Int = R.layout.fd_ai_food_adjust_goal_activity

    private val titleView by lazy { findViewById<View>(R.id.content_tv) }
    private val adController by lazy { findViewById<AdController>(R.id.ad_controller) }
    private val closeIcon by lazy { findViewById<View>(R.id.close_icon) }
    val caloriesInput by lazy { findViewById<EditText>(R.id.calories_input) }
    val carbsInput by lazy { findViewById<EditText>(R.id.carbs_input) }
    val fatInput by lazy { findViewById<EditText>(R.id.fat_input) }
    val proteinInput by lazy { findViewById<EditText>(R.id.protein_input) }
    private val saveButton by lazy { findViewById<View>(R.id.save_btn) }
    private val totalDescView by lazy { findViewById<TextView>(R.id.total_desc_tv) }
    private val manualGoalGroup by lazy { findViewById<Group>(R.id.manual_goal_group) }
    private val proGroup by lazy { findViewById<Group>(R.id.pro_group) }
    private val proShape by lazy { findViewById<View>(R.id.pro_shape) }
    private val errorText by lazy { findViewById<TextView>(R.id.error_tv) }
    /**
     * Exposes the lazily found error view under a second name, so callers outside the class can
     * reach it.
     */
    val tv_error: TextView get() = errorText

    /** Input watchers kept while the page edits the goal; cleared when it saves. */
    var caloriesWatcher: android.text.TextWatcher? = null
    var carbsWatcher: android.text.TextWatcher? = null
    var fatWatcher: android.text.TextWatcher? = null
    var proteinWatcher: android.text.TextWatcher? = null

    private var savedCalories: Float? = null
    private var savedProtein: Float? = null
    private var savedCarbs: Float? = null
    private var savedFat: Float? = null
    private var userEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved values are read before super.onCreate runs.
        savedInstanceState?.let {
            savedCalories = it.getFloat(Z.a_2.a("", ""))
            savedProtein = it.getFloat(Z.a_2.a("", ""))
            savedCarbs = it.getFloat(Z.a_2.a("", ""))
            savedFat = it.getFloat(Z.a_2.a("", ""))
        }
        super.onCreate(savedInstanceState)

        // Show the error message again if it was visible when the state was saved
        if (savedInstanceState?.getBoolean(Z.a_2.a("", ""), false) == true) {
            errorText.visiable()
            errorText.text = getString(R.string.fd_error)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // The date extra picks which day's goal is loaded, and the current time is used when
            // the extra is absent.
            val date = intent.getLongExtra(Z.a_2.a("", ""), System.currentTimeMillis())
            val goal = withContext(kotlinx.coroutines.Dispatchers.IO) {
                AiFoodGoal.load(this@GalneVelAdjustGoalActvitiy, date)
            }
            // A restored value wins over the stored goal, so a rotation keeps what the user had
            // typed instead of reloading it.
            val calories = savedCalories ?: goal.getCalories(this@GalneVelAdjustGoalActvitiy)
            val protein = savedProtein ?: goal.getProteinPercent(this@GalneVelAdjustGoalActvitiy)
            val carbs = savedCarbs ?: goal.getCarbsPercent(this@GalneVelAdjustGoalActvitiy)
            val fat = savedFat ?: goal.getFatPercent(this@GalneVelAdjustGoalActvitiy)
            caloriesInput.setText(calories.displayText())
            proteinInput.setText(protein.displayText())
            carbsInput.setText(carbs.displayText())
            fatInput.setText(fat.displayText())
            // Runs once after the four setText calls so the total line and the save button match
            // the filled values.
            refreshSummary()
        }
    }

    override fun initView() {
        setupStatusBar(themeType)
        setPageBackground(R.drawable.fd_bg_ai_food_adjust_goal)

        closeIcon.onClick { finish() }
        saveButton.onClick { saveGoal() }

        // Only the calorie field is forced to an integer keyboard, and saving later parses it with
        // toIntOrNull.
        caloriesInput.inputType = InputType.TYPE_CLASS_NUMBER
        bindInputListeners(caloriesInput)
        bindInputListeners(proteinInput)
        bindInputListeners(carbsInput)
        bindInputListeners(fatInput)

        refreshProState()
        // Ad events can change the pro state, so the listener re-runs refreshProState.
        adController.setListener {
            refreshProState()
        }
        proShape.onClick {
            GalneVelGoalProActivity.start(this)
        }
        addPageListener {
            refreshSummary()
        }
    }

    /**
     * Recomputes the total line and the save button state from the three percentage inputs, and
     * also stores the parsed values in the saved fields. Empty or non-numeric text counts as 0.
     */
    fun refreshSummary() {
        val protein = proteinInput.text.toString().trim().toFloatOrNull() ?: 0f
        savedProtein = protein
        val carbs = carbsInput.text.toString().trim().toFloatOrNull() ?: 0f
        savedCarbs = carbs
        val fat = fatInput.text.toString().trim().toFloatOrNull() ?: 0f
        savedFat = fat
        // Despite its name this holds the sum of all three percentages, rounded to one decimal.
        // For example, 30 + 40 + 30 gives 100.0 and allows saving, while 30.5 + 40 + 30 gives
        // 100.5 and does not.
        val proteinPercent = round((protein + carbs + fat), 1)
        val currentTheme = themeType
        // These are ARGB colors picked by theme: one for the sentence, one for the text between
        // the markers and for a correct total, and one for a wrong total.
        val normalColor = if (currentTheme == ThemeType.DARK) 0x99FFFFFF.toInt() else 0x99272A33.toInt()
        val incorrectColor = if (currentTheme == ThemeType.DARK) 0xCCFF4D4D.toInt() else 0xCCD81626.toInt()
        val correctColor = if (currentTheme == ThemeType.DARK) 0x80FFFFFF.toInt() else 0x80163F59.toInt()
        val percentText = TextWrap.wrap(
            Z.a_2.a("", ""),
            Z.a_2.a("", ""),
            NumberTexts.format(proteinPercent.displayText())
        )
        val warnText = getString(R.string.fd_total, percentText)
        // The text between the two markers gets its own color, the markers themselves are removed
        val firstSplit = warnText
            .indexOf(Z.a_2.a("", ""))
        val withoutFirstMarker = warnText
            .replace(Z.a_2.a("", ""), "")
        val secondSplit = withoutFirstMarker
            .indexOf(Z.a_2.a("", ""))
        val warnTextStyle = withoutFirstMarker
            .replace(Z.a_2.a("", ""), "")
        val totalTv = totalDescView
        val ss = SpannableString(warnTextStyle)
        // If either marker is missing, the text is shown without any color spans.
        if (firstSplit >= 0 && secondSplit >= 0) {
            ss.setSpan(
                ForegroundColorSpan(normalColor),
                0,
                ss.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(correctColor),
                firstSplit,
                secondSplit,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The formatted total is then given its own color on top of the earlier spans: the
            // correct color only when the sum is exactly 100.
            val numberStartIndex = ss.indexOf(percentText)
            val numberEndIndex = percentText.length + numberStartIndex
            ss.setSpan(
                ForegroundColorSpan(
                    if (proteinPercent == 100f) {
                        correctColor
                    } else {
                        incorrectColor
                    }
                ),
                numberStartIndex,
                numberEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        totalTv.text = ss

        // The calorie text is parsed as an Int, so a decimal such as "1500.5" counts as 0 and
        // keeps saving disabled.
        val caloriesInput = caloriesInput.text.toString().trim().toIntOrNull() ?: 0
        if (proteinPercent == 100f
            && caloriesInput != 0
        ) {
            saveButton.isEnabled = true
            saveButton.alpha = 1f
        } else {
            saveButton.isEnabled = false
            saveButton.alpha = 0.6f
        }
    }

    @SuppressLint("")
    fun bindInputListeners(input: EditText) {
        // Each input gets its own watcher instance, bound to this activity so that edits can
        // trigger refreshSummary.
        input.addTextChangedListener(GalneVelGoalTextWatcher(input, this))
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The selection is posted so it runs after the current focus event, placing the
                // cursor at the end of the text.
                input.post { input.setSelection(input.text.length) }
            } else {
                persistInput(input)
            }
        }
        // Returning true consumes the keyboard action, and clearing the focus then fires the focus
        // listener's lost-focus branch.
        input.setOnEditorActionListener { v, _, _ ->
            v.clearFocus()
            true
        }
    }

    /** The input that has the focus ([handleFocusedEdit]), kept when it loses it ([onEditFocusLost]). */
    private var focusedEdit: EditText? = null

    /** An input got the focus (`app/galnevel/AdjustGoalFocusListener`): the cursor goes to its end. */
    fun handleFocusedEdit(input: EditText) {
        focusedEdit = input
        input.post { input.setSelection(input.text.length) }
    }

    /** The focused input lost the focus (`app/galnevel/AdjustGoalFocusListener`): its value is kept. */
    fun onEditFocusLost() = persistInput(focusedEdit)

    /**
     * Acts only when userEditing is set and the input has text, and in that case it posts a cursor
     * move to the end of the text.
     */
    fun persistInput(input: EditText?) {
        if (input != null && userEditing && input.text.isNotEmpty()) {
            kotlinx.coroutines.MainScope().launch {
                input.post { input.setSelection(input.text.length) }
            }
        }
    }

    private fun saveGoal() {
        // The same total and calorie checks as refreshSummary are repeated here, so a click that
        // bypasses the disabled button still returns without doing anything unless the total is
        // 100 and calories are nonzero.
        val proteinPercent = round((proteinInput.text.toString().trim().toFloatOrNull() ?: 0f)
                + (carbsInput.text.toString().trim().toFloatOrNull() ?: 0f)
                + (fatInput.text.toString().trim().toFloatOrNull() ?: 0f), 1)
        val caloriesInput = caloriesInput.text.toString().trim().toIntOrNull() ?: 0
        if (proteinPercent != 100f || caloriesInput == 0) {
            return
        }

        // The OK result is set before the action runs, and the follow-up is handed to
        // UiActionFunction with code 6.
        setResult(Activity.RESULT_OK)
        UiActionFunction(this, 6).invoke(null)
    }

    fun refreshProState() {
        FeatureSettings.getInstance(this)
        // A pro user sees the total and the manual inputs. Otherwise only the upgrade group shows,
        // and the manual group is made invisible rather than gone, so it still takes up space in
        // the layout.
        if (FeatureSettings.isPro(this)) {
            totalDescView.visiable()
            manualGoalGroup.visiable()
            proGroup.gone()
        } else {
            proGroup.visiable()
            manualGoalGroup.invisiable()
            totalDescView.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad controller follows this page's lifecycle, resuming here and being destroyed in
        // onDestroy.
        adController.resume()
    }

    override fun onRestart() {
        super.onRestart()
        // Re-checks pro status when the page comes back into view, for example after returning
        // from GalneVelGoalProActivity.
        refreshProState()
    }

    override fun onDestroy() {
        super.onDestroy()
        adController.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Text that does not parse gives null, and the null checks below then skip writing that
        // key.
        savedCalories = caloriesInput.text.toString().trim().toFloatOrNull()
        savedProtein = proteinInput.text.toString().trim().toFloatOrNull()
        savedCarbs = carbsInput.text.toString().trim().toFloatOrNull()
        savedFat = fatInput.text.toString().trim().toFloatOrNull()

        savedCalories?.let { outState.putFloat(Z.a_2.a("", ""), it) }
        savedProtein?.let { outState.putFloat(Z.a_2.a("", ""), it) }
        savedCarbs?.let { outState.putFloat(Z.a_2.a("", ""), it) }
        savedFat?.let { outState.putFloat(Z.a_2.a("", ""), it) }

        if (errorText.visibility == View.VISIBLE) {
            outState.putBoolean(Z.a_2.a("", ""), true)
        }
    }

    /**
     * Runs on the main thread because it touches views. Any exception thrown by the refresh is
     * caught and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ProStatusEvent) {
        try {
            refreshProState()
        } catch (e: Exception) {
        }
    }
}
