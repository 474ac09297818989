/*
 * Returns one value from target on each call, chosen by index: mostly a view found by resource id
 * in an activity, fragment, view holder or dialog, and otherwise an intent extra, a dimension, a
 * stored preference or another helper's result. Casting happens when invoke runs, so a target of
 * the wrong type throws ClassCastException then, not at construction. An index not matched by 0 to
 * 25 runs the VelmeVioFragment branch, which builds and shows a calendar dialog and returns Unit.
 * Nothing is cached, so each call repeats its lookup.
 */
package app.ui.callbacks

import app.listeners.ItemListAdapter
import app.analytics.EventLogger
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastListFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingRecipeFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingStatusFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingTitleFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.mine.PrivacyActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGenderBActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMotivateActivity
import priritix.zero.fastingtracker.weightloss.views.ProcessingRecipeCardView
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import daily.DailyWaterFragment
import dialogs.CalendarArrowListener
import dialogs.CalendarDialog
import intents.IntentExtras
import handlers.DialogClickListener
import home.WaterFragment
import meal.CalendarDateListener
import meal.MealDismissListener
import meal.MealItemHolder
import app.model.HungerLog as HungerTrackerModel
import pages.ShapeButtonFragment
import sheets.GuideImageFragment
import app.repository.UserProfileStore as UserDataStore
import app.ui2.PreferenceStore
import utils.WeekDayUtils

/** Lazily supplies a view or value from [target]; [index] selects which one. */
class LazyBinding(@JvmField val target: Any?, @JvmField val index: Int) : () -> Any? {
    /**
     * Each index casts target differently; callers must pair index and target type.
     */
    override operator fun invoke(): Any? {
        val target = this.target
        return when (index) {
            0 -> (target as DailyBodyDataActivity).findViewById<BMIView>(2131230957)
            // When the extra is absent, the current time is read at call time and returned.
            1 -> (target as JalriBexDetailsActivity).intent
                .getLongExtra(JalriBexDetailsActivity.EXTRA_TIME, System.currentTimeMillis())
            // Works for any RecyclerView.ViewHolder, looking inside its itemView.
            2 -> (target as RecyclerView.ViewHolder).itemView.findViewById<TextView>(2131233113)
            // The same resource id is looked up for WaterFragment here and DailyWaterFragment at
            // index 14.
            3 -> (target as WaterFragment).findView(2131235161) as WaterProgressView?
            4 -> (target as MonthPlanDetailWeeklyActivity).findViewById<View>(2131230980)
            5 -> (target as FastListFragment).findView(2131234104) as ImageView?
            6 -> (target as ProcessingTitleFragment).findView(2131234884) as AppCompatTextView?
            7 -> (target as ProcessingStatusFragment).findView(2131234474) as TextView?
            8 -> (target as ProcessingRecipeFragment).findView(2131231575) as ProcessingRecipeCardView?
            9 -> (target as ShapeButtonFragment).findView(2131234726) as ShapeTextView?
            10 -> (target as Fasting24OutStatusActivity).findViewById<TextView>(2131234364)
            // The result is cast to the aliased HungerLog type, so an extra of any other type
            // throws.
            11 -> IntentExtras.requireExtra(
                "HXUkZyRyGm8=",
                "kAiKb3y1",
                (target as NewHungerActivity).intent,
                "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.data.model.HungerTrackerModel"
            ) as HungerTrackerModel
            // Activity lookups return null when the id is not in the current layout.
            12 -> (target as LearnInsightLikesActivity).findViewById<ImageView>(2131231445)
            13 -> (target as PrivacyActivity).findViewById<TextView>(2131230844)
            14 -> (target as DailyWaterFragment).findView(2131235161) as WaterProgressView?
            15 -> (target as XGuideStartFastingActivity).findViewById<TextView>(2131233609)
            // The dimension is truncated to Int, so 12.75 becomes 12.
            16 -> (target as YGuideDataAnalyzeActivity).resources.getDimension(2131100363).toInt()
            // The same id is used for YGuideMotivateActivity at index 20.
            17 -> (target as YGuideGenderBActivity).findViewById<YGuideTopView>(2131231797)
            18 -> (target as YGuideHeightActivity).findViewById<ImageView>(2131231927)
            19 -> (target as YGuideIapActivity).findViewById<TextView>(2131234264)
            20 -> (target as YGuideMotivateActivity).findViewById<YGuideTopView>(2131231797)
            // The !! throws if the fragment is not attached to an activity.
            21 -> (target as GuideImageFragment).activity!!.findViewById<ImageView>(2131232001)
            // Delegates to ViewFinder2 with selector 15 and returns its result.
            22 -> ViewFinder2(target as RecordFastingBgView, 15).invoke()
            // Returns false when the key has never been stored; the application context is used
            // for the store.
            23 -> PreferenceStore.getInstance((target as UserDataStore).applicationContext)
                .getBoolean("pb_is2oa", false)
            24 -> (target as BarcodeFoodDetailsActivity).findViewById<TextView>(2131233556)
            25 -> (target as MealItemHolder).root.findViewById<View>(2131232725)
            else -> {
                // Every unmatched index lands here.
                val fragment = target as VelmeVioFragment
                val activity = fragment.activity
                if (activity != null) {
                    // The sync runs before the loading check, so it happens even when no dialog is
                    // opened.
                    EventLogger.getInstance(activity).sync()
                    // While the loading view is visible the call returns without touching any
                    // dialog.
                    if (fragment.loadingView.visibility == View.VISIBLE) {
                        return Unit
                    }
                    val themeType = UserDataStore.getInstance(activity).themeType
                    // Any earlier dialog is dismissed before it is replaced, so two are not left
                    // open.
                    fragment.mealState.dialog?.dismiss()
                    val mealState = fragment.mealState
                    // The selected date is shared through VelmeVioFragment's companion, not held
                    // by the fragment instance.
                    val selectedDate = VelmeVioFragment.selectedDate
                    val listener = CalendarDateListener(fragment, activity)
                    // Build the calendar dialog and bind its views
                    val dialog = CalendarDialog(activity, themeType, selectedDate, listener)
                    dialog.setCancelable(true)
                    dialog.setContentView(2131427827)
                    // The close button, if present in the layout, gets DialogClickListener with
                    // kind 8.
                    dialog.findViewById<View>(2131234110)?.setOnClickListener(DialogClickListener(dialog, 8))
                    dialog.titleText = dialog.findViewById(2131231061)
                    dialog.weekTitle1 = dialog.findViewById(2131231607)
                    dialog.weekTitle2 = dialog.findViewById(2131233452)
                    dialog.weekTitle3 = dialog.findViewById(2131234032)
                    dialog.weekTitle4 = dialog.findViewById(2131231674)
                    dialog.weekTitle5 = dialog.findViewById(2131231587)
                    dialog.weekTitle6 = dialog.findViewById(2131233603)
                    dialog.weekTitle7 = dialog.findViewById(2131233486)
                    dialog.todayView = dialog.findViewById(2131231230)
                    dialog.prevView = dialog.findViewById(2131231058)
                    dialog.nextView = dialog.findViewById(2131231057)
                    val recyclerView = dialog.findViewById<RecyclerView>(2131233355)
                    dialog.recyclerView = recyclerView
                    if (recyclerView != null) {
                        // Seven columns give one column per weekday, matching the seven title
                        // views.
                        recyclerView.layoutManager = GridLayoutManager(dialog.context, 7)
                    }
                    dialog.recyclerView?.adapter = dialog.adapter
                    dialog.todayView?.setOnClickListener(ViewClickListener(dialog, 6))
                    // The column titles are rotated: the first shows entry 6 and the rest entries
                    // 0 to 5, so the list's last entry leads; each !! throws if a title view is
                    // missing from the layout.
                    val weekNames = WeekDayUtils.getWeekDayNames(dialog.context, false)
                    dialog.weekTitle1!!.text = weekNames[6]
                    dialog.weekTitle2!!.text = weekNames[0]
                    dialog.weekTitle3!!.text = weekNames[1]
                    dialog.weekTitle4!!.text = weekNames[2]
                    dialog.weekTitle5!!.text = weekNames[3]
                    dialog.weekTitle6!!.text = weekNames[4]
                    dialog.weekTitle7!!.text = weekNames[5]
                    // Both arrows share the same listener type, built from the dialog alone.
                    dialog.prevView!!.setOnClickListener(CalendarArrowListener(dialog))
                    dialog.nextView!!.setOnClickListener(CalendarArrowListener(dialog))
                    // Refresh runs only after the adapter, titles and listeners are in place.
                    dialog.refresh()
                    // Storing the dialog lets the next call dismiss it; the dismiss listener is
                    // attached to this stored instance.
                    mealState.dialog = dialog
                    fragment.mealState.dialog?.setOnDismissListener(MealDismissListener(fragment, 1))
                    // The dialog is shown only if the fragment is still attached.
                    if (fragment.activity != null) {
                        fragment.mealState.dialog?.show()
                    }
                }
                // Unit is also returned when the fragment had no activity and nothing was done.
                Unit
            }
        }
    }
}
