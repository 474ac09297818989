/*
 * Onboarding screen that collects the user's height in centimeters or in feet plus inches, always
 * holding the value internally in centimeters. onResume reads the stored unit, restyles the two
 * unit toggles and fills the fields from userHeightCM. Switching unit first parses the visible
 * fields into userHeightCM, stores the new unit, then redraws, so a typed value carries over
 * converted. Next parses again, checks the range and saves height and unit before opening the
 * weight screen, while Skip opens it without saving. Every exit logs an analytics event whose form
 * depends on whether the lose-weight goal was chosen.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType
import model.UnitSystem
import priritix.zero.fastingtracker.weightloss.data.common.clearText
import priritix.zero.fastingtracker.weightloss.data.common.formatDecimal
import app.delegate.getValue
import app.delegate.mutableLazy as lazyValue
import priritix.zero.fastingtracker.weightloss.data.common.parseFloatSafe
import app.delegate.setValue
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore as AppSettings
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.utils.SelectAllRunnable
import priritix.zero.fastingtracker.weightloss.utils.ShowKeyboardRunnable
import priritix.zero.fastingtracker.weightloss.utils.UnitDrawables
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource
import java.math.BigDecimal
import java.math.RoundingMode

class NewGuideHeightActivity : BaseActivity() {

    lateinit var heightCMET: EditText
    lateinit var heightFTET: EditText
    lateinit var heightINET: EditText
    lateinit var etUnitTv: TextView
    lateinit var nextTv: TextView
    lateinit var backIv: AppCompatImageView
    private val tvSkip: TextView by lazy { findViewById<TextView>(R.id.tv_skip) }
    lateinit var ftHintTV: TextView
    lateinit var inHintTV: TextView
    lateinit var unitCMTV: TextView
    lateinit var unitFTTV: TextView
    /**
     * Current unit; the imperial default is replaced in onResume by the stored unit before any
     * field is drawn.
     */
    var unitSystem = UnitSystem.IMPERIAL

    /**
     * Height in centimeters shared by saveHeightInput, refreshHeightFields and navigateNext; the
     * first read loads the stored value, and later writes replace it in place.
     */
    var userHeightCM: Float by lazyValue { AppSettings.getInstance(this).getHeightCm() }
    /**
     * Read once; it picks between the named guide event and the AnalyticsTracker call in every
     * logging branch of this class.
     */
    val isSelectGoalLoseWeight: Boolean by lazy {
        AppSettings.getInstance(this).getGoals().contains(GoalType.LOSE_WEIGHT)
    }

    override fun getLayoutId(): Int = R.layout.activity_guide_height_new

    /**
     * Shared by the close icon and the system back button, so both log the same event before the
     * tracker finishes this activity.
     */
    fun handleBack() {
        if (isSelectGoalLoseWeight) {
            Analytics.getInstance(this).logEvent(this, "guide_newuser_11", "back_height")
        } else {
            AnalyticsTracker.logBack(this, EventSource.HEIGHT)
        }
        ActivityTracker.getInstance().finishActivity(this)
    }

    /**
     * Besides logging, this registers the activity with ActivityTracker; onDestroy removes it
     * again, keeping the two calls paired.
     */
    override fun trackScreenShown() {
        if (isSelectGoalLoseWeight) {
            Analytics.getInstance(this).logEvent(this, "guide_newuser_11", "show_height")
        } else {
            AnalyticsTracker.logShow(this, EventSource.HEIGHT)
        }
        ActivityTracker.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().removeActivity(this)
        super.onDestroy()
    }

    override fun initViews() {
        unitFTTV = findViewById(R.id.tv_unit_lb)
        ftHintTV = findViewById(R.id.tv_ft_text)

        inHintTV = findViewById(R.id.tv_in_text)

        unitCMTV = findViewById(R.id.tv_unit_cm)

        heightCMET = findViewById(R.id.et_height_cm)

        etUnitTv = findViewById(R.id.et_unit_tv)

        nextTv = findViewById(R.id.tv_bt_next)
        backIv = findViewById(R.id.iv_close)

        heightFTET = findViewById(R.id.et_height_ft)

        heightINET = findViewById(R.id.et_height_in)

        // Tapping the background hides the soft keyboard for whichever view has focus; with no
        // focused view nothing happens, and failures are only printed.
        findViewById<View>(R.id.parent_cl).setOnClickListener {
            val focusedView = currentFocus
            val view = focusedView ?: return@setOnClickListener
            try {
                (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        backIv.setOnClickListener {
            handleBack()
        }

        nextTv.setOnClickListener {
            navigateNext(this, false)
        }

        tvSkip.setOnClickListener {
            navigateNext(this, true)
        }

        // Order matters: saveHeightInput must run while unitSystem still holds the old unit, so
        // the fields are read in their own unit; refreshHeightFields then shows that value
        // converted into the new unit.
        unitCMTV.setOnClickListener {
            saveHeightInput()
            unitSystem = UnitSystem.METRIC
            AppSettings.getInstance(this).saveHeightUnit(this, unitSystem)
            updateUnitStyles()
            refreshHeightFields()
        }

        unitFTTV.setOnClickListener {
            saveHeightInput()
            unitSystem = UnitSystem.IMPERIAL
            AppSettings.getInstance(this).saveHeightUnit(this, unitSystem)
            updateUnitStyles()
            refreshHeightFields()
        }
    }

    /**
     * When bypass is true, the screen is left without parsing or saving anything. Otherwise, the
     * fields are parsed first, so an edit made since the last unit switch is included in the range
     * check.
     */
    private fun navigateNext(activity: NewGuideHeightActivity, bypass: Boolean) {
        val source = EventSource.HEIGHT
        if (bypass) {
            // Skip logic
            if (activity.isSelectGoalLoseWeight) {
                Analytics.getInstance(activity).logEvent(activity, "guide_newuser_11", "skip_height")
            } else {
                AnalyticsTracker.logSkip(activity, source)
            }
            val nextIntent = Intent(activity, NewGuideWeightActivity::class.java)
            activity.startActivity(nextIntent)
        } else {
            // Next logic
            activity.saveHeightInput()
            val cm = activity.userHeightCM
            // Accepted range is strictly between 20 and 350 cm
            if (!(cm <= 20) && !(cm >= 350)) {
                AppSettings.getInstance(activity).saveHeight(activity, activity.userHeightCM, activity.unitSystem)
                if (activity.isSelectGoalLoseWeight) {
                    Analytics.getInstance(activity).logEvent(activity, "guide_newuser_11", "next_height")
                } else {
                    AnalyticsTracker.logNext(activity, source)
                }
                val nextIntent = Intent(activity, NewGuideWeightActivity::class.java)
                activity.startActivity(nextIntent)
            } else {
                Toast.makeText(activity, activity.getString(R.string.height_invalid), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onResume() {
        super.onResume()
        unitSystem = AppSettings.getInstance(this).getHeightUnit(this)
        updateUnitStyles()
        refreshHeightFields()
    }

    /**
     * Rejects NaN, infinities and values within 0.00001 of zero, so a missing or zero height
     * counts as absent and the field is cleared instead of showing 0.
     */
    fun isValidHeight(value: Float): Boolean {
        val d = value.toDouble()
        return !java.lang.Double.isInfinite(d) && !java.lang.Double.isNaN(d) && Math.abs(value) >= 1.0E-5
    }

    /**
     * An empty field counts as 0. If any exception is thrown, it is printed, and userHeightCM
     * keeps its previous value.
     */
    fun saveHeightInput() {
        try {
            if (unitSystem == UnitSystem.METRIC) {
                var targetVal = 0.0f
                if (!heightCMET.text.isNullOrEmpty()) {
                    targetVal = parseFloatSafe(heightCMET.text.toString())
                }
                userHeightCM = targetVal
            } else {
                var ftVal = 0.0f
                if (!heightFTET.text.isNullOrEmpty()) {
                    ftVal = parseFloatSafe(heightFTET.text.toString())
                }
                var inVal = 0.0f
                if (!heightINET.text.isNullOrEmpty()) {
                    inVal = parseFloatSafe(heightINET.text.toString())
                }
                // Inches are added as typed, so values of 12 or more are not rejected. Example: 5
                // ft 10 in gives 70 inches, and 70 / 0.3937 ≈ 177.8 cm.
                val totalIn = (ftVal * 12) + inVal
                userHeightCM = totalIn / 0.3937f
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Passing true forces the fields to be cleared even when a valid height exists; the calls in
     * this class use the default.
     */
    fun refreshHeightFields(justTheFields: Boolean = false) {
        if (unitSystem == UnitSystem.METRIC) {
            heightCMET.visibility = View.VISIBLE
            etUnitTv.visibility = View.VISIBLE
            heightFTET.visibility = View.INVISIBLE
            heightINET.visibility = View.INVISIBLE
            ftHintTV.visibility = View.INVISIBLE
            inHintTV.visibility = View.INVISIBLE

            // A cleared field gets the keyboard shown. A filled field instead gets its text
            // selected, so the next keystroke replaces the value. Both are posted to run after the
            // view's pending work.
            if (justTheFields || !isValidHeight(userHeightCM)) {
                clearText(heightCMET)
                try {
                    val et = heightCMET
                    et.post(ShowKeyboardRunnable(et, this))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // Metric values are shown with one decimal place, for example 177.8.
                heightCMET.setText(formatDecimal(userHeightCM, 1))
                try {
                    val et = heightCMET
                    et.post(SelectAllRunnable(et, this))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            heightCMET.visibility = View.INVISIBLE
            etUnitTv.visibility = View.INVISIBLE
            heightFTET.visibility = View.VISIBLE
            heightINET.visibility = View.VISIBLE
            ftHintTV.visibility = View.VISIBLE
            inHintTV.visibility = View.VISIBLE

            if (justTheFields || !isValidHeight(userHeightCM)) {
                clearText(heightFTET)
                clearText(heightINET)
                try {
                    val et = heightINET
                    et.post(ShowKeyboardRunnable(et, this))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // Rounding to whole inches before splitting keeps the remainder between 0 and 11.
                // Example: 177.8 cm × 0.3937 ≈ 70.0, which rounds to 70 inches, shown as 5 ft and
                // 10 in.
                val inchTotal = BigDecimal((userHeightCM * 0.3937f).toDouble()).setScale(0, RoundingMode.HALF_UP).toInt()
                val ft = inchTotal / 12
                val inRem = inchTotal - (ft * 12)
                heightFTET.setText(ft.toString())
                heightINET.setText(inRem.toString())
                try {
                    val et = heightINET
                    et.post(SelectAllRunnable(et, this))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Restyles the two-segment toggle, with centimeters on the left and feet on the right. The
     * segment for the current unit gets the selected background and text color for the active
     * theme, and the other segment gets the unselected pair.
     */
    fun updateUnitStyles() {
        if (unitSystem == UnitSystem.METRIC) {
            unitCMTV.setBackgroundResource(UnitDrawables.getLeftSelectedBg(themeType))
            unitCMTV.setTextColor(resources.getColor(UnitDrawables.getSelectedTextColor(themeType)))
            unitFTTV.setBackgroundResource(UnitDrawables.getRightUnselectedBg(themeType))
            unitFTTV.setTextColor(resources.getColor(UnitDrawables.getUnselectedTextColor(themeType)))
        } else {
            unitCMTV.setBackgroundResource(UnitDrawables.getLeftUnselectedBg(themeType))
            unitCMTV.setTextColor(resources.getColor(UnitDrawables.getUnselectedTextColor(themeType)))
            unitFTTV.setBackgroundResource(UnitDrawables.getRightSelectedBg(themeType))
            unitFTTV.setTextColor(resources.getColor(UnitDrawables.getSelectedTextColor(themeType)))
        }
    }

    companion object
}
