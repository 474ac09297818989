/*
 * Runs one step of the onboarding guide, where the user turns any of seven goals on or off and the
 * choice is kept in selectedGoals. readIntent sets mode from the launch intent and initView
 * branches on it, so readIntent has to run first. In mode 1 the screen logs guide analytics, goes
 * back to GuideIntroActivity, and goes forward to XGuideFastingFamiliarityActivity through
 * openFamiliarityPage. In mode 2 it only edits the stored goals and saves them when its close
 * button is tapped. initView also seeds the selection from AppPrefs, starts several preloads, and
 * launches a background DataLoader load.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import kotlin.ResultKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.Analytics;
import analytics.AssetLoader;
import analytics.EventReporter;
import analytics.PageLoader;
import analytics.PageTracker;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.repository.AppPrefs;
import data.DataLoader;
import data.UserPrefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics.GuideEventLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.GuideGoal;

import analytics.GuideStepLogger;

import strutil.StringUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.text.Strings;

import theme.ColorResolver;

import kotlin.LazyKt;

import s4.ViewUtils;

/**
 * Every goal tap passes through toggleGoal, which restyles all seven goal views from
 * selectedGoals, so the views never hold selection state of their own.
 */
public final class XGuideGoalActivity extends BaseActivity {

    /**
     * readIntent looks up the mode under this key and falls back to 1 when the extra is missing.
     */
    public static final String EXTRA_SOURCE = Strings.decode("", "");
    public static final Launcher launcher = new Launcher();

    /**
     * All seven views stay null until initView binds them, so calling refreshGoalViews or
     * updateGoalStyle before initView throws a NullPointerException in setTextColor.
     */
    public TextView loseWeightView, lookBetterView, energeticView, mentalClarityView, immuneView, healthView, detoxView;

    public TextView nextButton;
    /**
     * 2 means the edit-and-close flow. Every other value takes the guide branches in navigateBack
     * and for the next button, but the show events are logged only for exactly 1. For example,
     * mode 3 logs no show event yet still navigates back to the intro.
     */
    public int mode = 1;


    /**
     * The lookup runs on the first getValue call in initView and its result is cached. If that
     * first access came before the layout was inflated, findViewById would return null and that
     * null would be cached too.
     */
    public final Lazy topView = LazyKt.lazy(
            new Function0() {
                @Override
                public final Object invoke() {
                    Object topView = findViewById(priritix.zero.fastingtracker.weightloss.R.id.guide_top_view);
                    return (XGuideTopView) topView;
                }
            }
    );

    /**
     * Goals are kept in the order they were added, and toggleGoal adds a goal only when it is
     * absent. ArrayList.remove(Object) drops only the first match, so if the stored goals held
     * LOSE_WEIGHT twice, one tap would leave it selected.
     */
    public final ArrayList<GuideGoal> selectedGoals = new ArrayList<>();

    public XGuideGoalActivity() {
        super();
        new LinkedHashMap();
        LazyKt.lazy(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        Object parentCl = findViewById(priritix.zero.fastingtracker.weightloss.R.id.parent_cl);
                        return (ConstraintLayout) parentCl;
                    }
                }
        );
    }

    /**
     * Used by both the skip and the next actions in guide mode, so skipping also saves whatever
     * goals are selected at that moment. finish() runs after startActivity so that pressing back
     * on the next page does not return here.
     */
    public static final void openFamiliarityPage(XGuideGoalActivity activity) {
        GuideEventLogger.log(activity);
        GuideStepLogger.log(activity);
        AppPrefs.Companion.getInstance(activity).saveGoals(activity, activity.selectedGoals);
        Strings.decode("", "");
        Intent intent = new Intent((Context) activity, XGuideFastingFamiliarityActivity.class);
        activity.startActivity(intent);
        Strings.decode("", "");
        activity.finish();
    }

    /**
     * In mode 2 the activity finishes without saving, so toggles made since opening are discarded;
     * only the close button saves. Any other mode logs the back step, reopens the intro page and
     * finishes. overridePendingTransition(0, 0) suppresses the transition animation.
     */
    public final void navigateBack() {
        if (mode == 2) {
            finish();
        } else {
            Analytics.Companion.logGuideBack(this, Strings.decode("", ""));
            Analytics.Companion.logGuideBackStep(this, Strings.decode("", ""));
            Strings.decode("", "");
            Intent intent = new Intent(this, GuideIntroActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Toggling works by membership: a second tap on the same goal removes it. All views are then
     * restyled, not just the one tapped.
     */
    public final void toggleGoal(GuideGoal goal) {
        ArrayList<GuideGoal> selected = selectedGoals;
        if (selected.contains(goal)) {
            selected.remove(goal);
        } else {
            selected.add(goal);
        }
        refreshGoalViews();
    }

    /**
     * A selected goal gets a parsed colour and the selected circle drawable. An unselected one
     * picks its text colour and background from the theme index: 0 gives the light resources, 1
     * gives white text with the dark drawable, and any other index throws
     * NoWhenBranchMatchedException. The theme index is computed twice, once for the text colour
     * and once for the background.
     */
    public final void updateGoalStyle(GuideGoal goal, TextView view) {
        if (selectedGoals.contains(goal)) {
            String Color2 = Strings.decode("", "");
            view.setTextColor(Color.parseColor(Color2));
            view.setBackgroundResource(priritix.zero.fastingtracker.weightloss.R.drawable.shape_bg_guide_goal_circle_selected);
        } else {
            Resources resources = this.getResources();
            int themeIndex = ColorResolver.themeIndex("", "", themeType);
            int textColorRes = 0;

            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                textColorRes = priritix.zero.fastingtracker.weightloss.R.color.white;
            } else {
                textColorRes = priritix.zero.fastingtracker.weightloss.R.color.light_theme_textColorPrimary;
            }
            view.setTextColor(resources.getColor(textColorRes));
            int backgroundThemeIndex = ColorResolver.themeIndex("", "", themeType);
            int backgroundRes;
            if (backgroundThemeIndex != 0) {
                if (backgroundThemeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                backgroundRes = priritix.zero.fastingtracker.weightloss.R.drawable.shape_bg_guide_goal_circle_unselected_dark;
            } else {
                backgroundRes = priritix.zero.fastingtracker.weightloss.R.drawable.shape_bg_guide_goal_circle_unselected_light;
            }
            view.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Each goal is paired with its view by hand. A new GuideGoal constant needs its own view,
     * click listener and line here, or it will never be shown as selected.
     */
    public final void refreshGoalViews() {
        GuideGoal goal = GuideGoal.LOSE_WEIGHT;
        TextView tvGoalLoseWeight = loseWeightView;
        updateGoalStyle(goal, tvGoalLoseWeight);
        goal = GuideGoal.LOOK_BETTER;
        TextView tvGoalLookBetter = lookBetterView;
        updateGoalStyle(goal, tvGoalLookBetter);
        goal = GuideGoal.MORE_ENERGETIC;
        TextView tvGoalMoreEnergetic = energeticView;
        updateGoalStyle(goal, tvGoalMoreEnergetic);
        goal = GuideGoal.IMPROVE_MENTAL_CLARITY;
        TextView tvGoalImproveMentalClarity = mentalClarityView;
        updateGoalStyle(goal, tvGoalImproveMentalClarity);
        goal = GuideGoal.IMPROVE_IMMUNE_SYSTEM;
        TextView tvGoalImproveImmuneSystem = immuneView;
        updateGoalStyle(goal, tvGoalImproveImmuneSystem);
        goal = GuideGoal.IMPROVE_HEALTH;
        TextView tvGoalImproveHealth = healthView;
        updateGoalStyle(goal, tvGoalImproveHealth);
        goal = GuideGoal.DETOX_AND_CLEANSE;
        TextView tvGoalDetoxAndCleanse = detoxView;
        updateGoalStyle(goal, tvGoalDetoxAndCleanse);
    }

    /**
     * System back and the top bar's back action share navigateBack, so both follow the same mode
     * rules.
     */
    @Override
    public final void onBackPressed() {
        navigateBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        // This layout must define every id that initView looks up. A missing id gives a null view
        // and a crash on the first setOnClickListener or cast use.
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_x_guide_goal;

    }


    @Override
    public final void readIntent() {
        mode = getIntent().getIntExtra(EXTRA_SOURCE, 1);
    }


    /**
     * Runs in a fixed order: optional show logging, binding views, wiring listeners, seeding the
     * stored goals, mode-specific setup, a first refresh, then the preloads and the background
     * load.
     */
    @Override
    public final void initView() {
        if (mode == 1) {
            Analytics.Companion.logGuideShow(this, Strings.decode("", ""));
            Analytics.Companion.logGuideShowStep(this, Strings.decode("", ""));
            Analytics.Companion.logGuideShowTotal(this, Strings.decode("", ""));
        }
        View tvGoalLoseWeight = findViewById(R.id.tv_goal_lose_weight);

        loseWeightView = (TextView) tvGoalLoseWeight;

        View tvGoalLookBetter = findViewById(R.id.tv_goal_look_better);

        lookBetterView = (TextView) tvGoalLookBetter;
        View tvGoalImproveImmuneSystem = findViewById(R.id.tv_goal_improve_immune_system);

        immuneView = (TextView) tvGoalImproveImmuneSystem;
        View tvGoalDetoxAndCleanse = findViewById(R.id.tv_goal_detox_and_cleanse);

        detoxView = (TextView) tvGoalDetoxAndCleanse;
        View tvGoalMoreEnergetic = findViewById(R.id.tv_goal_more_energetic);

        energeticView = (TextView) tvGoalMoreEnergetic;
        View tvGoalImproveHealth = findViewById(R.id.tv_goal_improve_health);

        healthView = (TextView) tvGoalImproveHealth;
        View tvGoalImproveMentalClarity = findViewById(R.id.tv_goal_improve_mental_clarity);

        mentalClarityView = (TextView) tvGoalImproveMentalClarity;
        View tv_bt_next = findViewById(R.id.tv_bt_next);

        nextButton = (TextView) tv_bt_next;
        // Each listener captures a constant goal, so a tap toggles that goal no matter what the
        // view currently shows.
        loseWeightView.setOnClickListener(v -> toggleGoal(GuideGoal.LOSE_WEIGHT));
        lookBetterView.setOnClickListener(v -> toggleGoal(GuideGoal.LOOK_BETTER));
        energeticView.setOnClickListener(v -> toggleGoal(GuideGoal.MORE_ENERGETIC));
        mentalClarityView.setOnClickListener(v -> toggleGoal(GuideGoal.IMPROVE_MENTAL_CLARITY));
        immuneView.setOnClickListener(v -> toggleGoal(GuideGoal.IMPROVE_IMMUNE_SYSTEM));
        healthView.setOnClickListener(v -> toggleGoal(GuideGoal.IMPROVE_HEALTH));
        detoxView.setOnClickListener(v -> toggleGoal(GuideGoal.DETOX_AND_CLEANSE));


        // onProceed is the skip action. It logs the skip and then moves forward exactly as the
        // next button does in guide mode, but without the per-goal reports.
        class TopBarListener implements XGuideTopView.Listener {

            @Override
            public void onBack() {
                XGuideGoalActivity.this.navigateBack();
            }

            @Override
            public void onProceed() {
                String event = Strings.decode("", "");
                XGuideGoalActivity activity = XGuideGoalActivity.this;
                Analytics.Companion.logGuideSkip(activity, event);
                Analytics.Companion.logGuideSkipStep(activity, Strings.decode("", ""));
                XGuideGoalActivity.openFamiliarityPage(activity);
            }
        }


        ((XGuideTopView) topView.getValue()).setListener(new TopBarListener());
        // Seeding happens after the listeners are set but before the refresh at the end, so the
        // first drawing already shows the stored goals. addAll appends, so running initView twice
        // would duplicate entries.
        selectedGoals.addAll(AppPrefs.Companion.getInstance(this).getGoals());
        // Mode 2 reuses the guide layout as an editor. The top bar gets a back icon, the progress
        // view is hidden (INVISIBLE keeps its space), the skip view is removed (GONE frees its
        // space), and the next button becomes a close button. The null checks allow for a top bar
        // that lacks those views.
        if (mode == 2) {
            ((XGuideTopView) topView.getValue()).setCloseResource(priritix.zero.fastingtracker.weightloss.R.drawable.vector_ic_back);
            View progressView = ((XGuideTopView) topView.getValue()).progressView;
            if (progressView != null) {
                progressView.setVisibility(View.INVISIBLE);
            }
            View skipView = ((XGuideTopView) topView.getValue()).findViewById(R.id.tv_skip);
            if (skipView != null) {
                skipView.setVisibility(View.GONE);
            }
            ((TextView) nextButton).setText(getString(R.string.global_close));
            ViewUtils.setOnClick(nextButton, new Function1() {
                @Override
                public final Object invoke(Object o) {
                    // Saving happens only here in mode 2, right before finishing.
                    AppPrefs.Companion prefs = AppPrefs.Companion;
                    XGuideGoalActivity activity = XGuideGoalActivity.this;
                    prefs.getInstance(activity).saveGoals(activity, activity.selectedGoals);
                    activity.finish();
                    return Unit.INSTANCE;
                }
            });
        } else {
            // In guide mode, after the next events are logged, one report is sent for each
            // selected goal whose tracking check passes. The checks run in a fixed order
            // (LOSE_WEIGHT, IMPROVE_HEALTH, MORE_ENERGETIC, IMPROVE_IMMUNE_SYSTEM,
            // IMPROVE_MENTAL_CLARITY, DETOX_AND_CLEANSE, LOOK_BETTER) no matter the order of
            // selection, and then the page moves forward.
            ViewUtils.setOnClick(nextButton, new Function1() {
                @Override
                public final Object invoke(Object o) {
                    String event = Strings.decode("", "");
                    XGuideGoalActivity activity = XGuideGoalActivity.this;
                    Analytics.Companion.logGuideNext(activity, event);
                    Analytics.Companion.logGuideNextStep(activity, Strings.decode("", ""));
                    ArrayList<GuideGoal> goals = activity.selectedGoals;
                    boolean contains = goals.contains(GuideGoal.LOSE_WEIGHT);
                    EventReporter.Companion reporter = EventReporter.Companion;
                    if (contains) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        // Both flags are read from UserPrefs again for every goal, so whether a
                        // later goal is reported depends on the prefs as they stand after the
                        // earlier reports.
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    if (goals.contains(GuideGoal.IMPROVE_HEALTH)) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    if (goals.contains(GuideGoal.MORE_ENERGETIC)) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    if (goals.contains(GuideGoal.IMPROVE_IMMUNE_SYSTEM)) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    if (goals.contains(GuideGoal.IMPROVE_MENTAL_CLARITY)) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    if (goals.contains(GuideGoal.DETOX_AND_CLEANSE)) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    if (goals.contains(GuideGoal.LOOK_BETTER)) {
                        String value = StringUtils.build("", "", "", "", "", "");
                        UserPrefs.Companion userPrefs = UserPrefs.Companion;
                        if (userPrefs.getInstance(activity).isTrackingEnabled() && !userPrefs.getInstance(activity).isTrackingReported()) {
                            reporter.getInstance(activity);
                            EventReporter.report(activity, Strings.decode("", ""), value);
                        }
                    }
                    XGuideGoalActivity.openFamiliarityPage(activity);
                    return Unit.INSTANCE;
                }
            });
        }
        // A refresh is needed here because no toggle has happened yet, and without it the seeded
        // goals would not be shown.
        refreshGoalViews();
        PageLoader.Companion.getInstance(this).preload();
        AssetLoader.Companion.getInstance(this).preload();
        // The tracker is reset before recording, so after this screen opens it holds only this
        // label.
        PageTracker.Companion tracker = PageTracker.companion;
        tracker.getInstance(this).reset();
        String label = Strings.decode("", "");
        tracker.getInstance(this).record(label);

        // Suspend block: label 0 starts the load, label 1 resumes after it finished
        final class PreloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public PreloadJob(Continuation<? super PreloadJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PreloadJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((PreloadJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                // Label 1 is reached only when invokeSuspend is called again after load suspended.
                // Any other label means the state machine was driven wrongly, so it throws.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(Strings.decode("",
                                ""));
                    }
                    // On resume, a failed load result is rethrown here instead of being treated as
                    // completion.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    DataLoader loader = DataLoader.Companion.getInstance();
                    XGuideGoalActivity activity = XGuideGoalActivity.this;
                    Context applicationContext = activity.getApplicationContext();
                    // label must be set before calling load, because if load suspends, its
                    // continuation re-enters invokeSuspend on this same object and has to land in
                    // the resume branch.
                    label = 1;
                    // If load finishes without suspending, the code falls through and returns Unit
                    // immediately.
                    if (loader.load(applicationContext, activity, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The coroutine runs in a new scope on the IO dispatcher that is not stored anywhere, with
        // DEFAULT start, so it is scheduled at once and initView returns without waiting for the
        // load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreloadJob(null));
    }

    /**
     * Builds an explicit intent for this activity, carrying the mode as an int extra, and starts
     * it from the given context.
     */
    public static final class Launcher {
        public static void start(int mode, Context context) {
            Strings.decode("", "");
            Intent intent = new Intent(context, XGuideGoalActivity.class);
            intent.putExtra(Strings.decode("", ""), mode);
            context.startActivity(intent);
        }
    }

}
