/*
 * A Kotlin Function0 that returns one view or value taken from the target passed at construction,
 * for kinds 0 to 28 plus a default. Most branches call findViewById, or a fragment's
 * findCachedViewById, on an activity, fragment, holder or view and cast the result. A few branches
 * instead return a preference flag, an application context, a helper object, a dimension, or Unit
 * after a permission check. Since findViewById returns null for an id absent from the hierarchy,
 * and a cast lets null through, callers can receive null.
 */
package app.ui.lookup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ui.article.PlanBannerFragment;
import app.ui.callbacks.CalendarAdapter;
import app.ui2.ActivityUtils2;
import app.ui2.PermissionHelper;
import app.ui2.PreferenceStore2;
import app.galnevel.FoodRecentAdapter;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog;
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity;
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter;
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsFragmentHost;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7;
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMediumPlanHolder;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIFExplainActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLastMealChooseActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity;
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity;
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView;

import com.zaldadex.workout.lanredor.activity.DrinkReminderActivity;

import guide.StartFastingGuideHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewLookup9 implements Function0 {
    /**
     * Cases 0 through 28 are explicit; any other value, including a negative one, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public ViewLookup9(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Returns the view or value selected by kind from the target.
    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Activities search their current content view directly with findViewById.
                return (ConstraintLayout) ((CloudRecipeListActivity) target).findViewById(R.id.fl_banner_root);
            case 1:
                // The holder supplies both the root and the id to search for, so the id here is
                // not fixed but comes from each holder.
                CalendarAdapter.DayCellHolder holder = (CalendarAdapter.DayCellHolder) target;
                return (AppCompatTextView) holder.root.findViewById(holder.titleId);
            case 2:
                // Fragments use findCachedViewById instead of findViewById, and the result is cast
                // as it is returned.
                return (TextView) ((FastsFragmentHost) target).findCachedViewById(R.id.tv_explore);
            case 3:
                // Returns the object built by ActivityUtils2.forActivity for this activity rather
                // than a view.
                return ActivityUtils2.forActivity((PlanDetailQuickStartActivity) target);
            case 4:
                return (WaterTipsNewView) ((ProcessingFragment3) target).findCachedViewById(R.id.water_tip);
            case 5:
                return (LinearLayout) ((GuideQuickPlanProcessingFragment) target).findCachedViewById(R.id.guide_water_layout);
            case 6:
                // No cast is applied here or in several later branches, so those callers receive a
                // plain View.
                return ((ProcessingFragment6) target).findCachedViewById(R.id.tv_skip);
            case 7:
                return (ImageView) ((ProcessingFragment7) target).findCachedViewById(2131232056);
            case 8:
                return (FrameLayout) ((DrinkReminderActivity) target).findViewById(R.id.ad_view_container_drink_reminder);
            case 9:
                return (ConstraintLayout) ((PlanBannerFragment) target).findCachedViewById(R.id.cl_banner_divider);
            case 10:
                // The target may be any View; only that view's subtree is searched.
                return (TextView) ((View) target).findViewById(R.id.tv_hydration_test);
            case 11:
                return (ImageView) ((ExploreMediumPlanHolder) target).itemView.findViewById(R.id.bg);
            case 12:
                return ((YGuideHappingActivity) target).findViewById(R.id.mbpv_fasting_plan);
            case 13:
                return ((YGuideIFExplainActivity) target).findViewById(R.id.next_button);
            case 14:
                return (NumberPickerView) ((YGuideLastMealChooseActivity) target).findViewById(R.id.pkv_last_meal);
            case 15:
                return (TextView) ((StartFastingGuideHelper) target).getRootView().findViewById(2131234538);
            case 16:
                return (YGuideBottomButtonNew) ((YGuideTargetWeightActivity) target).findViewById(R.id.ll_bottom_button);
            case 17:
                return (ShapeTextView) ((StreakDetailsActivity) target).findViewById(R.id.streak_recover_btn);
            case 18:
                DebugLanguageActivity activity = (DebugLanguageActivity) target;
                // Requests the permission only when shouldRequest allows it, passing the
                // activity's requestCode and a null third argument. This branch acts rather than
                // looks up, so it returns Unit.
                if (PermissionHelper.PermissionChecker.shouldRequest(activity)) {
                    PermissionHelper.PermissionChecker.request(activity, activity.requestCode, null);
                }
                return Unit.INSTANCE;
            case 19:
                // Reads the boolean stored under pb_isdspa, defaulting to false when it is absent;
                // the Object return boxes it as Boolean.
                return PreferenceStore2.Companion.getInstance((Context) target).getBoolean("pb_isdspa", false);
            case 20:
                return (NumberPickerView) ((FastingTimeDialog) target).findViewById(R.id.pkv_value);
            case 21:
                return (AppCompatTextView) ((NewYearDiscountDialogActivity) target).findViewById(R.id.btn_buy);
            case 22:
                // Returns the application context reached through the presenter's view, not the
                // view's own context.
                return ((IapCardPresenter) target).getView().getContext().getApplicationContext();
            case 23:
                return (TextView) ((PremiumYActivity) target).getContentLayout().findViewById(R.id.tv_continue);
            case 24:
                // getDimension gives the size in pixels, returned boxed as Float.
                return Float.valueOf(((MedalMarkTipsTextView) target).getResources().getDimension(2131100213));
            case 25:
                return (TextView) ((FoodRecentAdapter.FoodViewHolder) target).itemView.findViewById(R.id.report);
            case 26:
                return (Group) ((BarcodeFoodDetailsActivity) target).findViewById(R.id.group_detail);
            case 27:
                return ((CaloriesEditIngredientActivity) target).findViewById(R.id.view_select_outside);
            case 28:
                return ((CameraScanFoodActivity3) target).findViewById(R.id.outside_rect);
            default:
                // The fragment's content view comes from getContentView().getValue(), is cast to
                // ViewGroup, and the icon is looked up inside it.
                return (ImageView) ((ViewGroup) ((VelmeVioFragment) target).getContentView().getValue()).findViewById(R.id.iv_dir);
        }
    }
}
