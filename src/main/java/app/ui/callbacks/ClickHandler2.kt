/*
 * Runs the click or result action for one of several screens through a single function object. The
 * constructor stores a target and an integer kind, and invoke casts the target to the screen type
 * that kind expects, then performs that screen's action. The argument is the clicked View in most
 * branches; in kind 0 it is a list of weight records handed back to the body data screen. Every
 * branch returns Unit. The target and kind must match, since a mismatched cast throws
 * ClassCastException only when invoke runs.
 */
package app.ui.callbacks

import ad.helper.AdHelper
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.galnevel.BackPressCoroutine
import app.analytics.ExploreEvents
import app.analytics.ReminderNotifier
import app.dialog.ActiveDialogs
import app.dialog.ProfileBottomSheet
import app.dialog.ValidationError
import app.model.ExploreType
import app.events.QuickPlanEvent
import app.premium.ui.CloudRecipeTab
import app.premium.ui.EventTracker as PremiumTracker
import app.repository.UserProfileStore
import app.text.Strings
import app.ui2.hide
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsFragmentHost
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanFooterHolder
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakFaqActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Each kind selects one branch in invoke, and any value outside 0 to 8 falls into the last branch,
 * which expects a CaloriesEditIngredientActivity and launches BackPressCoroutine in that
 * activity's lifecycle scope.
 */
class ClickHandler2(val target: Any, val kind: Int) : (Any?) -> Any?
{
    override operator fun invoke(value: Any?): Any? = when (kind)
    {
        0 ->
        {
            // The value must be an ArrayList, but its element type is erased at runtime, so wrong
            // elements fail only later, when one is read.
            val list = value as ArrayList<*>
            (target as DailyBodyDataActivity).updateHistoryTabs(list as ArrayList<entity.WeightRecord>, null)
            Unit
        }
        1 ->
        {
            val view = value as View
            target as JalriBexDetailsActivity
            // Only the selection view on the details screen is hidden; the clicked view is not
            // used.
            val selectView = target.cl_select_view
            hide(selectView)
            Unit
        }
        2 ->
        {
            val view = value as View
            target as FastsFragmentHost
            // getContext is null while the fragment is detached, and in that case the click does
            // nothing.
            val context = target.getContext()
            if (context != null) WaterActivity.launch(context, 10)
            Unit
        }
        3 ->
        {
            value as View
            target as ProcessingScreenFragment
            val activity = target.getActivity()
            // The quick plan event is posted only when the hosting activity is MainActivity, so
            // any other host ignores the click.
            if (activity != null && activity is MainActivity) EventBus.getDefault().post(QuickPlanEvent("quick_plan_processing"))
            Unit
        }
        4 -> { val view = value as View; val activity = target as SettingActivity; val intent = Intent(activity, FoodReminderSettingActivity::class.java); intent.putExtra(Strings.decode("", ""), false); activity.startActivity(intent) }
        5 ->
        {
            // The explore type is read from the holder's listener and decides both which screen
            // opens and whether the explore event is logged.
            val view = value as View; target as PlanFooterHolder; val context = target.rootView.getContext(); target.getBindingAdapterPosition(); val type = target.listener.exploreType
            // Both destinations are started from an Activity, so a non-Activity context makes the
            // click a no-op.
            if (context is Activity)
            {
                // When isSupportedOnDevice is true, the custom weekly plan detail opens directly.
                // Otherwise the saved meal plan is loaded. If it exists, the premium screen opens
                // with its plan type, and an explore event is logged first only for the custom and
                // plan explore types. If no plan is saved, nothing happens.
                val provider = UserProfileStore.storeProvider; provider.getInstance(context); if (UserProfileStore.isSupportedOnDevice(context)) { PlanDetailWeeklyActivity.start(context, FastingPlanType.WEEKLY_PLAN_USER_CUSTOM, 1011, type) }
                else { provider.getInstance(context); val plan = UserProfileStore.loadMealPlan(context); if (plan != null) { if (type == ExploreType.EXPLORE_CUSTOM || type == ExploreType.EXPLORE_PLAN) { val planId = ExploreEvents.Reporter.planId(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM); ExploreEvents.Reporter.logExplore(context, Strings.decode("", "") + planId) }; val planTypeName = FastingPlanType.WEEKLY_PLAN_USER_CUSTOM.name; PremiumYActivity.start(context, CloudRecipeTab.PLAN_EXPLORE, plan.planType.name, "FASTING_CHOOSEONE", planTypeName) } }
            }
            Unit
        }
        // The reminder is posted with a false flag before the FAQ screen starts, using the streak
        // details activity as context.
        6 -> { val view = value as View; val key = Strings.decode("", ""); val activity = target as StreakDetailsActivity; ReminderNotifier.postReminder(activity, key, false); activity.startActivity(Intent(activity, StreakFaqActivity::class.java)) }
        7 -> invokeLambda7(value)
        // The event is tracked before the callback runs and whether or not a callback is set, so
        // the lazy tracker is created on the first click.
        8 -> { val view = value as View; val presenter = target as IapCardPresenter; (presenter.trackerLazy.value as PremiumTracker).trackEvent(presenter.eventName()); val onClick = presenter.callback; if (onClick != null) onClick.invoke(view); Unit }
        else -> { val view = value as View; val activity = target as CaloriesEditIngredientActivity; AdHelper.getLifecycleScope(activity).launch(block = BackPressCoroutine(activity)); Unit }
    }

    /**
     * Acts only when ActiveDialogs.entries is empty. If the sheet has a secondaryAction, that
     * action runs instead of the validation dialog.
     */
    private fun invokeLambda7(value: Any?)
    {
        value as View; val dialogs = ActiveDialogs.entries; if (dialogs.isEmpty())
        {
            target as ProfileBottomSheet; var context: Context = target.context; var activity: FragmentActivity? = null
            // Walks up the context wrappers to find the hosting activity
            while (context is ContextWrapper) { if (context is FragmentActivity) { activity = context; break }; context = context.getBaseContext() }
            // If the wrapper chain holds no FragmentActivity, nothing is shown, because the dialog
            // needs that activity's fragment manager.
            if (activity != null) { val fragmentManager = activity.supportFragmentManager
            // The ValidationError gets the sheet's item click listener, and a ScreenActionListener
            // of kind 5 is attached before show so it is set when the dialog appears.
            if (fragmentManager != null) { val action = target.secondaryAction; if (action != null) action.invoke() else { val dialogContext = target.context; val clickListener = target.itemClickListener; val handler = ScreenActionListener(target, 5); val dialog = ValidationError(dialogContext, clickListener); dialog.listener = handler; dialog.show(fragmentManager) } } }
        }
    }
}
