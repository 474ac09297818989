package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.data.FeatureFlags
import app.model.WeightUnit
import app.ui.callbacks.StateViewLookup
import app.ui.callbacks.ViewLookup4
import base.BaseActivity
import guide.HeightRulerListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.RulerView

/** Guide page that asks for the height. */
class YGuideHeightActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_height)
        findViewById<RulerView>(R.id.activity_y_guide_height_v_0a49).setOnValueChangeListener(HeightRulerListener(this))
    }

    /** The unit system the height is asked in (FoodActionHandler kind 2 switches it to imperial; HeightRulerListener reads it). */
    @JvmField
    var heightUnit: WeightUnit = WeightUnit.METRIC

    var currentUnit: WeightUnit
        get() = heightUnit
        set(value) { heightUnit = value }

    /** The height on the ruler (cm, or inches in the imperial unit), as HeightRulerListener keeps it. */
    @JvmField
    var height = 0f

    /**
     * The height's text (centimetres, or the feet in the imperial unit) and the inches' text: the two numeric-id texts,
     * taken in id order (the first commit's ViewLookup4 kind 16 and StateViewLookup kind 18; no file names which is which).
     */
    @JvmField
    val feetText: Lazy<Any?> = lazy(ViewLookup4(this, 16))

    private val inchLazy = lazy(StateViewLookup(this, 18))

    val inchText: TextView?
        get() = inchLazy.value as TextView?

    /** Asks the height in [unit]; with [save] the unit is kept as the user's. */
    fun switchUnit(unit: WeightUnit, save: Boolean) {
        currentUnit = unit
        if (save) FeatureFlags.getInstance(this).setWeightUnit(this, unit)
    }

    companion object {
        /** The ruler moved to another height: the page goes on once there is one. */
        @JvmStatic
        fun onHeightChanged(activity: YGuideHeightActivity) {
            activity.findViewById<View>(R.id.yGuideBottomButton)?.isEnabled = activity.height > 0f
        }
    }
}
