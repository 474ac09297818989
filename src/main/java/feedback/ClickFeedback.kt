package feedback

import android.app.Activity
import android.view.HapticFeedbackConstants

/** The touch feedback of a guide page's main button: a short key vibration on the page. */
object ClickFeedback {
    @JvmStatic
    fun perform(activity: Activity) {
        activity.window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
