/*
 * A function object whose result depends on actionIndex. Index 0 opens XGuideFastsActivity for a
 * result with request code 2001 and returns Unit. Any other index returns the current fasting data
 * from FastingManager.
 */
package guide

import android.content.Intent
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.start.XGuideFastsActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity

class GuideStartFastingAction(
    private val activity: XGuideStartFastingActivity,
    private val actionIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionIndex) {
            0 -> {
                val context = activity

                activity.startActivityForResult(
                    Intent(
                        context,
                        XGuideFastsActivity::class.java
                    ), 2001
                )
                // Unit is returned explicitly so this branch still gives a value of type Any?.
                Unit
            }
            else -> FastingManager.getInstance(activity).fastingData.get()
        }
    }
}
