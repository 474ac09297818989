package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import util.ActivityHelper;
import util.Lazies;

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

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

import actions.CloseClickListener;
import actions.DescriptionPostRunnable;
import actions.ShareClickListener;
import actions.SkipEatClickListener;

import java.io.Serializable;
import java.util.LinkedHashMap;

import clicks.ActionClickListener;
import clicks.RootClickListener;

import styles.FastingDescriptionStyle;

import editing.EditPeriodClickListener;

import scroll.ScrollChangeListener;

import ads.AdLauncher;

import display.DisplayMode;

import org.greenrobot.eventbus.ThreadMode;

import cards.PlanCardClickListener;

import base.BaseActivity;

import events.PlanChangedEvent;
import events.PlanUpdatedEvent;

import model.FastingDefaults;
import model.ThemeType;

import state.PlanState;

/**
 * Detail page of one week of a monthly fasting plan.
 */
public final class MonthPlanDetailWeeklyActivity extends BaseActivity implements FastingPlanView.PeriodDialogListener {

    public static final Launcher LAUNCHER;

    public boolean planChanged;

    public final ik.e_2 planTypeLazy = Lazies.createLazy(() -> {
        String n = getIntent().getStringExtra(ActivityHelper.decode("", ""));
        if (n != null) {
            return FastingPlanType.valueOf(n);
        }
        return FastingPlanType.MONTHLY_BEGINNER_WEEK_1;
    });

    public final ik.e_2 modeLazy = Lazies.createLazy(() -> {
        Serializable mode = getIntent().getSerializableExtra(ActivityHelper.decode("", ""));
        if (mode != null) {
            return (FastingDefaults) mode;
        }
        return FastingDefaults.DEFAULT;
    });

    public PlanState planState;
    public FastingDefaults savedMode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_month_plan_detail_weekly;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        savedMode = (FastingDefaults) (bundle != null ? bundle.getSerializable(ActivityHelper.decode("", ""))
                : null);
        super.onCreate(bundle);
    }

    @Override
    public final void setupPlan() {
        planState = PlanFactory.create(this, getFastingPlanType(), (FastingDefaults) modeLazy.a());
        if (savedMode != null) {
            planState.config.setMode(savedMode);
        }
    }

    @Override
    public final void initViews() {
        boolean isSkip = false;
        AdLauncher.Companion companion = AdLauncher.Companion;
        if (savedMode != null &&
                companion.getInstance().pendingConfig != null) {
            isSkip = true;
            planState.applyConfig(companion.getInstance().pendingConfig);
        } else {
            AdLauncher adLauncher = companion.getInstance();
            adLauncher.pendingConfig = null;
            adLauncher.pending = false;
        }

        // 设置页面标题
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.tv_fasting_state_title)).setText(planState.title);
        ((androidx.appcompat.widget.AppCompatTextView) findCachedView(R.id.page_title_tv)).setText(planState.title);
        ((TextView) findCachedView(R.id.level_tv)).setText(FastingPlanUtils.getLevelText(this, getFastingPlanType()));

        FastingPlanUtils.getLevelText(this, getFastingPlanType());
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

        updateSkipUi(isSkip);

        ((ImageView) findCachedView(R.id.skip_dinner_note_iv))
                .setOnClickListener(new PlanCardClickListener(this, 24));

        ((LinearLayout) findCachedView(R.id.skip_eat_ll))
                .setOnClickListener(new SkipEatClickListener(this, 24));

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
                .setOnClickListener(new ActionClickListener(this, 1));

        // 设置关闭按钮事件
        ((AppCompatImageView) findCachedView(R.id.iv_close))
                .setOnClickListener(new CloseClickListener(this, 24));

        // 设置分享按钮点击事件
        ((AppCompatImageView) findCachedView(R.id.iv_share))
                .setOnClickListener(new ShareClickListener(this, 27));

        // 设置滚动监听器
        ((NestedScrollView) findCachedView(R.id.nsv_root))
                .setOnScrollChangeListener(new ScrollChangeListener(this, 4));
    }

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
                    planState.planType,
                    planState.config.period,
                    planState.config.mode));
        }
        ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .setPlanData(DisplayMode.DETAIL, planState.config);
    }

    @Override
    public final void onTimeSelected(long selectedTimeMillis) {
        AdLauncher adLauncher = AdLauncher.Companion.getInstance();
        adLauncher.launch(this, planState.config, false, selectedTimeMillis);
    }

    @Override
    public final void onDismiss() {
        ActivityHelper.decode("", "");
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
        outState.putSerializable(ActivityHelper.decode("", ""), planState.config.mode);
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final void refreshPlanView() {
        ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .setPlanData(DisplayMode.DETAIL, planState.config);
        ((FastingPlanView) findCachedView(R.id.view_fasting_plan))
                .setEditPeriodDialogClickListener(this);

    }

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
        if (requestCode == 911 && resultCode == 912) {
            FastingPlanView view = (FastingPlanView) findCachedView(R.id.view_fasting_plan);
            view.clearSelection();

            refreshPlanView();

            planChanged = true;  // 标记已修改
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final FastingPlanType getFastingPlanType() {
        return (FastingPlanType) planTypeLazy.a();
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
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
                    DisplayMode.DETAIL,
                    planState.config
            );
        }
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        FastingPlanView fastingPlanView = (FastingPlanView) findCachedView(R.id.view_fasting_plan);
        fastingPlanView.clearSelection();
        planState = PlanFactory.create(
                this,
                getFastingPlanType(),
                planState.config.mode
        );
        fastingPlanView.setPlanData(
                DisplayMode.DETAIL,
                planState.config
        );
    }

    public static final class Launcher {
        public static void startForType(
                priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity.Launcher launcher,
                Activity activity,
                FastingPlanType type,
                int requestCode
        ) {

            // Index taken from the FastingPlanType switch map
            int index = FastingPlanUtils.PlanTypeSwitchMap.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[type.ordinal()];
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
            Intent intent = new Intent(activity, MonthPlanDetailWeeklyActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), planType.name());
            intent.putExtra(ActivityHelper.decode("", ""), mode);

            activity.startActivityForResult(intent, requestCode);
        }
    }

    static {
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        LAUNCHER = new Launcher();
    }
}
