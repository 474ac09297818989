package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.data.FeatureFlags
import app.model.WeightUnit
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks for the height. */
class YGuideHeightActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_height)
    }

    /** The unit system the height is asked in (FoodActionHandler kind 2 switches it to imperial). */
    var currentUnit: WeightUnit = WeightUnit.METRIC

    /** Asks the height in [unit]; with [save] the unit is kept as the user's. */
    fun switchUnit(unit: WeightUnit, save: Boolean) {
        currentUnit = unit
        if (save) FeatureFlags.getInstance(this).setWeightUnit(this, unit)
    }
}
