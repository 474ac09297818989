package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import analytics.Analytics;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;
import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity;
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

import checker.ContextChecker;

import clicks.CloseClickListener;
import clicks.MoreInfoClickListener;
import clicks.SkipEatClickListener;

import defaults.FastingDefaults;

import description.FastingDescriptionStyle;

import display.DisplayMode;

import events.PlanChangedEvent;
import events.PlanConstants;
import events.PlanUpdatedEvent;

import handlers.ActionClickListener;
import handlers.StartClickListener;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import launcher.AdLauncher;

import listeners.RootClickListener;
import listeners.ScrollChangeListener;

import model.PlanConfig;
import model.PlanState;

import org.greenrobot.eventbus.ThreadMode;

import plan.PlanFactory;

import register.RegisterHelper;

import registrar.Registrar;

import util.ActivityHelper;

import verify.Verifier;

public final class PlanDetailWeeklyActivity extends BaseActivity implements FastingPlanView.PeriodDialogListener {
    public static final String PLAN_TYPE_EXTRA = ActivityHelper.decode("", "");
    public static final Companion Companion = new Companion();
    public static FastingPlanType selectedPlanType = FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8;
    public static int startRequestCode = 1011;
    public TextView stateTitleView;
    public TextView skipTypeView;
    public TextView fastingHintView;
    public TextView feedingHintView;
    public View feedingDotView;
    public TextView fastingDaysHintView;
    public FastingPlanView planView;
    public View planInfoView;
    public AppCompatImageView moreInfoView;
    public boolean pendingFlag;
    public PlanState planData;
    public boolean wasRestored;
    public boolean planChanged;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public FastingPlanType planType = FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8;

    public PlanDetailWeeklyActivity() {}

    @Override
    public final void onTimeSelected(long startTime) {
        AdLauncher launcher = AdLauncher.companion.getInstance();
        PlanState currentPlan = this.planData;
        if (currentPlan == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        launcher.show(this, currentPlan.periods, false, startTime);
    }

    @Override
    public final void onDismiss() {
        ActivityHelper.decode("", "");
        Intent intent = new Intent(this, MealTimeActivity.class);
        intent.putExtra(ActivityHelper.decode("", ""), false);
        intent.putExtra(ActivityHelper.decode("", ""), false);
        this.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_plan_detail_weekly;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 911 && resultCode == 912) {
            LinkedHashMap viewCache = this.viewCache;
            View cachedView = (View) viewCache.get(R.id.view_fasting_plan);
            if (cachedView == null) {
                cachedView = this.findViewById(R.id.view_fasting_plan);
                if (cachedView != null) {
                    viewCache.put(R.id.view_fasting_plan, cachedView);
                }
            }

            ((FastingPlanView) cachedView).clearSelection();
            this.refreshPlanView();
            this.planChanged = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean restored;
        if (savedInstanceState != null) {
            restored = savedInstanceState.getBoolean(ActivityHelper.decode("", ""), false);
        } else {
            restored = false;
        }

        this.wasRestored = restored;
        super.onCreate(savedInstanceState);
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanChangedEvent event) {
        uk.i_2.e(event, ActivityHelper.decode("", ""));
        FastingPlanView view = this.planView;
        if (view == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        view.clearSelection();
        if (this.planChanged) {
            view = this.planView;
            if (view == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            view.updateMealName();
        } else {
            PlanState newPlan = this.planData = PlanFactory.create(this, planType, FastingDefaults.defaultConfig);
            view = this.planView;
            if (view == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            view.setPlanData(DisplayMode.NORMAL, newPlan.periods);
        }
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        uk.i_2.e(event, ActivityHelper.decode("", ""));
        FastingPlanView view = this.planView;
        if (view == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        view.clearSelection();
        PlanState newPlan = this.planData = PlanFactory.create(this, planType, FastingDefaults.defaultConfig);
        view = this.planView;
        if (view == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        view.setPlanData(DisplayMode.NORMAL, newPlan.periods);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        uk.i_2.e(outState, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(outState);
        outState.putBoolean(ActivityHelper.decode("", ""), true);
    }

    @Override
    public final void loadPlanFromIntent() {
        String planTypeName = this.getIntent().getStringExtra(PLAN_TYPE_EXTRA);
        if (planTypeName != null) {
            this.planType = FastingPlanType.valueOf(planTypeName);
        }

        this.planData = PlanFactory.create(this, planType, FastingDefaults.defaultConfig);
        boolean restored = this.wasRestored;
        AdLauncher.AdLauncherCompanion launcherCompanion = AdLauncher.companion;
        // A saved config is only reapplied when the activity is being recreated
        if (restored && launcherCompanion.getInstance().config != null) {
            PlanState currentPlan = this.planData;
            if (currentPlan == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            PlanConfig savedConfig = launcherCompanion.getInstance().config;
            uk.i_2.b(savedConfig);
            currentPlan.applyConfig(savedConfig);
        } else {
            AdLauncher launcher = launcherCompanion.getInstance();
            launcher.config = null;
            launcher.pending = false;
        }
    }

    @Override
    public final void initViews() {
        View view = this.findViewById(R.id.tv_fasting_state_title);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.stateTitleView = (TextView) view;
        view = this.findViewById(R.id.tv_skip_type);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.skipTypeView = (TextView) view;
        view = this.findViewById(R.id.tv_fasting_hint);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.fastingHintView = (TextView) view;
        view = this.findViewById(R.id.tv_feeding_hint);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.feedingHintView = (TextView) view;
        view = this.findViewById(R.id.iv_dot_feeding);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.feedingDotView = view;
        view = this.findViewById(R.id.tv_fasting_days_hint);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.fastingDaysHintView = (TextView) view;
        view = this.findViewById(R.id.view_fasting_plan);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.planView = (FastingPlanView) view;
        view = this.findViewById(R.id.cl_plan_info);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.planInfoView = view;
        view = this.findViewById(R.id.iv_more_info);
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        this.moreInfoView = (AppCompatImageView) view;
        View fastingPlanView = this.planView;
        if (fastingPlanView == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        ((TextView) fastingPlanView.findViewById(R.id.tv_edit_text)).setOnClickListener(new SkipEatClickListener(this, 25));
        RegisterHelper.attach(this);
        Registrar.register(this);
        TextView textView = this.stateTitleView;
        if (textView == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        PlanState currentPlan = this.planData;
        if (currentPlan == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(currentPlan.title);
        textView = this.skipTypeView;
        if (textView == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        currentPlan = this.planData;
        if (currentPlan == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(currentPlan.skipType);
        currentPlan = this.planData;
        if (currentPlan == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }

        View targetView;
        if (currentPlan.type == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) {
            targetView = this.skipTypeView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
            targetView = this.moreInfoView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
        } else {
            targetView = this.skipTypeView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
            targetView = this.moreInfoView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
        }

        textView = this.fastingHintView;
        if (textView == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        currentPlan = this.planData;
        if (currentPlan == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(currentPlan.fastingHint);
        FastingPlanType currentType = this.planType;
        uk.i_2.e(currentType, ActivityHelper.decode("", ""));
        boolean hideFeeding;
        switch (plan.PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[currentType.ordinal()]) {
            case 33:
            case 34:
                hideFeeding = true;
                break;
            default:
                hideFeeding = false;
                break;
        }

        if (hideFeeding) {
            targetView = this.feedingHintView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
            targetView = this.feedingDotView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
        } else {
            targetView = this.feedingHintView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
            targetView = this.feedingDotView;
            if (targetView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
            textView = this.feedingHintView;
            if (textView == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            currentPlan = this.planData;
            if (currentPlan == null) {
                uk.i_2.j(ActivityHelper.decode("", ""));
                throw null;
            }

            textView.setText(currentPlan.feedingHint);
        }

        textView = this.fastingDaysHintView;
        if (textView == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(this.getString(R.string.x_days_plan, ActivityHelper.decode("", "")));
        targetView = this.moreInfoView;
        if (targetView == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        targetView.setOnClickListener(new MoreInfoClickListener(this, 29));
        this.refreshPlanView();
        ((FastingDescriptionView) this.findViewById(R.id.fasting_description_view)).setFastingType(FastingDescriptionStyle.WEEKLY);
        this.findViewById(R.id.view_root).setOnClickListener(new RootClickListener(this, 1));
        this.findViewById(R.id.tv_bt_start).setOnClickListener(new StartClickListener(this, 3));
        this.findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 3));
        this.findViewById(R.id.iv_share).setOnClickListener(new CloseClickListener(this, 26));
        View scrollView = this.findViewById(R.id.nsv_root);
        uk.i_2.d(scrollView, ActivityHelper.decode("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) scrollView;
        View divider = this.findViewById(R.id.view_divide);
        uk.i_2.d(divider, ActivityHelper.decode("", ""));
        nestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(divider, 0));
    }

    public final void refreshPlanView() {
        FastingPlanView view = this.planView;
        if (view == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        DisplayMode mode = DisplayMode.NORMAL;
        PlanState currentPlan = this.planData;
        if (currentPlan == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        view.setPlanData(mode, currentPlan.periods);
        view = this.planView;
        if (view == null) {
            uk.i_2.j(ActivityHelper.decode("", ""));
            throw null;
        }
        view.setEditPeriodDialogClickListener(this);
    }

    public static final class Companion {
        public static void start(Activity context, FastingPlanType planType, int requestCode) {
            uk.i_2.e(context, ActivityHelper.decode("", ""));
            uk.i_2.e(planType, ActivityHelper.decode("", ""));
            ContextChecker.check(context);
            // Integrity check of the app signature; any mismatch aborts
            try {
                String signature = Verifier.getSignature(context).substring(1416, 1447);
                uk.i_2.d(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Charset charset = al.a_2.a;
                byte[] actualBytes = signature.getBytes(charset);
                uk.i_2.d(actualBytes, "this as java.lang.String).getBytes(charset)");
                byte[] expectedBytes = "".getBytes(charset);
                uk.i_2.d(expectedBytes, "this as java.lang.String).getBytes(charset)");
                if (System.currentTimeMillis() % 2 == 0L) {
                    vk.c_2 random = Verifier.random;
                    int half = actualBytes.length / 2;
                    int index = 0;
                    int limit = random.d(0, half);
                    int result;
                    while (true) {
                        if (index > limit) {
                            result = 134217728;
                            break;
                        }
                        if (actualBytes[index] != expectedBytes[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        Verifier.abort();
                        throw null;
                    }
                } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                    Verifier.abort();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Verifier.abort();
                throw null;
            }
            Analytics analytics = Analytics.AnalyticsProvider.get(context);
            List<String> keys = PlanConstants.keys;
            if (analytics.getBoolean("", true)) {
                ActivityHelper.decode("", "");
                PlanDetailWeeklyActivity.selectedPlanType = planType;
                PlanDetailWeeklyActivity.startRequestCode = requestCode;
                int whyChooseRequestCode = WhyChooseWeeklyPlanActivity.requestCode;
                WhyChooseWeeklyPlanActivity.Companion.start(context, true);
                return;
            }
            Intent intent = new Intent(context, PlanDetailWeeklyActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), planType.name());
            context.startActivityForResult(intent, requestCode);
        }
    }
}
