/*
 * Logs a click and then asks the owning holder to open the detail view with option 1. The log
 * context comes from the left value view.
 */
package app.binding

import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsHelper
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment

class OptionOneClickListener(
    val dailyFragment: DailyFragment,
    val dailyListVo: DailyDateState,
    val owner: DailyViewHolder3
) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsHelper.log(
            (owner.leftValueView.value as TextView).context,
            AnalyticsHelper.AnalyticsEvent.CLICK
        )
        owner.openDetail(dailyFragment, dailyListVo, 1)
    }
}
