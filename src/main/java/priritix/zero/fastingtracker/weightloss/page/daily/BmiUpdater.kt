package priritix.zero.fastingtracker.weightloss.page.daily

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView

/** Gap of the first commit, written from its reader (DailyWeightActivity.refreshUi): shows [bmi] on the page's BMI scale. */
class BmiUpdater(private val activity: DailyWeightActivity, private val bmi: Float) : Runnable {
    override fun run() {
        activity.findViewById<BMIView>(R.id.bim_view).setBMIValue(bmi.toDouble())
    }
}
