/*
 * Acts as a callback that dispatches by kind to one of seven small actions, each casting target
 * and argument to its own types. Kind 0 pushes RemoteViews to placed FastingVelmeVio widgets, and
 * 1 hands a picked image Uri to the feedback activity. Kind 2 returns whether a CloudItemModel's
 * name equals the target string, and 3 closes a report dialog. Kind 4 shifts a confirm button, 5
 * hides a text view at a threshold, and any other kind styles and shows a challenge result. Every
 * other branch returns Unit.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.BottomSheetDialog2
import app.dialog.ReportDialog
import app.model.ChallengeUiModel
import app.model.CloudItemModel
import app.repository.ChallengeManager
import app.widgetsupport.WidgetBroadcaster
import app.widgetsupport.WidgetProviderLookup
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingVelmeVioWidgetProvider

class WidgetCallbackAction(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val views = p1 as RemoteViews
                val context = target as Context
                val instance = AppWidgetManager.getInstance(context)
                val ids = WidgetProviderLookup.getWidgetIds(context, FastingVelmeVioWidgetProvider::class.java).toIntArray()
                // Nothing is pushed when no widget of this provider is placed.
                if (ids.isNotEmpty()) {
                    WidgetBroadcaster.update(FastingVelmeVioWidgetProvider::class.java) {
                        instance.updateAppWidget(ids, views)
                    }
                }
                return Unit
            }
            1 -> {
                val uri = p1 as Uri
                (target as FastingNewFeedBackActivity).handlePickedImage(uri, false)
                return Unit
            }
            2 -> {
                val model = p1 as CloudItemModel
                // This branch returns a Boolean rather than Unit.
                return model.name == target as String
            }
            3 -> {
                val view = p1 as View?
                (target as ReportDialog).closeDialog()
                return Unit
            }
            4 -> {
                val other = p1 as Int
                val dialog = target as BottomSheetDialog2
                val tvConfirm = dialog.confirmView.value as TextView?
                val params = tvConfirm?.layoutParams as ConstraintLayout.LayoutParams
                // The bottom margin is the passed offset plus a fixed dimension in pixels,
                // truncated to Int. For example, an offset of 40 and a 16.5 px dimension give 56.
                params.bottomMargin = other + dialog.context.resources.getDimension(2131100288).toInt()
                val mTvConfirm = dialog.confirmView.value as TextView?
                mTvConfirm?.layoutParams = params
                return Unit
            }
            5 -> {
                val ratio = p1 as Float
                // Below 0.98 nothing changes. This branch only ever hides the view and never makes
                // it visible again.
                if (ratio >= 0.98f) {
                    (target as TextView).visibility = View.GONE
                }
                return Unit
            }
            else -> {
                val uiModel = p1 as ChallengeUiModel
                val activity = target as ChallengeResultActivity
                // Only a passed challenge restyles the next button. The result is shown in every
                // case, with a ChallengeResultAction of kind 1 bound to the activity and the
                // model.
                if (uiModel.isPassed()) {
                    activity.getNextButton().setTextColor(activity.getColor(2131034191))
                    activity.getNextButton().setBackgroundResource(2131165481)
                }
                ChallengeManager.getInstance(activity)
                    .showResult(activity, activity.getResultView(), ChallengeResultAction(activity, uiModel, 1))
                return Unit
            }
        }
    }
}
