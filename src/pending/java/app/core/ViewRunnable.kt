/*
 * Dispatches one of four small jobs on an untyped target, chosen by index: reading a capture
 * request's callbacks, laying out a share-card footer, calling M(3) on a bottom sheet, or opening
 * a debug dialog. Each branch casts the target to its expected type, so a mismatch throws
 * ClassCastException only when run executes. ProcessingRunnable posts this class through the
 * secondary constructor.
 */
package app.core

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.callbacks.DismissCallback
import app.dialog.DebugDialog
import app.helpers.Strings
import app.listeners.SelectListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.ShareCardFooterViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs one of several small tasks on a single target object.
 */
class ViewRunnable(
    /**
     * The object the selected task works on
     */
    val target: Any?,
    /**
     * Selects which task [run] performs
     */
    val index: Int,
) : Runnable {

    /**
     * Builds the index-0 job with the request as target.
     */
    constructor(request: CaptureRequest, bitmap: Bitmap?) : this(request, 0)

    override fun run() {
        // Every index above 2, negative ones included, falls through to the debug-dialog branch.
        when (index) {
            0 -> with(target as CaptureRequest) {
                memoryCallback()
                fileCallback()
            }
            1 -> with(target as ShareCardFooterViewHolder) {
                // The report is scrolled back to the top only while the details container is
                // attached to a window.
                if (rootView.findViewById<View>(R.id.scroll_insight_details).isAttachedToWindow) {
                    rootView.findViewById<NestedScrollView>(R.id.text_insight_report)
                        .scrollTo(0, 0)
                }
                // The description is sized to the measured width of its current text.
                val textView = rootView.findViewById<TextView>(R.id.text_insight_card_desc)
                // Size the description to the width of its text
                val textWidth = textView.paint.measureText(textView.text.toString()).toInt()
                // Missing layout params throw before the cast is tried.
                val layoutParams = textView.layoutParams
                    ?: throw NullPointerException(Strings.decode("", ""))
                // The cast needs the text view to sit in a ConstraintLayout; any other parent
                // throws ClassCastException.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.N = textWidth
                // Assigning the params again is what applies the change, because setLayoutParams
                // requests a new layout.
                textView.layoutParams = params
            }

            2 -> (target as BottomSheetBehavior<*>).M(3)

            else -> {
                val activity = target as DebugLanguageActivity
                activity.contentLayout().height
                // The dialog is created with the activity as context and then shown at once.
                DebugDialog.Factory.create(activity, SelectListener(1), DismissCallback(0)).show()
            }
        }
    }

}
