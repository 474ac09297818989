package tracker.fasting.app.core.page.insight

import android.app.Activity
import android.view.View

/** A tap on the insight guide's dimmed background closes the guide. */
class InsightGuideBackgroundClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
