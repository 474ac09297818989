package priritix.zero.fastingtracker.weightloss.page.start

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.jalribex.ButtonActionHandler
import app.jalribex.ClickHandler
import app.jalribex.ViewActionHandler2
import app.model.WeightUnit
import app.ui2.setClickHandler
import base.BaseActivity
import model.UnitSystem
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.common.asFloatString
import priritix.zero.fastingtracker.weightloss.data.common.parseFloatSafe
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore

/**
 * The guide's current weight question: the weight now, in kg or lb ([unit]), kept in kilograms (15 to 600 kg)
 * by the next button. Gap of the first commit, written from its callers (app/jalribex/ClickHandler kind 1 is the
 * lb control, ViewActionHandler2 kind 2 the kg control: the weight is carried over into the other unit;
 * ButtonActionHandler kind 1 is the keyboard's done key, which clicks the next arrow). No first-commit code opens it.
 */
class YGuideCurrentWeightActivity : BaseActivity() {

    /** The weight shown, in [unit]. */
    @JvmField
    var weight: Float = 0f

    /** The unit the weight is shown in; [setUnit] changes it. */
    @JvmField
    var unit: WeightUnit = WeightUnit.KG

    /** The arrow of the next button (the keyboard's done key clicks it, ButtonActionHandler kind 1). */
    val actionImageView: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.iv_next) }

    private lateinit var weightInput: EditText
    private lateinit var unitKgView: TextView
    private lateinit var unitLbView: TextView
    private lateinit var unitLabel: TextView

    override fun getLayoutId() = R.layout.activity_yguide_current_weight

    override fun bindViews() {
        weightInput = findViewById(R.id.et_height_cm)
        unitKgView = findViewById(R.id.tv_unit_cm)
        unitLbView = findViewById(R.id.tv_unit_lb)
        unitLabel = findViewById(R.id.et_unit_tv)
        val store = GoalStore.getInstance(this)
        unit = if (store.getWeightUnit(this) == UnitSystem.IMPERIAL) WeightUnit.LB else WeightUnit.KG
        store.currentWeight?.let { weight = if (unit == WeightUnit.LB) it * 2.2046225f else it }
        setUnit(unit)
        unitLbView.setOnClickListener {
            readTypedWeight()
            ClickHandler(this, 1).invoke(it)
        }
        unitKgView.setOnClickListener {
            readTypedWeight()
            ViewActionHandler2(this, 2).invoke(it)
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_skip).setOnClickListener { finish() }
        weightInput.setOnEditorActionListener { view, _, _ ->
            ButtonActionHandler(this, 1).invoke(view)
            true
        }
        val next: (View) -> Unit = {
            readTypedWeight()
            val kg = if (unit == WeightUnit.LB) weight / 2.2046225f else weight
            if (kg > 15 && kg < 600) {
                store.saveCurrentWeight(this, kg, if (unit == WeightUnit.LB) UnitSystem.IMPERIAL else UnitSystem.METRIC)
                finish()
            } else {
                Toast.makeText(this, getString(R.string.weight_invalid), Toast.LENGTH_LONG).show()
            }
        }
        findViewById<View>(R.id.tv_bt_next).setClickHandler(next)
        actionImageView.value.setClickHandler(next)
    }

    private fun readTypedWeight() {
        weight = parseFloatSafe(weightInput.text.toString())
    }

    /** Shows the weight in [newUnit] and marks that unit's control. */
    fun setUnit(newUnit: WeightUnit) {
        unit = newUnit
        if (weight > 0) weightInput.setText(weight.asFloatString())
        unitKgView.isSelected = newUnit == WeightUnit.KG
        unitLbView.isSelected = newUnit == WeightUnit.LB
        unitLabel.setText(if (newUnit == WeightUnit.KG) R.string.kg else R.string.lbs)
    }

}
