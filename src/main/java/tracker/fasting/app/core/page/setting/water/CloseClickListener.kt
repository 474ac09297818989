package tracker.fasting.app.core.page.setting.water

import android.app.Activity
import android.view.View

/** Closes the page that it is handed. */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
