/*
 * Onboarding step where the user enters a goal weight, shown in kilograms or pounds but always
 * held in userWeightKG as kilograms. Each onResume reads the saved unit and goal from the goal
 * store and pushes them into the unit buttons and the text field. Switching units first reads the
 * current text back into kilograms in the old unit, then saves the new unit and redraws the text
 * in it. Next validates and saves the goal before opening the next guide step, Skip moves on
 * without saving, and close or back logs an event and navigates back.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker
import base.BaseActivity
import model.UnitSystem
import priritix.zero.fastingtracker.weightloss.data.common.asFloat
import priritix.zero.fastingtracker.weightloss.data.common.asFloatString
import priritix.zero.fastingtracker.weightloss.data.common.emptyText
import app.delegate.getValue
import app.delegate.mutableLazy
import app.delegate.setValue
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore as AppSettings
import priritix.zero.fastingtracker.weightloss.utils.SelectAllRunnable
import priritix.zero.fastingtracker.weightloss.utils.UnitDrawables
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics
import kotlin.math.abs

class NewGuideWeightGoalActivity : BaseActivity() {
    /**
     * Becomes true after the first onResume, so the empty-field text selection happens only on the
     * first showing.
     */
    var hasResumed = false
    lateinit var nextTv: TextView
    lateinit var weightET: EditText
    lateinit var unitKGTV: TextView
    lateinit var unitLBTV: TextView
    lateinit var etUnitTv: TextView
    /**
     * Only a default; onResume replaces it with the stored unit before anything reads it.
     */
    var unitSystem = UnitSystem.IMPERIAL
    lateinit var closeButton: AppCompatImageView

    /**
     * A value within 0.00001 of zero means no goal and is shown as an empty field; onResume
     * reloads it from the store anyway.
     */
    var userWeightKG: Float by mutableLazy { AppSettings.getInstance(this).getGoalWeight() ?: 0F }
    val tvSkip by lazy { findViewById<TextView>(R.id.tv_skip) }
    override fun bindViews() {
        weightET = findViewById(R.id.et_height_cm)
        etUnitTv = findViewById(R.id.et_unit_tv)
        unitKGTV = findViewById(R.id.tv_unit_cm)
        unitLBTV = findViewById(R.id.tv_unit_lb)
        nextTv = findViewById(R.id.tv_bt_next)
        closeButton = findViewById(R.id.iv_close)
        closeButton.setOnClickListener {
            trackBackAndExit()
        }
        nextTv.setOnClickListener {
            onNextClicked()
        }
        tvSkip.setOnClickListener {
            onNextClicked(true)
        }
        // Tapping outside the input hides the soft keyboard
        findViewById<View>(R.id.parent_cl).setOnClickListener {
            try {
                currentFocus?.let {
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The text must be read before unitSystem changes, because saveWeightFromInput reads it in
        // the current unit: typed 150 while in lbs becomes about 68.04 kg, then is redisplayed in
        // kg; with the order reversed, 150 would be taken as 150 kg.
        unitKGTV.setOnClickListener {
            saveWeightFromInput()
            unitSystem = UnitSystem.METRIC
            AppSettings.getInstance(this).saveWeightUnit(this, unitSystem)
            updateUnitLabels()
            refreshWeightText()
            try {
                // Posted to the field's queue so it runs after the new text has been set.
                weightET.post(SelectAllRunnable(weightET, this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same order as the kilogram button: read in the old unit, then switch, save and redraw.
        unitLBTV.setOnClickListener {
            saveWeightFromInput()
            unitSystem = UnitSystem.IMPERIAL
            AppSettings.getInstance(this).saveWeightUnit(this, unitSystem)
            updateUnitLabels()
            refreshWeightText()
            try {
                weightET.post(SelectAllRunnable(weightET, this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPageShown() {
        val tag = "target_weight"
        Analytics.getInstance(this).logEvent(this, "guide_newuser_11", "show_$tag")
        ActivityTracker.getInstance().register(this)
    }

    override fun getLayoutId() = R.layout.activity_guide_weight_goal_new

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, which replaces any text typed but not yet saved.
        unitSystem = AppSettings.getInstance(this).getWeightUnit(this)
        userWeightKG = AppSettings.getInstance(this).getGoalWeight() ?: 0F
        updateUnitLabels()
        refreshWeightText()
        if (!hasResumed) {
            // Only an empty goal gets its text selected on first show.
            if (abs(userWeightKG) < 0.00001) {
                try {
                    weightET.post(SelectAllRunnable(weightET, this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        hasResumed = true
    }

    /**
     * The chosen unit gets the selected background and text color for the current themeType, the
     * other the unselected ones, and the suffix label reads kg or lbs.
     */
    fun updateUnitLabels() {
        if (unitSystem == UnitSystem.METRIC) {
            unitKGTV.setBackgroundResource(UnitDrawables.kgSelectedBg(themeType))
            unitKGTV.setTextColor(UnitDrawables.getUnitTextColor(themeType, resources))
            unitLBTV.setBackgroundResource(UnitDrawables.lbUnselectedBg(themeType))
            unitLBTV.setTextColor(UnitDrawables.getUnitButtonColor(themeType, resources))
            etUnitTv.text = resources.getString(R.string.kg)
        } else {
            unitKGTV.setBackgroundResource(UnitDrawables.kgUnselectedBg(themeType))
            unitKGTV.setTextColor(UnitDrawables.getUnitButtonColor(themeType, resources))
            unitLBTV.setBackgroundResource(UnitDrawables.lbSelectedBg(themeType))
            unitLBTV.setTextColor(UnitDrawables.getUnitTextColor(themeType, resources))
            etUnitTv.text = resources.getString(R.string.lbs)
        }
    }

    fun refreshWeightText() {
        if (abs(userWeightKG) < 0.00001) {
            weightET.emptyText()
        } else {
            // Stored in kilograms; shown in pounds for the imperial unit
            val value = if (unitSystem == UnitSystem.METRIC) {
                userWeightKG
            } else {
                // For example 70 kg becomes about 154.32 lb.
                userWeightKG * 2.2046F
            }
            weightET.setText(value.asFloatString())
        }
    }

    /**
     * Turns the typed text into kilograms: metric text is used as is, otherwise divided by 2.2046,
     * so 154 lb gives about 69.85 kg. Empty text sets 0. If the conversion throws, the trace is
     * printed and userWeightKG keeps its previous value.
     */
    fun saveWeightFromInput() {
        try {
            if (weightET.text.isNullOrEmpty()) {
                userWeightKG = 0f
                return
            }
            userWeightKG = when (unitSystem) {
                UnitSystem.METRIC -> weightET.text.toString().asFloat()
                else -> weightET.text.toString().asFloat() / 2.2046F
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    fun onNextClicked(isSkip: Boolean = false) {
        val tag = "target_weight"
        if (isSkip) {
            Analytics.getInstance(this).logEvent(this, "guide_newuser_11", "skip_$tag")
        } else {
            saveWeightFromInput()
            // Both ends are excluded: 15 and 600 kg are rejected, which is about 33.07 to 1322.76
            // lb. Empty input becomes 0 and fails here, so nothing is saved or logged.
            if (!(userWeightKG > 15 && userWeightKG < 600)) {
                Toast.makeText(this, getString(R.string.weight_invalid), Toast.LENGTH_LONG).show()
                return
            }
            // The unit is saved along with the kilogram value.
            AppSettings.getInstance(this).saveGoalWeight(this, userWeightKG, unitSystem)
            Analytics.getInstance(this).logEvent(this, "guide_newuser_11", "next_$tag")
        }
        // Reached by Skip and by a valid Next; Skip leaves the stored goal as it was.
        NewGuideActivityActivity.start(this)
    }


    override fun onDestroy() {
        ActivityTracker.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        trackBackAndExit()
    }

    /**
     * Shared by the close button and the back key: logs the back event, then leaves the navigation
     * to ActivityTracker.
     */
    fun trackBackAndExit() {
        val tag = "target_weight"
        Analytics.getInstance(this).logEvent(this, "guide_newuser_11", "back_$tag")
        ActivityTracker.getInstance().navigateBack(this)
    }

    companion object
}
