/*
 * Acts as a single callback that runs one of seven unrelated actions chosen by kind. Each action
 * casts target and the argument to its own types, so a mismatched type throws ClassCastException
 * at the cast. Kind 0 pushes RemoteViews to placed Original4x2 widgets, 1 opens a record dialog
 * for a weight entry, and 2 turns off and hides a tip. Kind 3 builds and shows the privacy bottom
 * sheet, 4 refreshes a history holder, 5 refreshes ingredients, and any other kind fades in or
 * shows a guide. Every branch returns Unit.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomDialog
import app.dialog.BottomSheetCancelCallback
import dialog.WeightRecordDialog as DailyBodyDataDialog
import app.listeners.ClickDispatcher2
import app.mine.HistoryViewHolder
import app.model.WeightModel
import s2.NotificationSettings
import app.ui2.show
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.RecordDialogCallback as DailyBodyDataListener
import priritix.zero.fastingtracker.weightloss.page.mine.PrivacyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.widgets.Original4x2WidgetProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import kotlinx.coroutines.launch

class WidgetUpdateAction2(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val views = p1 as RemoteViews
                val context = target as Context
                val instance = AppWidgetManager.getInstance(context)
                val ids = WidgetProviderLookup.getWidgetIds(context, Original4x2WidgetProvider::class.java).toIntArray()
                // Nothing is posted when no widget of this provider is placed. Otherwise the
                // update is handed to WidgetBroadcaster.post as a block instead of running here.
                if (ids.isNotEmpty()) {
                    WidgetBroadcaster.post(Original4x2WidgetProvider::class.java) {
                        instance.updateAppWidget(ids, views)
                    }
                }
                return Unit
            }
            1 -> {
                val record = p1 as WeightModel
                val date = record.timestamp
                val activity = target as DailyBodyDataActivity
                val listener = DailyBodyDataListener(activity)
                // The dialog is keyed by the record's timestamp, and its listener is bound to the
                // activity that shows it.
                val dialog = DailyBodyDataDialog(date, listener)
                dialog.showDialog(activity.supportFragmentManager)
                return Unit
            }
            2 -> {
                val view = p1 as View?
                if (view != null) {
                    // The tip setting is switched off before the view is hidden and the fragment
                    // redraws without a message. A null view skips all of it.
                    NotificationSettings.getInstance(view.context).setTipEnabled(view.context, false)
                    val fragment = target as ProcessingFragment7
                    (fragment.tipView as View).visibility = View.GONE
                    fragment.refreshFastingView(false)
                    fragment.setMessageText("")
                }
                return Unit
            }
            3 -> {
                val v = p1 as View?
                val activity = target as PrivacyActivity
                activity.findViewById<View>(2131233054).height
                val dialog = BottomDialog(activity)
                dialog.setCancelable(true)
                dialog.setContentView(2131427822)
                val titleView = dialog.findViewById<AppCompatTextView>(2131233092)
                dialog.findViewById<ConstraintLayout>(2131233057)
                val closeView = dialog.findViewById<View>(2131234110)
                val optionLayout = dialog.findViewById<LinearLayout>(2131232609)
                val cardView = dialog.findViewById<CardView>(2131233924)
                val iconView = dialog.findViewById<ImageView>(2131231230)
                // The sheet view is found through the dialog's delegate, and the cancel callback
                // is attached to its behavior only when that view exists.
                val bottomSheet = dialog.delegate.findViewById<View>(2131231348)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(BottomSheetCancelCallback(dialog))
                }
                if (titleView != null) {
                    val context = titleView.context
                    // The title is a formatted string with a second string inserted as its
                    // argument. It becomes null when the view has no context.
                    titleView.text = if (context != null) {
                        context.getString(2131822493, titleView.context.getString(2131822076))
                    } else {
                        null
                    }
                }
                closeView?.setOnClickListener(ClickDispatcher2(dialog, 6))
                // this version's privacy sheet has no choices of its own: each of its buttons closes it
                optionLayout?.setOnClickListener(ClickDispatcher2(dialog, 6))
                cardView?.setOnClickListener(ClickDispatcher2(dialog, 6))
                iconView?.setOnClickListener(ClickDispatcher2(dialog, 6))
                // The sheet is shown only after every listener and the sheet callback are
                // attached.
                dialog.show()
                return Unit
            }
            4 -> {
                val list = p1 as ArrayList<*>
                (target as HistoryViewHolder).updateHistory(list as ArrayList<WeightModel>, null)
                return Unit
            }
            5 -> {
                val view = p1 as View?
                (target as CaloriesAddIngredientActivity).refreshIngredients()
                return Unit
            }
            else -> {
                val other = p1 as Boolean
                val fragment = target as VelmeVioFragment
                // When true, the guide fade runs in the fragment's lifecycle scope, which ties it
                // to that lifecycle. When false, the guide and its arrow are shown directly, and
                // either one is skipped if its value is null.
                if (other) {
                    fragment.lifecycleScope.launch {
                        fragment.runGuideFade()
                    }
                } else {
                    (fragment.guideView.value as View?)?.show()
                    (fragment.guideArrowView.value as View?)?.show()
                }
                return Unit
            }
        }
    }
}
