/*
 * A single-argument callback whose behaviour depends on the integer type, casting target to the
 * class each case expects. Most cases act on a screen: resetting the weekly plan, posting a
 * quick-plan event, finishing processing, advancing or showing the intro guide, or syncing
 * purchases behind a loading dialog. Only case 3 and the default case read the argument. Case 3
 * returns a formatted string, and every other case returns Unit. A target or argument of the wrong
 * class throws ClassCastException.
 */
package app.fasting.handlers

import app.ui.listeners.DialogActionClickListener
import actions.DialogButtonClickListener
import android.view.View
import android.widget.LinearLayout
import app.billing.PurchaseSyncer
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.BottomSheetStateCallback
import dialogs.ConfirmExitDialog
import dialogs.GuideIntroDialog
import dialogs.LoadingDialog
import events.QuickPlanEvent
import guide.GuideDialogListener
import menus.MenuClickListener
import plans.PlanSelector
import startup.AddTaskClickAction
import tasks.ViewPostTask

class SwitchFunction(val target:Any, val type:Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when(type) {
            0 -> {
                val activity = target as PlanDetailWeeklyActivity
                activity.planView.reset()
                // The view is reset before the plan is selected again with the activity's current
                // plan type, so the selection starts from a cleared view.
                PlanSelector.getInstance().selectPlan(activity, activity.plan.planType, false)
            }
            1 -> {
                val fragment = target as ProcessingFragment3
                // Only a MainActivity host gets the QuickPlanEvent. Any other host, or a detached
                // fragment with a null activity, does nothing.
                when(fragment.activity) {
                    is MainActivity -> {
                        Pd.c_2.b().e(QuickPlanEvent("quick_plan_processing"))
                    }
                }
            }
            2 -> {
                val fragment = target as ProcessingFragment6
                // Processing finishes only while the fragment is attached, meaning its activity is
                // non-null. Once the fragment is detached the call is skipped.
                fragment.activity?.let {
                    fragment.finishProcessing()
                }
            }
            3 -> {
                // element formatter for a collection's text form
                val js = value
                // Comparing identity with target keeps a collection that contains itself from
                // recursing without end while building its text. A null element becomes "null"
                // through Kotlin's nullable toString.
                return if (js === target) "(this Collection)" else js.toString()
            }
            4 -> {
                val activity = target as GuideIntroActivity
                // A null guide state counts as unfinished and leads to the dialog branch. Both
                // branches launch the same startup task after their own work.
                if (activity.guideState?.isFinished() == true) {
                    activity.goNext()
                    // launch the startup task
                    od.h_2.b(od.I_2.a(od.Y_2.a), null, AddTaskClickAction(activity, null), 3)
                } else {
                    activity.rootLayout.height
                    val listener = GuideDialogListener(activity)
                    val dialog = GuideIntroDialog(activity, listener)
                    dialog.setCancelable(true)
                    dialog.setContentView(2131427865)
                    dialog.d().e(2131231348)?.let { view -> BottomSheetBehavior.from(view).G(BottomSheetStateCallback(dialog)) }
                    // Each listener is built from the dialog and a type code. Any view that is not
                    // found is skipped through the safe call, and the rest of the setup continues.
                    dialog.findViewById<View>(2131234110)?.setOnClickListener(MenuClickListener(dialog, 4))
                    dialog.findViewById<View>(2131232015)?.setOnClickListener(DialogButtonClickListener(dialog, 6))
                    dialog.findViewById<LinearLayout>(2131232587)?.setOnClickListener(DialogActionClickListener(dialog, 5))
                    dialog.findViewById<View>(2131233743)?.apply {
                        // Through post, the task is queued on the UI thread's message loop instead
                        // of running during setup. It therefore runs after show has been called.
                        post(ViewPostTask(2, this, dialog))
                    }
                    dialog.show()
                    // launch the startup task
                    od.h_2.b(od.I_2.a(od.Y_2.a), null, AddTaskClickAction(activity, null), 3)
                }
            }
            5 -> {
                val activity = target as PremiumYActivity
                // The loading dialog is created only once and then reused on later taps.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = LoadingDialog()
                }
                val dialog = activity.loadingDialog
                dialog?.showIn(activity.supportFragmentManager)
                PurchaseSyncer.getInstance(activity).sync()
                // Pending message 10 is removed before a new one is queued, so at most one is
                // waiting. Repeated taps restart the 1000 ms delay instead of stacking messages.
                activity.handler.removeMessages(10)
                activity.handler.sendEmptyMessageDelayed(10, 1000L)
            }
            else -> {
                // Here the argument must be the exit dialog. It is dismissed before the ingredient
                // screen finishes.
                val dialog = value as ConfirmExitDialog
                dialog.dismiss()
                val activity = target as CaloriesEditIngredientActivity
                activity.finish()
            }

        }
        return Unit
    }
}
