/*
 * Shows one week of a monthly fasting plan and lets the user start it. The plan type and meal-skip
 * mode are read lazily from the launching intent, and setupPlan builds a PlanState from them
 * through PlanFactory. initViews then fills the titles, level, description, meal icons and
 * FastingPlanView preview, and wires the click and scroll listeners. The chosen mode survives
 * recreation through onSaveInstanceState and savedMode, and event-bus events rebuild or re-lay the
 * plan. Launcher picks a default mode for a plan type and starts the page for a result.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import util.ActivityHelper;
import kotlin.LazyKt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import plan.FastingPlanUtils;
import plan.ImageResIds;
import plan.PlanFactory;
import plan.PlanStateUpdater;
import plan.PlanTypeHelper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

import app.ui.callbacks.LearnActionListener;
import c3.DescriptionPostRunnable;
import app.ui.callbacks.ResultClickListener;
import app.ui.lookup.ClickDispatcher2;

import java.io.Serializable;
import java.util.LinkedHashMap;

import app.ui.callbacks.MainActionListener;
import actions.RootClickListener;

import k4.FastingDescriptionStyle;

import handlers.EditPeriodClickListener;

import listeners.ScrollChangeListener;

import ads.AdLauncher;

import m4.DisplayMode;

import org.greenrobot.eventbus.ThreadMode;

import callbacks.PlanCardClickListener;

import base.BaseActivity;

import events.PlanChangedEvent;
import events.PlanUpdatedEvent;

import config.FastingDefaults;
import app.model.ThemeType;

import model.PlanState;

/**
 * Detail page of one week of a monthly fasting plan.
 */
public final class MonthPlanDetailWeeklyActivity extends BaseActivity implements FastingPlanView.PeriodDialogListener {

    public static final Launcher LAUNCHER;

    /**
     * Set to true only when onActivityResult receives the 911/912 pair; it makes a later
     * PlanChangedEvent keep the current periods and only re-lay the meal icons.
     */
    public boolean planChanged;

    /**
     * Resolved on first access: the extra holds the enum's name and is mapped back with valueOf,
     * which throws IllegalArgumentException for a name not in FastingPlanType; a missing extra
     * falls back to MONTHLY_BEGINNER_WEEK_1.
     */
    public final kotlin.Lazy planTypeLazy = LazyKt.lazy(() -> {
        String n = getIntent().getStringExtra(ActivityHelper.decode("", ""));
        if (n != null) {
            return FastingPlanType.valueOf(n);
        }
        return FastingPlanType.MONTHLY_BEGINNER_WEEK_1;
    });

    /**
     * The extra is cast straight to FastingDefaults, so a different Serializable type here would
     * throw ClassCastException; without the extra the mode is DEFAULT.
     */
    public final kotlin.Lazy modeLazy = LazyKt.lazy(() -> {
        Serializable mode = getIntent().getSerializableExtra(ActivityHelper.decode("", ""));
        if (mode != null) {
            return (FastingDefaults) mode;
        }
        return FastingDefaults.DEFAULT;
    });

    /**
     * Null until setupPlan runs, and replaced wholesale by each plan event, so references to an
     * older PlanState go stale.
     */
    public PlanState planState;
    /**
     * Non-null only when the page is recreated from a saved Bundle.
     */
    public FastingDefaults savedMode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_month_plan_detail_weekly;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Read before super.onCreate so the restored mode is already set for anything the base
        // class runs from inside onCreate.
        savedMode = (FastingDefaults) (bundle != null ? bundle.getSerializable(ActivityHelper.decode("", ""))
                : null);
        super.onCreate(bundle);
    }

    @Override
    public final void setupPlan() {
        // The intent's mode seeds the plan, then a restored mode overrides it, so after recreation
        // the page keeps the mode that was current at the last save rather than the launch
        // default.
        planState = PlanFactory.create(this, getFastingPlanType(), (FastingDefaults) modeLazy.getValue());
        if (savedMode != null) {
            planState.config.setMode(savedMode);
        }
    }

    @Override
    public final void initViews() {
        boolean isSkip = false;
        AdLauncher.Companion companion = AdLauncher.Companion;
        // On restore, if the AdLauncher singleton still holds a config, that config is applied and
        // isSkip stops updateSkipUi from rebuilding it; otherwise the singleton's config and
        // pending flag are cleared, so an earlier page's config cannot be applied here.
        if (savedMode != null &&
                companion.getInstance().config != null) {
            isSkip = true;
            planState.applyConfig(companion.getInstance().config);
        } else {
            AdLauncher adLauncher = companion.getInstance();
            adLauncher.config = null;
            adLauncher.pending = false;
        }

        // 设置页面标题
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.tv_fasting_state_title)).setText(planState.title);
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.page_title_tv)).setText(planState.title);
        ((TextView) findCachedView(R.id.level_tv)).setText(FastingPlanUtils.getLevelText(this, getFastingPlanType()));

        FastingPlanUtils.getLevelText(this, getFastingPlanType());
        // Light theme gets an opaque divider; any other theme gets a light grey divider at 20%
        // opacity.
        if (themeType == ThemeType.LIGHT) {
            findCachedView(R.id.bottom_line_view)
                    .setBackgroundColor(0xFFE7EEF2);
            findCachedView(R.id.bottom_line_view)
                    .setAlpha(1.0f);
        } else {
            findCachedView(R.id.bottom_line_view)
                    .setBackgroundColor(0xFFEEEEEE);
            findCachedView(R.id.bottom_line_view)
                    .setAlpha(0.2f);
        }

        // 设置描述文字
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.fasting_des_tv))
                .setText(FastingPlanUtils.getDescription(this, getFastingPlanType()));

        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.fasting_des_tv))
                .post(new DescriptionPostRunnable(this, 3));

        // Runs after planState exists because it reads planState.config.mode and may replace the
        // config.
        updateSkipUi(isSkip);

        ((ImageView) findCachedView(R.id.skip_dinner_note_iv))
                .setOnClickListener(new PlanCardClickListener(this, 24));

        ((LinearLayout) findCachedView(R.id.skip_eat_ll))
                .setOnClickListener(new ClickDispatcher2(this, 2));

        // Besides showing the periods, this registers the page as the period-dialog listener, so
        // onTimeSelected and onDismiss receive the dialog's results.
        refreshPlanView();


        // 初始化描述
        ((FastingDescriptionView) findCachedView(R.id.fasting_description_view))
                .setFastingType(FastingDescriptionStyle.STANDARD);

        // 设置编辑按钮点击事件
        ((TextView) ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .findViewById(R.id.tv_edit_text))
                .setOnClickListener(
                        new EditPeriodClickListener(this, 0));

        // 设置根视图点击事件
        ((ConstraintLayout) findCachedView(R.id.view_root))
                .setOnClickListener(
                        new RootClickListener(this, 2));

        // 设置开始按钮点击事件
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.tv_bt_start))
                .setOnClickListener(new MainActionListener(this, 2));

        // 设置关闭按钮事件
        ((AppCompatImageView) findCachedView(R.id.iv_close))
                .setOnClickListener(new LearnActionListener(this, 1));

        // 设置分享按钮点击事件
        ((AppCompatImageView) findCachedView(R.id.iv_share))
                .setOnClickListener(new ResultClickListener(this, 2));

        // 设置滚动监听器
        ((NestedScrollView) findCachedView(R.id.nsv_root))
                .setOnScrollChangeListener(new ScrollChangeListener(this, 4));
    }

    /**
     * The note icon is visible only for SKIP_DINNER. The meal icons and label come from
     * getMealIcons for the current mode and theme. When isSkip is false the config is rebuilt from
     * type, period and mode; when true the config applied from AdLauncher is kept as is. Either
     * way the preview is redrawn from planState.periods.
     */
    public final void updateSkipUi(boolean isSkip) {
        ((ImageView) findCachedView(R.id.skip_dinner_note_iv))
                .setVisibility(planState.config.mode == FastingDefaults.SKIP_DINNER
                        ? View.VISIBLE
                        : View.GONE);

        ImageResIds mealRes = FastingPlanUtils.getMealIcons(this, planState.config.mode, themeType);
        ((ImageView) findCachedView(R.id.breakfast_iv)).setImageResource(mealRes.breakfastIcon);
        ((ImageView) findCachedView(R.id.lunch_iv)).setImageResource(mealRes.lunchIcon);
        ((ImageView) findCachedView(R.id.dinner_iv)).setImageResource(mealRes.dinnerIcon);
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.skiptype_tv)).setText(mealRes.label);

        if (!isSkip) {
            planState.applyConfig(PlanStateUpdater.buildConfig(
                    this,
                    planState.type,
                    planState.config.period,
                    planState.config.mode));
        }
        ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .setPlanData(DisplayMode.PREVIEW, planState.periods);
    }

    @Override
    public final void onTimeSelected(long selectedTimeMillis) {
        // Uses the time picked in the dialog, whereas onStartClick passes the plan's configured
        // start time; both hand the same periods to AdLauncher.show.
        AdLauncher adLauncher = AdLauncher.Companion.getInstance();
        adLauncher.show(this, planState.periods, false, selectedTimeMillis);
    }

    @Override
    public final void onDismiss() {
        ActivityHelper.decode("", "");
        // Opens the meal-time settings page with two boolean extras set to false.
        Intent intent = new Intent(
                MonthPlanDetailWeeklyActivity.this,
                MealTimeActivity.class
        );
        intent.putExtra(ActivityHelper.decode("", ""), false);
        intent.putExtra(ActivityHelper.decode("", ""), false);
        startActivity(intent);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate; only the mode is saved, and the rest of the plan is
        // rebuilt by setupPlan.
        outState.putSerializable(ActivityHelper.decode("", ""), planState.config.mode);
    }

    /**
     * Keyed by the Integer view id; only non-null views are stored.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final void refreshPlanView() {
        ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .setPlanData(DisplayMode.PREVIEW, planState.periods);
        ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .setEditPeriodDialogClickListener(this);

    }

    /**
     * The first call for an id such as R.id.nsv_root goes through findViewById and stores the
     * view; later calls return the stored view without searching the hierarchy. A null lookup is
     * not cached, so the next call searches again.
     */
    public final View findCachedView(int id) {
        Integer key = id;
        View v = (View) viewCache.get(key);
        if (v == null) {
            v = this.findViewById(id);
            if (v != null) {
                viewCache.put(key, v);
            }
        }
        return v;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair refreshes the plan; any other result goes only to
        // super.
        if (requestCode == 911 && resultCode == 912) {
            FastingPlanView view = (FastingPlanView) findCachedView(R.id.view_fasting_plan);
            view.clearSelection();

            refreshPlanView();

            // From here on, PlanChangedEvent no longer rebuilds the plan from PlanFactory.
            planChanged = true;  // 标记已修改
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The start button (MainActionListener kind 2): starts the plan at its set start time. */
    public final void onStartClick() {
        // Starts with the plan's current periods and config.startTime.
        AdLauncher.Companion.getInstance().show(this, planState.periods, false, planState.config.startTime);
    }

    /** The plan type of the page (for the meal-pattern popup, ClickDispatcher2 kind 2). */
    public final FastingPlanType getPlanType() {
        return getFastingPlanType();
    }

    public final FastingPlanType getFastingPlanType() {
        return (FastingPlanType) planTypeLazy.getValue();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanChangedEvent event) {
        FastingPlanView fastingPlanView = (FastingPlanView) findCachedView(R.id.view_fasting_plan);
        fastingPlanView.clearSelection();
        if (planChanged) {
            fastingPlanView.layoutMealIcons();
        } else {
            planState = PlanFactory.create(
                    this,
                    getFastingPlanType(),
                    planState.config.mode
            );
            fastingPlanView.setPlanData(
                    DisplayMode.PREVIEW,
                    planState.periods
            );
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        FastingPlanView fastingPlanView = (FastingPlanView) findCachedView(R.id.view_fasting_plan);
        fastingPlanView.clearSelection();
        planState = PlanFactory.create(
                this,
                getFastingPlanType(),
                planState.config.mode
        );
        fastingPlanView.setPlanData(
                DisplayMode.PREVIEW,
                planState.periods
        );
    }

    public static final class Launcher {
        /**
         * Looks up the type's switch-map index to choose the starting mode. For example, index 44
         * gives SKIP_LUNCH, 41, 42, 43 and 45 give ONE_MEAL, 46 gives SKIP_BREAKFAST and 38 gives
         * SKIP_DINNER; any other index falls back to DEFAULT.
         */
        public static void startForType(
                priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity.Launcher launcher,
                Activity activity,
                FastingPlanType type,
                int requestCode
        ) {

            // Index taken from the FastingPlanType switch map
            int index = PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[type.ordinal()];
            FastingDefaults mode;
            switch (index) {
                case 41:
                case 42:
                case 43:
                case 45:
                    mode = FastingDefaults.ONE_MEAL;
                    break;

                case 44:
                    mode = FastingDefaults.SKIP_LUNCH;
                    break;

                case 46:
                    mode = FastingDefaults.SKIP_BREAKFAST;
                    break;


                case 38:
                    mode = FastingDefaults.SKIP_DINNER;
                    break;

                default:
                    mode = FastingDefaults.DEFAULT;
                    break;
            }

            start(activity, type, requestCode, mode);

        }

        public static void start(
                Activity activity,
                FastingPlanType planType,
                int requestCode,
                FastingDefaults mode
        ) {
            // The type goes in as its name string, which planTypeLazy maps back with valueOf, and
            // the mode as a Serializable, which modeLazy casts back.
            Intent intent = new Intent(activity, MonthPlanDetailWeeklyActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), planType.name());
            intent.putExtra(ActivityHelper.decode("", ""), mode);

            // Started for a result, so the calling activity gets this page's result under
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // Starts the page for [planType] (a month plan's row on the quick-start page); where it was opened from has no effect on the page.
    public static void start(Activity activity, FastingPlanType planType, int requestCode, app.model.ExploreType from) {
        Launcher.startForType(LAUNCHER, activity, planType, requestCode);
    }

    static {
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        LAUNCHER = new Launcher();
    }
}
