package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import base.BaseActivity
import model.GenderType
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks for the gender. */
class YGuideGenderBActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_gender_b)
    }

    /** Marks the pick: the next button is enabled once a gender is picked ([selectedPlan]). */
    fun refreshOptions() {
        findViewById<View>(R.id.activity_y_guide_gender_b_v_0df3).isEnabled = selectedPlan != null
    }

    /** A gender was picked; with [goOn] the page leaves for the next one at once. */
    fun onOptionSelected(goOn: Boolean) {
        if (goOn) finish()
    }

    companion object {
        /** The gender picked on this page (app/click/handlers/FoodActionHandler kind 1 picks "other"). */
        @JvmStatic
        var selectedPlan: GenderType? = null
    }
}
