package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.widget.TextView
import app.ui2.makeInvisible
import kotlinx.coroutines.delay

/**
 * Fades out the shape fix result and hides it once the animation is over.
 */
suspend fun hideResultCoroutine(activity: GalneVelDetailsActivity) {
    activity.shape_fix_result.animate().alpha(0.0f).setDuration(150L).start()
    delay(150L)
    val view: TextView = activity.shape_fix_result
    view.makeInvisible()
}
