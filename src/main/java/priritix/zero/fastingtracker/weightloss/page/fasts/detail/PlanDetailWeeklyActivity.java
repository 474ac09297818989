/*
 * Shows one weekly fasting plan and lets the user adjust its periods before starting it.
 * loadPlanFromIntent builds the PlanState held in planData from the plan type in the launch
 * intent. It reapplies the AdLauncher singleton's saved PlanConfig only on recreation, and
 * otherwise clears that shared config. initViews reads planData to fill the labels, so planData
 * must be set before it runs. The period views and onTimeSelected/onDismiss callbacks go through
 * FastingPlanView, and activity results and event-bus events rebuild or refresh it.
 * Companion.start runs a signature check first, then either opens WhyChooseWeeklyPlanActivity with
 * the request parked in static fields, or starts this page for a result.
 */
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

import app.security.SignatureVerifier;

import clicks.CloseClickListener;
import clicks.MoreInfoClickListener;
import handlers.EditPeriodClickListener;

import config.FastingDefaults;

import k4.FastingDescriptionStyle;

import m4.DisplayMode;

import events.PlanChangedEvent;
import events.PlanConstants;
import app.ui2.PreferenceStore2;
import events.PlanUpdatedEvent;

import app.ui.listeners.DispatchClickListener;
import handlers.StartClickListener;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import ads.AdLauncher;

import app.fasting.handlers.ActionClickListener;
import listeners.ScrollChangeListener;

import model.PlanConfig;
import model.PlanState;

import org.greenrobot.eventbus.ThreadMode;

import plan.PlanFactory;

import startup.StartupCheck;
import launch.LaunchCheck;

import util.ActivityHelper;


/**
 * Registered as FastingPlanView's period-dialog listener in refreshPlanView, so the view calls
 * back into onTimeSelected and onDismiss.
 */
public final class PlanDetailWeeklyActivity extends BaseActivity implements FastingPlanView.PeriodDialogListener {
    public static final String PLAN_TYPE_EXTRA = ActivityHelper.decode("", "");
    public static final Companion Companion = new Companion();
    /**
     * Static, so shared by every instance: Companion.start stores the requested plan type here
     * when it routes through WhyChooseWeeklyPlanActivity instead of opening this page.
     */
    public static FastingPlanType selectedPlanType = FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8;
    /**
     * Set with selectedPlanType on the same routed path. 1011 is also the request code the
     * two-argument start overload passes.
     */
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
    /**
     * Maps a view id to its View, filled lazily by onActivityResult so later lookups skip
     * findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Kept when the intent carries no plan type name. Every PlanFactory.create call here reads it.
     */
    public FastingPlanType planType = FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8;

    public PlanDetailWeeklyActivity() {}

    /** The page's plan (the first commit's PlanFinishAction starts its periods). */
    public final PlanState getCurrentRecord() {
        // Returns the field directly, so this can be null before loadPlanFromIntent runs, while
        // the other readers of planData throw instead.
        return planData;
    }

    /** Where a plan started on this page comes from: the explore plans, as the ad launcher starts them. */
    public final app.model.ExploreType currentPlanType() {
        // A constant: it does not depend on planType or on how the page was opened.
        return app.model.ExploreType.EXPLORE_PLAN;
    }

    @Override
    public final void onTimeSelected(long startTime) {
        // The launcher receives the current plan's periods and the start time the user just
        // picked. A missing planData throws an uninitialized-property error instead of passing
        // null.
        AdLauncher launcher = AdLauncher.Companion.getInstance();
        PlanState currentPlan = this.planData;
        if (currentPlan == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        launcher.show(this, currentPlan.periods, false, startTime);
    }

    @Override
    public final void onDismiss() {
        ActivityHelper.decode("", "");
        // Closing the period dialog opens MealTimeActivity with two boolean extras, both set to
        // false.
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
        // Only this exact request/result pair is handled. Every other result just goes on to the
        // superclass.
        if (requestCode == 911 && resultCode == 912) {
            LinkedHashMap viewCache = this.viewCache;
            // Looks in the id cache first and falls back to findViewById. A found view is cached;
            // a missing one is not.
            View cachedView = (View) viewCache.get(R.id.view_fasting_plan);
            if (cachedView == null) {
                cachedView = this.findViewById(R.id.view_fasting_plan);
                if (cachedView != null) {
                    viewCache.put(R.id.view_fasting_plan, cachedView);
                }
            }

            ((FastingPlanView) cachedView).clearSelection();
            // Pushes planData back into the plan view after clearing its selection.
            this.refreshPlanView();
            // Marks the plan as edited, so a later PlanChangedEvent only renames meals instead of
            // rebuilding the plan from defaults and losing the edit.
            this.planChanged = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean restored;
        if (savedInstanceState != null) {
            // A fresh launch has no bundle and a bundle without the flag reads as false. Only a
            // bundle that onSaveInstanceState filled in comes back true.
            restored = savedInstanceState.getBoolean(ActivityHelper.decode("", ""), false);
        } else {
            restored = false;
        }

        // Stored before super.onCreate, so the flag is ready for any step the base class runs
        // during creation.
        this.wasRestored = restored;
        super.onCreate(savedInstanceState);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanChangedEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
        FastingPlanView view = this.planView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Clears the selection whichever branch follows.
        view.clearSelection();
        // After an edited result, the current plan is kept and only the meal names are refreshed.
        // Otherwise the plan is rebuilt from planType with default settings.
        if (this.planChanged) {
            view = this.planView;
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            view.updateMealName();
        } else {
            // Replaces planData, so any config applied in loadPlanFromIntent is gone from here on.
            PlanState newPlan = this.planData = PlanFactory.create(this, planType, FastingDefaults.DEFAULT);
            view = this.planView;
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            view.setPlanData(DisplayMode.NORMAL, newPlan.periods);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
        FastingPlanView view = this.planView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        view.clearSelection();
        // Unlike the PlanChangedEvent handler, this rebuilds without looking at planChanged, so
        // edits from an activity result are discarded too. planChanged itself stays set.
        PlanState newPlan = this.planData = PlanFactory.create(this, planType, FastingDefaults.DEFAULT);
        view = this.planView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        view.setPlanData(DisplayMode.NORMAL, newPlan.periods);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(outState);
        // Always written as true, so any later recreation from this bundle takes the restored path
        // in onCreate.
        outState.putBoolean(ActivityHelper.decode("", ""), true);
    }

    @Override
    public final void loadPlanFromIntent() {
        String planTypeName = this.getIntent().getStringExtra(PLAN_TYPE_EXTRA);
        // With no extra, the default plan type stays. An unknown name makes valueOf throw
        // IllegalArgumentException.
        if (planTypeName != null) {
            this.planType = FastingPlanType.valueOf(planTypeName);
        }

        // Always starts from the factory defaults for the type; a saved config is layered on
        // afterwards.
        this.planData = PlanFactory.create(this, planType, FastingDefaults.DEFAULT);
        boolean restored = this.wasRestored;
        AdLauncher.Companion launcherCompanion = AdLauncher.Companion;
        // A saved config is only reapplied when the activity is being recreated
        if (restored && launcherCompanion.getInstance().config != null) {
            PlanState currentPlan = this.planData;
            if (currentPlan == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            PlanConfig savedConfig = launcherCompanion.getInstance().config;
            kotlin.jvm.internal.Intrinsics.checkNotNull(savedConfig);
            currentPlan.applyConfig(savedConfig);
        } else {
            // On a fresh start, or when there is no saved config, the singleton's config and
            // pending flag are reset. That way state left by an earlier page does not leak into
            // this one.
            AdLauncher launcher = launcherCompanion.getInstance();
            launcher.config = null;
            launcher.pending = false;
        }
    }

    @Override
    public final void initViews() {
        // Each findViewById result is checked non-null before the cast, so a layout missing one of
        // these ids fails here with a named error.
        View view = this.findViewById(R.id.tv_fasting_state_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.stateTitleView = (TextView) view;
        view = this.findViewById(R.id.tv_skip_type);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.skipTypeView = (TextView) view;
        view = this.findViewById(R.id.tv_fasting_hint);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.fastingHintView = (TextView) view;
        view = this.findViewById(R.id.tv_feeding_hint);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.feedingHintView = (TextView) view;
        view = this.findViewById(R.id.iv_dot_feeding);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.feedingDotView = view;
        view = this.findViewById(R.id.tv_fasting_days_hint);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.fastingDaysHintView = (TextView) view;
        view = this.findViewById(R.id.view_fasting_plan);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.planView = (FastingPlanView) view;
        view = this.findViewById(R.id.cl_plan_info);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.planInfoView = view;
        view = this.findViewById(R.id.iv_more_info);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        this.moreInfoView = (AppCompatImageView) view;
        View fastingPlanView = this.planView;
        if (fastingPlanView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        ((TextView) fastingPlanView.findViewById(R.id.tv_edit_text)).setOnClickListener(new EditPeriodClickListener(this, 0));
        StartupCheck.run(this);
        LaunchCheck.run(this);
        TextView textView = this.stateTitleView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        PlanState currentPlan = this.planData;
        if (currentPlan == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(currentPlan.title);
        textView = this.skipTypeView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        currentPlan = this.planData;
        if (currentPlan == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(currentPlan.skipType);
        currentPlan = this.planData;
        if (currentPlan == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }

        View targetView;
        // For a user-custom weekly plan the skip-type label and the more-info icon are hidden. For
        // every other type both are shown. Visibility 8 is View.GONE and 0 is View.VISIBLE.
        if (currentPlan.type == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) {
            targetView = this.skipTypeView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
            targetView = this.moreInfoView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
        } else {
            targetView = this.skipTypeView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
            targetView = this.moreInfoView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
        }

        textView = this.fastingHintView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        currentPlan = this.planData;
        if (currentPlan == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(currentPlan.fastingHint);
        // Uses planType, not planData.type. The two agree only while planData comes straight from
        // PlanFactory for planType.
        FastingPlanType currentType = this.planType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentType, ActivityHelper.decode("", ""));
        boolean hideFeeding;
        // The plan type's ordinal is mapped through a switch table. Only the two entries that map
        // to 33 and 34 hide the feeding row.
        switch (plan.PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[currentType.ordinal()]) {
            case 33:
            case 34:
                hideFeeding = true;
                break;
            default:
                hideFeeding = false;
                break;
        }

        // Hiding removes both the feeding hint and its dot. Showing restores both and fills the
        // hint from planData.feedingHint, so no text is set while hidden.
        if (hideFeeding) {
            targetView = this.feedingHintView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
            targetView = this.feedingDotView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(8);
        } else {
            targetView = this.feedingHintView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
            targetView = this.feedingDotView;
            if (targetView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            targetView.setVisibility(0);
            textView = this.feedingHintView;
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            currentPlan = this.planData;
            if (currentPlan == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }

            textView.setText(currentPlan.feedingHint);
        }

        textView = this.fastingDaysHintView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // The days label is the x_days_plan string formatted with one argument.
        textView.setText(this.getString(R.string.x_days_plan, ActivityHelper.decode("", "")));
        targetView = this.moreInfoView;
        if (targetView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // The more-info icon gets a listener even for custom plans, where the icon was just
        // hidden.
        targetView.setOnClickListener(new MoreInfoClickListener(this, 29));
        // Binds the periods and registers the dialog listener. It must run after planView is
        // assigned above.
        this.refreshPlanView();
        ((FastingDescriptionView) this.findViewById(R.id.fasting_description_view)).setFastingType(FastingDescriptionStyle.WEEKLY);
        // The root view, start button, close icon and share icon each get their own listener
        // class. The integer passed to each selects its action.
        this.findViewById(R.id.view_root).setOnClickListener(new ActionClickListener(this, 1));
        this.findViewById(R.id.tv_bt_start).setOnClickListener(new StartClickListener(this, 3));
        this.findViewById(R.id.iv_close).setOnClickListener(new DispatchClickListener(this, 1));
        this.findViewById(R.id.iv_share).setOnClickListener(new app.fasting.handlers.MultiActionClickListener(this, 0));
        View scrollView = this.findViewById(R.id.nsv_root);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scrollView, ActivityHelper.decode("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) scrollView;
        View divider = this.findViewById(R.id.view_divide);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divider, ActivityHelper.decode("", ""));
        // The scroll listener receives the divider view, so scrolling the page can change the
        // divider.
        nestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(divider, 0));
    }

    // The back button (ClickDispatcher2 kind 1): leaves the page.
    public final void handleBackClick() {
        finish();
    }

    /**
     * Called from initViews and from onActivityResult. The event handlers set the periods directly
     * and do not re-register the listener.
     */
    public final void refreshPlanView() {
        FastingPlanView view = this.planView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Always NORMAL mode here; no other display mode is used on this page.
        DisplayMode mode = DisplayMode.NORMAL;
        PlanState currentPlan = this.planData;
        if (currentPlan == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        view.setPlanData(mode, currentPlan.periods);
        view = this.planView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Registered after the periods are set, with this activity as the receiver of the dialog
        // callbacks.
        view.setEditPeriodDialogClickListener(this);
    }

    // Starts the page for [planType]; where it was opened from has no effect on the page.
    public static void start(Activity activity, FastingPlanType planType, int requestCode, app.model.ExploreType from) {
        // The from argument is dropped; only the type and request code go on to Companion.start.
        Companion.start(activity, planType, requestCode);
    }

    // Starts the page for [planType] (the explore top-5 page's plan cards).
    public static void start(Activity activity, FastingPlanType planType) {
        // Uses 1011 as the request code, the same value startRequestCode starts with.
        Companion.start(activity, planType, 1011);
    }

    public static final class Companion {
        public static void start(Activity context, FastingPlanType planType, int requestCode) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planType, ActivityHelper.decode("", ""));
            // Runs before the signature check, so it happens even when the check then fails.
            StartupCheck.run(context);
            // Integrity check of the app signature; any mismatch aborts
            try {
                // Compares a fixed 31-character slice of the app signature with the expected text.
                // A signature shorter than 1447 characters makes substring throw, which the catch
                // turns into a failure.
                String signature = SignatureVerifier.getSignature(context).substring(1416, 1447);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actualBytes = signature.getBytes(charset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actualBytes, "this as java.lang.String).getBytes(charset)");
                byte[] expectedBytes = "".getBytes(charset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                // The parity of the current time picks one of two comparisons. Even milliseconds
                // check only a random prefix of the slice; odd ones compare the whole byte arrays
                // with Arrays.equals.
                if (System.currentTimeMillis() % 2 == 0L) {
                    kotlin.random.Random random = SignatureVerifier.random;
                    int half = actualBytes.length / 2;
                    int index = 0;
                    // nextInt(0, half) gives a value from 0 to half minus 1. For 31 one-byte
                    // characters, half is 15, so the loop checks at most bytes 0 through 14.
                    int limit = random.nextInt(0, half);
                    int result;
                    while (true) {
                        if (index > limit) {
                            // Reached only when every byte from index 0 through limit matched.
                            // This value XORed with 0x8000000 is zero, which passes the check
                            // below.
                            result = 134217728;
                            break;
                        }
                        if (actualBytes[index] != expectedBytes[index]) {
                            // Any mismatch yields 16, and 16 XOR 0x8000000 is non-zero, so the
                            // check fails.
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.fail();
                        throw null;
                    }
                } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.fail();
                throw null;
            }
            PreferenceStore2 analytics = PreferenceStore2.getInstance(context);
            List<String> keys = PlanConstants.KEYS;
            // The stored boolean defaults to true when absent. While it is true, the request is
            // parked in the static fields and WhyChooseWeeklyPlanActivity opens instead of this
            // page.
            if (analytics.getBoolean("", true)) {
                ActivityHelper.decode("", "");
                PlanDetailWeeklyActivity.selectedPlanType = planType;
                PlanDetailWeeklyActivity.startRequestCode = requestCode;
                int whyChooseRequestCode = WhyChooseWeeklyPlanActivity.DEFAULT_VALUE;
                WhyChooseWeeklyPlanActivity.startActivity(context, true);
                return;
            }
            Intent intent = new Intent(context, PlanDetailWeeklyActivity.class);
            // The plan type travels as its name() string; valueOf in loadPlanFromIntent is the
            // inverse of name().
            intent.putExtra(ActivityHelper.decode("", ""), planType.name());
            // Started for a result, so the caller's onActivityResult receives the outcome under
            // the given request code.
            context.startActivityForResult(intent, requestCode);
        }
    }
}
