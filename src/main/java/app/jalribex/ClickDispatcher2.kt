/*
 * Sends a view click to one of nine screen actions, chosen by kind, after casting the stored
 * target to the type that branch expects. The branches toggle a meal type panel with one-time
 * analytics, go back, toggle a fasting alert, restart a hunger flow after finishing stacked
 * activities, forward the click to e9_2, pick a view to click before dismissing a dialog, confirm
 * input, validate a weight entry, and leave a scan animation screen. A target of the wrong type
 * throws ClassCastException.
 */
package app.jalribex

import android.view.View

import app.analytics.AnalyticsLogger
import app.dialog.BaseFastingFragment
import app.dialog.ContentDialogFragment
import app.dialog.InputHost
import app.repository.AppSettings
import app.repository.UserProfileStore
import app.ui.callbacks.ViewContextHelper
import app.ui2.ViewUtils as InputUtils
import app.ui2.ViewUtils
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelScanAnimActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestResultActivity
import a7.ActivityStack
import com.inmobi.media.e9_2

import android.view.View.OnClickListener

// Shared click listener; `kind` selects which screen action runs on `target`.
class ClickDispatcher2(val target: Any, val kind: Int) : OnClickListener {
    override fun onClick(view: View) {
        val target = this.target
        when (this.kind) {
            0 -> {
                val activity = target as JalriBexDetailsActivity
                // In edit mode only the saved status code counts. Otherwise the user's selection
                // wins and the saved status is the fallback. If both are null, type 0 is selected.
                val mealType: Int? = if (activity.isEditMode) {
                    activity.reportStatus?.statusCode
                } else {
                    activity.selectedMealType ?: activity.reportStatus?.statusCode
                }

                val selectedType: Int = mealType ?: 0
                val mealTypeAdapter = activity.mealTypeSelectView.mealTypeAdapter
                mealTypeAdapter.selectedType = selectedType
                mealTypeAdapter.notifyDataSetChanged()
                // The panel is hidden only when it is VISIBLE. INVISIBLE and GONE both lead to
                // showing it.
                if (activity.cl_select_view.visibility == View.VISIBLE) {
                    ViewUtils.hide(activity.cl_select_view)
                } else {
                    ViewUtils.show(activity.cl_select_view)
                }

                // Report the expand event only once.
                val expandState = activity.expandEventState
                // The reported flag is set before the tracking and settings checks. If either
                // check fails, no later click will report the event.
                if (!expandState.reported && expandState.enabled) {
                    expandState.reported = true
                    if (activity.shouldTrackExpand()) {
                        if (AppSettings.isEnabled(activity)) {
                            AnalyticsLogger.logEvent(activity, Strings.decode("", ""))
                        }
                    }
                }
                return
            }
            1 -> {
                (target as PlanDetailWeeklyActivity).handleBackClick()
                return
            }
            2 -> {
                val fragment = target as ProcessingFragment7
                // The alert toggles only while the fasting icon is visible. Afterwards the view is
                // refreshed with false.
                if (fragment.fastingIcon().visibility == View.VISIBLE) {
                    // The store is resolved from the clicked view's context through storeProvider.
                    val store = ViewContextHelper.resolveFromView(view, "getContext(...)", UserProfileStore.storeProvider)
                    val context = view.context
                    store.toggleFastingAlert(context)
                    fragment.refreshFastingView(false)
                }

                return
            }
            3 -> {
                val activityList = ActivityStack.activities
                // Every stacked activity is finished and the list is then cleared, so it holds no
                // references to finished activities.
                for (stackedActivity in activityList) {
                    stackedActivity.finish()
                }
                activityList.clear()
                val activity = target as HungerTestResultActivity
                // A test score of 70 or more passes 1 and anything lower passes 0. For example, 70
                // gives 1 and 69 gives 0.
                NewHungerActivity.start(activity, activity.recordTime, activity.hungerLog, activity.fromType, if (activity.getTestScore() >= 70) 1 else 0)
                return
            }
            4 -> {
                e9_2.a(target as e9_2, view)
                return
            }
            5 -> {
                val dialog = target as ContentDialogFragment
                val listener = dialog.listener
                if (listener != null) {
                    val activity = listener.activity
                    // With AppSettings disabled the native ad close view is clicked; otherwise the
                    // manual entry view is clicked. The dialog is dismissed either way, even when
                    // there is no listener.
                    if (!AppSettings.isEnabled(activity)) {
                        activity.nativeAdCloseView.performClick()
                    } else {
                        activity.manualEntryView.performClick()
                    }
                }

                dialog.dismiss()
                return
            }
            6 -> {
                val host = target as InputHost
                // The host confirms with its own edit text.
                host.onInputConfirm(host.editText)
                return
            }
            7 -> {
                val fragment = target as BaseFastingFragment
                // readInput must run first so that inputValue reflects the current text before the
                // range check.
                fragment.readInput()
                // An in-range value is converted to Float and reported with the fragment's weight
                // type and unit, and then the dialog closes. An out-of-range value keeps the
                // dialog open, shows the error, and selects the input only while the fragment is
                // still attached to an activity.
                if (InputUtils.isInRange(fragment.inputValue)) {
                    val inputValue = fragment.inputValue
                    if (inputValue != null) {
                        val weight: Float = inputValue.toFloat()
                        val weightChangeListener = fragment.weightChangeListener
                        if (weightChangeListener != null) {
                            weightChangeListener.onWeightChanged(fragment.weightType, fragment.weightUnit, weight)
                        }
                    }
                    // The dialog is dismissed in the in-range case even when inputValue is null
                    // and no listener was called.
                    fragment.dismiss()
                    fragment.errorView.visibility = View.GONE
                } else {
                    fragment.errorView.visibility = View.VISIBLE
                    fragment.errorView.text = fragment.getString(2131823195)
                    if (fragment.activity != null) {
                        InputUtils.focusAndSelectAll(fragment.inputView)
                    }
                }

                return
            }
            else -> {
                val activity = target as GalneVelScanAnimActivity
                try {
                    // Any exception from onPause is swallowed, so openLoseWeightTime(false) still
                    // runs.
                    activity.onPause()
                } catch (e: Exception) {
                }

                activity.openLoseWeightTime(false)
                return
            }
        }
    }
}
