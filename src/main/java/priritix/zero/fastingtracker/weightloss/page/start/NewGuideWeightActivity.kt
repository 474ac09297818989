/*
 * Asks for the current weight, typed in kg or lbs, and saves it to GoalStore in kilograms along
 * with the chosen unit. bindViews reads the stored unit and weight, shows the weight converted
 * into that unit, and wires the unit toggles, skip and next. The field's text is read in the
 * current unitSystem, so typedKg and inUnit convert between it and kilograms at 2.2046 lbs per kg.
 * Only next saves, and only for a weight strictly between 15 and 600 kg; otherwise a toast is
 * shown and the page stays.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import base.BaseActivity
import model.UnitSystem
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker
import priritix.zero.fastingtracker.weightloss.data.common.asFloatString
import priritix.zero.fastingtracker.weightloss.data.common.parseFloatSafe
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore
import priritix.zero.fastingtracker.weightloss.utils.UnitDrawables

/**
 * The old guide's weight question, which the height page opens: the user's weight now, typed in kg
 * or lbs and kept in kilograms (15 to 600 kg), then the goal weight page.
 */
class NewGuideWeightActivity : BaseActivity() {
    private lateinit var weightET: EditText
    private lateinit var unitKGTV: TextView
    private lateinit var unitLBTV: TextView
    private lateinit var etUnitTv: TextView
    /**
     * The unit the field's text is in; bindViews replaces it with the stored unit, and each toggle
     * replaces it with its own.
     */
    private var unitSystem = UnitSystem.METRIC

    override fun getLayoutId() = R.layout.activity_guide_weight_goal_new

    override fun trackScreenShown() {
        ActivityTracker.getInstance().addActivity(this)
    }

    override fun bindViews() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.guide_current_weight)
        weightET = findViewById(R.id.et_height_cm)
        unitKGTV = findViewById(R.id.tv_unit_cm)
        unitLBTV = findViewById(R.id.tv_unit_lb)
        etUnitTv = findViewById(R.id.et_unit_tv)
        val store = GoalStore.getInstance(this)
        unitSystem = store.getWeightUnit(this)
        // The store holds kilograms, so 70 shows as 70 in kg mode or about 154.3 in lbs mode; with
        // no stored weight the field is left as laid out.
        store.currentWeight?.let { weightET.setText(inUnit(it).asFloatString()) }
        showUnit()
        unitKGTV.setOnClickListener { switchUnit(UnitSystem.METRIC) }
        unitLBTV.setOnClickListener { switchUnit(UnitSystem.IMPERIAL) }
        findViewById<View>(R.id.iv_close).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tv_skip).setOnClickListener { openGoalWeight() }
        findViewById<View>(R.id.tv_bt_next).setOnClickListener {
            val kg = typedKg()
            // Both bounds are exclusive, so exactly 15 kg is refused; 200 lbs becomes about 90.7
            // kg and passes.
            if (kg > 15 && kg < 600) {
                store.saveCurrentWeight(this, kg, unitSystem)
                openGoalWeight()
            } else {
                Toast.makeText(this, getString(R.string.weight_invalid), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun inUnit(kg: Float) = if (unitSystem == UnitSystem.METRIC) kg else kg * 2.2046f

    private fun typedKg(): Float {
        val typed = parseFloatSafe(weightET.text.toString())
        return if (unitSystem == UnitSystem.METRIC) typed else typed / 2.2046f
    }

    /** The typed weight is carried over into the other unit. */
    private fun switchUnit(unit: UnitSystem) {
        // This is read before unitSystem changes, since typedKg converts the text by the unit it
        // was typed in.
        val kg = typedKg()
        unitSystem = unit
        // A field that parses to zero or less is left unchanged.
        if (kg > 0) weightET.setText(inUnit(kg).asFloatString())
        showUnit()
    }

    private fun showUnit() {
        val metric = unitSystem == UnitSystem.METRIC
        // Each toggle gets the selected or unselected look for the current theme.
        unitKGTV.setBackgroundResource(if (metric) UnitDrawables.kgSelectedBg(themeType) else UnitDrawables.kgUnselectedBg(themeType))
        unitLBTV.setBackgroundResource(if (metric) UnitDrawables.lbUnselectedBg(themeType) else UnitDrawables.lbSelectedBg(themeType))
        unitKGTV.setTextColor(if (metric) UnitDrawables.getUnitTextColor(themeType, resources) else UnitDrawables.getUnitButtonColor(themeType, resources))
        unitLBTV.setTextColor(if (metric) UnitDrawables.getUnitButtonColor(themeType, resources) else UnitDrawables.getUnitTextColor(themeType, resources))
        etUnitTv.setText(if (metric) R.string.kg else R.string.lbs)
    }

    private fun openGoalWeight() {
        startActivity(Intent(this, NewGuideWeightGoalActivity::class.java))
    }

    override fun onBackPressed() {
        ActivityTracker.getInstance().goBack(this)
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
