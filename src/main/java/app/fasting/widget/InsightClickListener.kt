/*
 * Handles two click actions picked by the type number. On the widget settings screen it logs the
 * insight tap to analytics and, when an insight item is supplied, starts a background coroutine
 * for it. Any other type passes the note text from the dialog's layout to its save listener and
 * then closes the dialog. Target and data are cast per branch, so they must match the type.
 */
package app.fasting.widget

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.AnalyticsLogger2
import app.analytics.EventLogger
import app.dialog.NoteDialog
import app.model.InsightItem
import app.fasting.widget.StartInsightActivityCoroutine as FastingGoalCoroutine
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsightClickListener(val type: Int, val target: Any, val data: Any?) : View.OnClickListener{    override fun onClick(v: View) {
    when (type) {
        0 -> {
            // WidgetSettingActivity
            val androidActivity = target as WidgetSettingActivity

            Log.e("WIDGETS_TRACK_EVENTS", "sendOnInsightClick: widgetinsight_all click")
            EventLogger.client.init(androidActivity)
            EventLogger.logEvent(androidActivity, "widgetinsight_all", "click", true)
            AnalyticsLogger2.trackWidgetAddClick(1, androidActivity)
            val insightItem = data as InsightItem?
            if (insightItem != null) {
                // The coroutine runs on the IO dispatcher in a new scope that is not tied to the
                // activity's lifecycle; a null item skips it.
                CoroutineScope(Dispatchers.IO).launch(block = FastingGoalCoroutine(androidActivity, insightItem, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        else -> {
            // NoteDialog, data = View (root view of dialog layout)
            val dialog = target as NoteDialog
            val dialogView = data as View

            val noteDialogBuilder = dialog.onSaveListener
            if (noteDialogBuilder != null) {
                noteDialogBuilder.onSave(dialogView.findViewById<AppCompatEditText>(R.id.et_content).text?.toString() ?: "")
            }
            dialog.dismissDialog()
        }
    }
}
}
