/*
 * A full-screen dialog built around a GuideModel. When window insets arrive, only the inner
 * content view receives the inset handling, and a RunnableTask with code 3 is then queued on the
 * root view.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.core.graphics.Insets
import app.base.BaseDialog
import app.jalribex.RunnableTask
import app.guide.GuideModel
import priritix.zero.fastingtracker.weightloss.R

class ContentBottomSheet(context: Context, val model: GuideModel)
    : BaseDialog(context) {
    companion object {
    }

    override fun isFullScreen() = true

    override fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        val content = view.findViewById<View>(R.id.nr)
        super.onApplyWindowInsets(content, systemBars, ime)
        // post queues the task on the UI thread, so it runs after this inset pass has returned
        // rather than inside it.
        view.post (
            RunnableTask(this, 3)
        )
    }
}
