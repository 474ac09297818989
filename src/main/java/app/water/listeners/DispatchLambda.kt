/*
 * Routes one callback through a single class by switching on kind, with target and p1 cast to the
 * types that branch expects. Kind 0 opens a water-goal number dialog on a WaterActivity. Kind 1
 * sets the bottom margin of the wheel list inside a FastingPlanDialog. Kind 2 dismisses a
 * ConfirmDialog and finishes a BarcodeFoodDetailsActivity. Any other kind toggles the kcal display
 * mode for a VelmeVioFragment. A target or argument of the wrong type for the chosen kind fails at
 * the cast, and the result is always Unit.
 */
package app.water.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventLogger2
import app.dialog.ConfirmDialog
import app.dialog.DailyDataCallback
import app.dialog.FastingPlanDialog
import app.dialog.NumberInputDialogFragment
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import app.ui2.PreferenceStore
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingVelmeVioWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioSmallWidgetProvider

/**
 * kind is fixed at construction and picks the branch for every later invoke, while target holds
 * the object that branch casts and acts on.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val params = p1 as WaterHistoryRepository.WaterState
                val activity = target as WaterActivity
                // The dialog opens in the user's stored water unit, but the value it starts with
                // comes from the repository state passed in as p1.
                val userUnit = UserProfileStore.storeProvider.getInstance(activity).getWaterUnitOrDefault(
                    activity
                )
                val value = params.unit
                val dialogType = DailyDataCallback.WATER_GOAL
                // WaterUnitChangeListener receives the unit and value the user confirms in the
                // dialog.
                val listener = WaterUnitChangeListener(activity)
                val dialog = NumberInputDialogFragment()
                dialog.unitType = userUnit
                dialog.mode = dialogType
                dialog.value = value
                dialog.listener = listener
                val supportFragmentManager = activity.supportFragmentManager
                dialog.show(supportFragmentManager)
            }
            1 -> {
                val margin = p1 as Int
                val recyclerViewWheel = (target as FastingPlanDialog).findViewById<View?>(R.id.recycler_view_wheel)
                val layoutParams = recyclerViewWheel?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = margin
                // Assigning the params back makes the view lay out again, so the changed margin
                // takes effect.
                recyclerViewWheel?.layoutParams = layoutParams
            }
            2 -> {
                val dialog = p1 as ConfirmDialog
                // The dialog is dismissed before the activity finishes.
                dialog.dismiss()
                (target as BarcodeFoodDetailsActivity).finish()
            }
            else -> {
                val params = p1 as View
                val fragment = target as VelmeVioFragment
                val activity = fragment.activity
                // Nothing happens while the fragment has no activity, because every step below
                // needs it as a context.
                if (activity != null) {
                    // Toggle between the two kcal display modes
                    val displayMode = if (UserProfileStore.storeProvider.getKcalDisplayMode(activity) == 0) 1 else 0
                    // A stored mode of 0 becomes 1, and any other stored value becomes 0. The new
                    // mode and the time of the switch are then saved.
                    PreferenceStore.getInstance(activity).putInt(displayMode, "pref_int_kcal_display_mode")
                    PreferenceStore.getInstance(activity)
                        .putLong(System.currentTimeMillis(), "pref_long_kcal_display_mode_et")
                    // The fragment's data provider is refreshed so the fragment shows values in
                    // the new mode.
                    val dataProvider = fragment.dataProvider
                    dataProvider.refresh()
                    EventLogger2.reportSimple(
                        activity,
                        Strings.decode("", "")
                    )
                    // The fasting state is read once and passed to the three widget providers that
                    // take it. The two VelmeVio widgets update from the context alone.
                    val state = FastingManager.getInstance(activity).state
                    VelmeVioMediumWidgetProvider.update(activity)
                    VelmeVioSmallWidgetProvider.update(activity)
                    FastingVelmeVioWidgetProvider.update(activity, state)
                    FastingMealWaterWidgetProvider.update(activity, state)
                    FastingMealWaterWeightWidgetProvider.update(activity, state)
                }
            }
        }
        return Unit
    }
}
