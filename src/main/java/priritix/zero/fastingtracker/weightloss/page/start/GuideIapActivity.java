/*
 * Builds a guide page that turns the user's stored weights, goals, profile and plan ratio into a
 * personal plan summary whose chart labels appear in timed stages. initViews reads everything from
 * the GoalStore instance and picks one of three chart modes from the current and goal weights. It
 * fills the texts through formatWeight, formatWeightDelta and createHighlightSpan, then calls
 * resetChartAnimation, which hides the chart labels and posts AnimationRunnable steps to bring
 * them back. Most view lookups go through _$_findCachedViewById, whose map is shared state for the
 * page. The activity adds itself to ActivityStackManager in registerBus, removes itself in
 * onDestroy and hands back presses to that manager.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import app.model.ThemeType;
import fasting.app.common.lib.data.model.UnitFormatter;
import app.model.WeightUnit;
import fasting.app.common.lib.data.model.UserProfile;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper.ActivityStackManager;
import app.ui2.DateFormatUtils;
import fasting.app.common.lib.util.GradientSpan;
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;
import app.analytics.AnalyticsLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.RevealRunnable;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.util.Log;

public final class GuideIapActivity extends BaseActivity {
    /**
     * Property metadata for the lazily computed isRtl value. It has one entry and is built once in
     * the static initializer.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Empty companion, created once in the static block.
     */
    public static final Companion Companion;
    /**
     * Maps view ids to views found earlier. It stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;
    /**
     * Base delay in milliseconds before the goal weight label animates. Every later chart step and
     * both reveal posts in initViews are offset from it.
     */
    public final long animDelayMs;
    /**
     * Kotlin lazy holder for the right-to-left flag. It is computed on first access through isRtl2
     * and then reused for the life of this instance.
     */
    public final kotlin.Lazy isRtl$delegate;

    static {
        // One slot, matching the single delegated property isRtl.
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideIapActivity.class), "isRtl", "isRtl()Z");
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public GuideIapActivity() {
        // Set to 1800 ms. The other delays add fixed steps to it; for example, the first
        // description row starts at 1800 + 800 + 200 = 2800 ms.
        animDelayMs = 1800L;
        // Lazily resolves whether the current layout direction is right-to-left.
        final class IsRtlInitializer extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
            public IsRtlInitializer() {
                // Arity 0, matching Function0, since the initializer takes no arguments.
                super(0);
            }

            @Override
            public Boolean invoke() {
                // Runs only once, on the first isRtl2 call. The Boolean it returns is the value
                // the lazy holder keeps.
                return LanguageUtils.Companion.isRtl(GuideIapActivity.this);
            }
        }
        // The holder is created in the constructor, but the direction lookup is put off until the
        // value is first read.
        isRtl$delegate = LazyKt.lazy(new IsRtlInitializer());
    }

    public static final class Companion {
        /**
         * Takes only a marker argument and keeps no state.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void registerBus() {
        // Adds this activity to the shared stack manager. onDestroy removes it again, so the two
        // calls must stay paired or the manager would keep a destroyed activity.
        ActivityStackManager.Companion.getInstance().add(this);
    }

    /**
     * Returns the view for id i and calls findViewById only on a cache miss. A missing id is
     * stored as null, and a null result counts as a miss, so that id is searched again on every
     * call.
     */
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup instead of at construction.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A cache miss falls through to the platform lookup, and its result is stored even
            // when it is null.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** Sets the visibility of {@code view} (named {@code name}) and returns the view with id {@code nextId}. */
    private static View setVisibilityAndFind(View view, String name, int visibility, GuideIapActivity activity, int nextId) {
        // Throws Kotlin's null-pointer exception with the given name when the view is null, before
        // setVisibility is reached.
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setVisibility(visibility);
        // Returning the next view lets initViews chain several visibility changes into one
        // expression. Each call shows or hides one view and fetches the next.
        return activity._$_findCachedViewById(nextId);
    }

    @Override
    public int getLayoutId() {
        // Layout resource that holds every id this class looks up.
        return R.layout.activity_guide_iap;
    }

    public final boolean isRtl2() {
        kotlin.Lazy delegate = this.isRtl$delegate;
        KProperty property = delegatedProperties[0];
        // The first call runs the lazy initializer, and later calls return the stored flag.
        return (Boolean) delegate.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes to the stack manager, and super.onBackPressed is not called.
        ActivityStackManager.Companion.getInstance().back(this);
    }

    @Override
    public void onDestroy() {
        // The activity is removed from the manager before super.onDestroy runs teardown.
        ActivityStackManager.Companion.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * Returns a new GradientSpan coloured for the current theme. It highlights the bold phrase of
     * the first-week text and the lost-weight phrase.
     */
    public final GradientSpan createHighlightSpan() {
        GradientSpan span = new GradientSpan(this);
        ThemeType themeType = this.themeType;
        ThemeType themeType2 = ThemeType.DARK;
        // In the dark theme the start and end colours are the same value, so the span shows one
        // colour. Other themes get two different colours.
        int endColor = themeType == themeType2 ? (int) 4280866977L : (int) 4294931796L;
        span.startColor = themeType == themeType2 ? (int) 4280866977L : (int) 4294906643L;
        span.endColor = endColor;
        return span;
    }

    /**
     * Turns a weight difference into a capped whole number followed by ".0". The weight is rounded
     * half up (rounding mode 4) and one is added, with a cap of 4 for kilograms or 8 for pounds.
     * For example, 2.4 kg rounds to 2 and gives "3.0"; 6.7 kg rounds to 7, passes the cap and
     * gives "4.0"; 5.2 lb gives "6.0"; zero gives "1.0".
     */
    public final String formatWeightDelta(boolean isKg, float weight) {
        BigDecimal decimal = new BigDecimal((double) weight);
        // Starts at the kilogram cap, and the pound branch replaces it with 8.
        int value = 4;
        int intValue = decimal.setScale(0, 4).intValue();
        StringBuilder sb;
        if (isKg) {
            sb = new StringBuilder();
            // A rounded 3 kg gives 3 + 1 = 4, the same as any value at or above the cap.
            if (intValue < 4) {
                value = intValue + 1;
            }
        } else {
            sb = new StringBuilder();
            value = 8;
            // With pounds, a rounded 7 gives 8, and a rounded 8 or more keeps the cap of 8.
            if (intValue < 8) {
                value = intValue + 1;
            }
        }
        return sb.append(value).append(".0").toString();
    }

    /**
     * Puts every chart label into its hidden start state and schedules the staged reveal. The
     * labels get alpha 0 and scale 0.3, with two exceptions: the first hook starts at scale 0, and
     * the current-weight label only fades. The current-weight label then fades in at once over 800
     * ms, and AnimationRunnable steps 0 to 6 are posted on their own views. With animDelayMs at
     * 1800, the goal label starts at 1800 ms, row one at 2800 ms, row two at 3500 ms and row three
     * at 4100 ms. Each text and its hook share the same start time.
     */
    public final void resetChartAnimation() {
        // Only alpha is reset here; this label's scale is left as it is.
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "chart_current_weight_tv");
        appCompatTextView.setAlpha(0.0f);
        appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "chart_goal_weight_tv");
        appCompatTextView.setAlpha(0.0f);
        // The goal label shrinks to 0.3 so that AnimationRunnable step 0 can grow it back to 1.0
        // with an overshoot.
        TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_goal_weight_tv");
        textView.setScaleX(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_goal_weight_tv");
        textView.setScaleY(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_one_tv");
        textView.setAlpha(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_one_tv");
        textView.setScaleX(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_one_tv");
        textView.setScaleY(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_one_hook");
        textView.setAlpha(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_one_hook");
        // This hook starts at scale 0 rather than 0.3, so it grows from nothing.
        textView.setScaleX(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_one_hook");
        textView.setScaleY(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_two_tv");
        textView.setAlpha(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_two_tv");
        textView.setScaleX(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_two_tv");
        textView.setScaleY(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_two_hook");
        textView.setAlpha(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_two_hook");
        textView.setScaleX(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_two_hook");
        textView.setScaleY(0.3f);
        // The third row's text and hook use the same start values as row two but get a shorter 600
        // ms animation.
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_three_tv");
        textView.setAlpha(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_three_tv");
        textView.setScaleX(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_three_tv");
        textView.setScaleY(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_three_hook");
        textView.setAlpha(0.0f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_three_hook");
        textView.setScaleX(0.3f);
        textView = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_hook);
        Intrinsics.checkNotNullExpressionValue(textView, "chart_des_three_hook");
        textView.setScaleY(0.3f);
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv)).animate().alpha(1.0f).setDuration(800).start();
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv)).postDelayed(new AnimationRunnable(0, this), this.animDelayMs);
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_tv)).postDelayed(new AnimationRunnable(1, this), ((this.animDelayMs + ((long) 800)) + ((long) 200)));
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_hook)).postDelayed(new AnimationRunnable(2, this), ((this.animDelayMs + ((long) 800)) + ((long) 200)));
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_tv)).postDelayed(new AnimationRunnable(3, this), ((this.animDelayMs + ((long) 800)) + ((long) 900)));
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_hook)).postDelayed(new AnimationRunnable(4, this), ((this.animDelayMs + ((long) 800)) + ((long) 900)));
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_tv)).postDelayed(new AnimationRunnable(5, this), (((this.animDelayMs + ((long) 800)) + ((long) 800)) + ((long) 700)));
        ((AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_hook)).postDelayed(new AnimationRunnable(6, this), (((this.animDelayMs + ((long) 800)) + ((long) 800)) + ((long) 700)));
    }

    /**
     * Formats a weight held in kilograms for the user's unit, with a smaller unit label. Unit
     * ordinal 0 keeps the value and the kg label. Any other ordinal multiplies by 2.2046 and uses
     * the lbs label, so 70 kg becomes 154.322 before UnitFormatter.formatNumber formats it. The
     * label follows the number, or comes first in right-to-left layouts.
     */
    public final SpannableString formatWeight(float weight) {
        // Reads the unit from the GoalStore instance, with its own default when the user has none
        // set.
        WeightUnit unit = GoalStore.Companion.getInstance(this).getUserUnitWithDefault(this);
        String string = getString(unit.ordinal() != 0 ? R.string.lbs : R.string.kg);
        Intrinsics.checkNotNullExpressionValue(string, "when(userUnitWithDefault\u2026g(R.string.lbs)\n        }");
        String number = UnitFormatter.formatNumber(unit.ordinal() != 0 ? weight * 2.2046f : weight);
        String append;
        if (isRtl2()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string);
            stringBuilder.append(' ');
            stringBuilder.append(number);
            append = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(number);
            stringBuilder2.append(' ');
            stringBuilder2.append(string);
            append = stringBuilder2.toString();
        }
        // The span starts at the first occurrence of the label. If the number text were "70", the
        // text "70 kg" would get the span over indices 3 to 5, shrinking "kg" to 48 percent. Flag
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        SpannableString spannableString = new SpannableString(append);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.48f);
        int start = StringsKt.indexOf(spannableString, string, 0, false);
        int start2 = StringsKt.indexOf(spannableString, string, 0, false);
        spannableString.setSpan(relativeSizeSpan, start, string.length() + start2, 17);
        return spannableString;
    }

    /**
     * Fills the page from the GoalStore instance in a fixed order. It covers the analytics and
     * header first, then the chart in one of three modes, the three expected-result rows, the two
     * optional cards and the personal texts. It ends with the click handlers and the delayed
     * reveal of the start layout and bottom view. The chart mode chosen partway through decides
     * whether the later cards show and how long the reveals wait.
     */
    @Override
    public void initViews() {
        ThemeType darkMode = ThemeType.DARK;
        String showEvent = "show_" + "commitment_page";
        if (showEvent == null) {
            Intrinsics.throwJavaNpe("content");
            throw null;
        }
        // The page view is written to Logcat and also reported to AnalyticsLogger under the same
        // category and event name.
        Log.e("event_test", "guide_new_user_flow_android" + " + " + showEvent);
        AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(this), this, "guide_new_user_flow_android",
                "show_" + "commitment_page", null, 0L, 24);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) _$_findCachedViewById(R.id.lottie_view);
        ThemeType themeType = this.themeType;
        if (themeType == null) {
            Intrinsics.throwJavaNpe("themeType");
            throw null;
        }
        // Theme ordinal 0 picks the light line animation and 1 picks the dark one. Any other
        // ordinal throws NoWhenBranchMatchedException, so a new ThemeType value needs a branch
        // here.
        int ordinal = themeType.ordinal();
        String animation;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            animation = "lottie_line_dark.json";
        } else {
            animation = "lottie_line.json";
        }
        lottieAnimationView.setAnimation(animation);
        ImageView lottieImage = (LottieAnimationView) _$_findCachedViewById(R.id.lottie_view);
        Intrinsics.checkNotNullExpressionValue(lottieImage, "lottie_view");
        // A scaleX of -1 mirrors the line animation horizontally in right-to-left layouts.
        lottieImage.setScaleX(isRtl2() ? -1.0f : 1.0f);
        TextView titleDesTv = (AppCompatTextView) _$_findCachedViewById(R.id.title_des_tv);
        Intrinsics.checkNotNullExpressionValue(titleDesTv, "title_des_tv");
        GoalStore.Companion goalStore = GoalStore.Companion;
        // The plan ratio is getRatio() divided by 100 plus 0.5, rounded half up to one decimal.
        // The same expression is used for the plan length, the week count and the second personal
        // text. For example, a ratio of 30 gives 0.8, which keeps this view visible, while 60
        // gives 1.1, which is above 1 and hides it (8 is GONE, 0 is VISIBLE).
        double titleRatio = goalStore.getInstance(this).getRatio() / 100.0f + 0.5;
        titleDesTv.setVisibility(new BigDecimal(titleRatio).setScale(1, 4).floatValue() > 1.0 ? 8 : 0);
        FrameLayout insightCard = (MaterialCardView) _$_findCachedViewById(R.id.insight_cardview);
        Intrinsics.checkNotNullExpressionValue(insightCard, "insight_cardview");
        LanguageUtils.Companion languageUtils = LanguageUtils.Companion;
        // The insight card and the coloured title are set only for English. In other languages the
        // card stays gone and title_tv is left untouched.
        insightCard.setVisibility(languageUtils.isEnglish(this) ? 0 : 8);
        if (languageUtils.isEnglish(this)) {
            String title = getString(R.string.exclusive_plan_has_generated);
            SpannableString titleSpan = new SpannableString(title);
            long titleColor = this.themeType == darkMode ? 4280866977L : 4294906643L;
            // Requires the English string to contain "exclusive". The span covers those nine
            // characters, and a missing word would give an index of -1, which makes setSpan throw.
            titleSpan.setSpan(new ForegroundColorSpan((int) titleColor), StringsKt.indexOf(titleSpan, "exclusive", 0, false),
                    StringsKt.indexOf(titleSpan, "exclusive", 0, false) + 9, 17);
            TextView titleTv = (AppCompatTextView) _$_findCachedViewById(R.id.title_tv);
            Intrinsics.checkNotNullExpressionValue(titleTv, "title_tv");
            titleTv.setText(titleSpan);
        }
        // 0: full chart, 1: weights missing, 2: goal is not below the current weight
        int chartMode;
        // When both weights are present, the choice is between mode 0 and mode 2. If either weight
        // is missing, the else branch sets mode 1.
        if (goalStore.getInstance(this).currentWeight != null && goalStore.getInstance(this).getGoalWeight() != null) {
            Float currentWeight = goalStore.getInstance(this).currentWeight;
            if (currentWeight == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            float currentValue = currentWeight;
            Float goalWeight = goalStore.getInstance(this).getGoalWeight();
            if (goalWeight == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A goal at or above the current weight, such as current 70 and goal 72, leaves no
            // loss to chart. The weight labels, arrow, line animation, chart points and week
            // labels are all hidden and the mode becomes 2. That mode also hides both extra cards
            // and removes the reveal delays, and resetChartAnimation is not called on this path.
            if (currentValue <= goalWeight) {
                ImageView arrowIv = (ImageView) setVisibilityAndFind((AppCompatTextView) _$_findCachedViewById(R.id.change_weight_tv),
                        "change_weight_tv", 8, this, R.id.ic_to_arrow);
                Intrinsics.checkNotNullExpressionValue(arrowIv, "ic_to_arrow");
                arrowIv.setVisibility(8);
                TextView goalWeightTv = (AppCompatTextView) setVisibilityAndFind((AppCompatTextView) _$_findCachedViewById(R.id.current_weight_tv),
                        "current_weight_tv", 8, this, R.id.goal_weight_tv);
                Intrinsics.checkNotNullExpressionValue(goalWeightTv, "goal_weight_tv");
                goalWeightTv.setVisibility(8);
                View lineOneView = _$_findCachedViewById(R.id.one_cardview_line_one_view);
                Intrinsics.checkNotNullExpressionValue(lineOneView, "one_cardview_line_one_view");
                lineOneView.setVisibility(8);
                View lineTwoView = _$_findCachedViewById(R.id.one_cardview_line_two_view);
                Intrinsics.checkNotNullExpressionValue(lineTwoView, "one_cardview_line_two_view");
                lineTwoView.setVisibility(8);
                ImageView lottieView = (LottieAnimationView) _$_findCachedViewById(R.id.lottie_view);
                Intrinsics.checkNotNullExpressionValue(lottieView, "lottie_view");
                lottieView.setVisibility(8);
                View currentPoint = _$_findCachedViewById(R.id.chart_current_weight_point);
                Intrinsics.checkNotNullExpressionValue(currentPoint, "chart_current_weight_point");
                currentPoint.setVisibility(8);
                TextView chartCurrentTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv);
                Intrinsics.checkNotNullExpressionValue(chartCurrentTv, "chart_current_weight_tv");
                chartCurrentTv.setVisibility(8);
                View goalPoint = _$_findCachedViewById(R.id.chart_goal_weight_point);
                Intrinsics.checkNotNullExpressionValue(goalPoint, "chart_goal_weight_point");
                goalPoint.setVisibility(8);
                // The nested calls hide chart_goal_weight_tv and then start_chart_week_tv, and
                // return end_chart_week_tv, which is hidden on the next line.
                TextView endWeekTv = (AppCompatTextView) setVisibilityAndFind((AppCompatTextView) setVisibilityAndFind(
                        (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv),
                        "chart_goal_weight_tv", 8, this, R.id.start_chart_week_tv), "start_chart_week_tv", 8,
                        this, R.id.end_chart_week_tv);
                Intrinsics.checkNotNullExpressionValue(endWeekTv, "end_chart_week_tv");
                endWeekTv.setVisibility(8);
                chartMode = 2;
            } else {
                // Mode 0, with the current weight above the goal: chained helper calls make the
                // change text, arrow and both weight labels visible.
                ImageView arrowIv = (ImageView) setVisibilityAndFind((AppCompatTextView) _$_findCachedViewById(R.id.change_weight_tv),
                        "change_weight_tv", 0, this, R.id.ic_to_arrow);
                Intrinsics.checkNotNullExpressionValue(arrowIv, "ic_to_arrow");
                arrowIv.setVisibility(0);
                // The inner call shows current_weight_tv and returns goal_weight_tv. The outer
                // call shows that view and returns current_weight_tv again, so its text can be set
                // next.
                TextView currentWeightTv = (AppCompatTextView) setVisibilityAndFind((AppCompatTextView) setVisibilityAndFind(
                        (AppCompatTextView) _$_findCachedViewById(R.id.current_weight_tv),
                        "current_weight_tv", 0, this, R.id.goal_weight_tv),
                        "goal_weight_tv", 0, this, R.id.current_weight_tv);
                Intrinsics.checkNotNullExpressionValue(currentWeightTv, "current_weight_tv");
                Float startWeight = goalStore.getInstance(this).currentWeight;
                currentWeightTv.setText(formatWeight(startWeight != null ? startWeight.floatValue() : 0.0f));
                TextView goalWeightTv = (AppCompatTextView) _$_findCachedViewById(R.id.goal_weight_tv);
                Intrinsics.checkNotNullExpressionValue(goalWeightTv, "goal_weight_tv");
                Float targetWeight = goalStore.getInstance(this).getGoalWeight();
                goalWeightTv.setText(formatWeight(targetWeight != null ? targetWeight.floatValue() : 0.0f));
                Calendar calendar = Calendar.getInstance();
                GoalStore planStore = goalStore.getInstance(this);
                double planRatio = goalStore.getInstance(this).getRatio() / 100.0f + 0.5;
                // Field 6 is DAY_OF_YEAR, so the calendar moves forward from today by the plan's
                // day count, giving the plan end date.
                calendar.add(6, planStore.getPlanDays(this, new BigDecimal(planRatio).setScale(1, 4).floatValue()));
                Intrinsics.checkNotNullExpressionValue(calendar, "calendaer");
                TextView endWeekTv;
                String endWeekText;
                // The style of the week labels depends on how far the end date is from today. A
                // different year uses full dates for both labels, and the same year but a
                // different month uses short dates. The same month shows the "before" string and a
                // week count.
                if (!DateFormatUtils.Companion.isSameYear(calendar.getTime(), new Date())) {
                    TextView startWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.start_chart_week_tv);
                    Intrinsics.checkNotNullExpressionValue(startWeekTv, "start_chart_week_tv");
                    DateFormatUtils.Companion dateFormatUtils = DateFormatUtils.Companion;
                    startWeekTv.setText(dateFormatUtils.formatFullDate(new Date().getTime(), languageUtils.getLocale(this), false));
                    endWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.end_chart_week_tv);
                    Intrinsics.checkNotNullExpressionValue(endWeekTv, "end_chart_week_tv");
                    Date time = calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "calendaer.time");
                    endWeekText = dateFormatUtils.formatFullDate(time.getTime(), languageUtils.getLocale(this), false);
                } else if (!DateFormatUtils.Companion.isSameMonth(calendar.getTime(), new Date())) {
                    TextView startWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.start_chart_week_tv);
                    Intrinsics.checkNotNullExpressionValue(startWeekTv, "start_chart_week_tv");
                    DateFormatUtils.Companion dateFormatUtils = DateFormatUtils.Companion;
                    startWeekTv.setText(dateFormatUtils.formatShortDate(new Date().getTime(), languageUtils.getLocale(this), false));
                    endWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.end_chart_week_tv);
                    Intrinsics.checkNotNullExpressionValue(endWeekTv, "end_chart_week_tv");
                    Date time = calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "calendaer.time");
                    endWeekText = dateFormatUtils.formatShortDate(time.getTime(), languageUtils.getLocale(this), false);
                } else {
                    GoalStore weekStore = goalStore.getInstance(this);
                    double weekRatio = goalStore.getInstance(this).getRatio() / 100.0f + 0.5;
                    // The week count is computed from the same rounded plan ratio passed to
                    // getPlanDays above.
                    int weeks = weekStore.getPlanWeeks(this, new BigDecimal(weekRatio).setScale(1, 4).floatValue());
                    TextView startWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.start_chart_week_tv);
                    Intrinsics.checkNotNullExpressionValue(startWeekTv, "start_chart_week_tv");
                    startWeekTv.setText(getString(R.string.before));
                    endWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.end_chart_week_tv);
                    Intrinsics.checkNotNullExpressionValue(endWeekTv, "end_chart_week_tv");
                    // Exactly one week uses the singular string. Any other count, such as 3, is
                    // passed as text to the plural string.
                    endWeekText = weeks == 1 ? getString(R.string.after_1_week, "1")
                            : getString(R.string.after_x_weeks, String.valueOf(weeks));
                }
                endWeekTv.setText(endWeekText);
                TextView chartCurrentTv;
                String chartCurrentText;
                // A chart label shows "--" when its weight is null; otherwise
                // UnitFormatter.formatWeight formats it.
                if (goalStore.getInstance(this).currentWeight == null) {
                    chartCurrentTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv);
                    Intrinsics.checkNotNullExpressionValue(chartCurrentTv, "chart_current_weight_tv");
                    chartCurrentText = "--";
                } else {
                    chartCurrentTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv);
                    Intrinsics.checkNotNullExpressionValue(chartCurrentTv, "chart_current_weight_tv");
                    chartCurrentText = UnitFormatter.formatWeight(goalStore.getInstance(this).currentWeight, this);
                }
                chartCurrentTv.setText(chartCurrentText);
                TextView chartGoalTv;
                String chartGoalText;
                if (goalStore.getInstance(this).getGoalWeight() == null) {
                    chartGoalTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
                    Intrinsics.checkNotNullExpressionValue(chartGoalTv, "chart_goal_weight_tv");
                    chartGoalText = "--";
                } else {
                    chartGoalTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
                    Intrinsics.checkNotNullExpressionValue(chartGoalTv, "chart_goal_weight_tv");
                    chartGoalText = UnitFormatter.formatWeight(goalStore.getInstance(this).getGoalWeight(), this);
                }
                chartGoalTv.setText(chartGoalText);
                TextView changeWeightTv = (AppCompatTextView) _$_findCachedViewById(R.id.change_weight_tv);
                Intrinsics.checkNotNullExpressionValue(changeWeightTv, "change_weight_tv");
                Float goalForChange = goalStore.getInstance(this).getGoalWeight();
                if (goalForChange == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                float goalChangeValue = goalForChange;
                Float currentForChange = goalStore.getInstance(this).currentWeight;
                if (currentForChange == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The difference is taken as an absolute value and shown with a minus sign, before
                // the value in left-to-right layouts and after it in right-to-left. Current 80 and
                // goal 72 give the formatted value of 8 with a leading minus.
                String change = UnitFormatter.formatWeight(Math.abs(goalChangeValue - currentForChange.floatValue()), this);
                StringBuilder changeBuilder;
                if (isRtl2()) {
                    changeBuilder = new StringBuilder();
                    changeBuilder.append(change);
                    changeBuilder.append('-');
                } else {
                    changeBuilder = new StringBuilder();
                    changeBuilder.append('-');
                    changeBuilder.append(change);
                }
                changeWeightTv.setText(changeBuilder.toString());
                // Starts the staged chart reveal for mode 0. Mode 1 calls it too, but mode 2 does
                // not.
                resetChartAnimation();
                chartMode = 0;
            }
        } else {
            // Mode 1, with a weight missing: the numeric labels and arrow are hidden. The week
            // labels show an empty start and a fixed four-week end.
            ImageView arrowIv = (ImageView) setVisibilityAndFind((AppCompatTextView) _$_findCachedViewById(R.id.change_weight_tv),
                    "change_weight_tv", 8, this, R.id.ic_to_arrow);
            Intrinsics.checkNotNullExpressionValue(arrowIv, "ic_to_arrow");
            arrowIv.setVisibility(8);
            TextView startWeekTv = (AppCompatTextView) setVisibilityAndFind((AppCompatTextView) setVisibilityAndFind(
                    (AppCompatTextView) _$_findCachedViewById(R.id.current_weight_tv),
                    "current_weight_tv", 8, this, R.id.goal_weight_tv),
                    "goal_weight_tv", 8, this, R.id.start_chart_week_tv);
            Intrinsics.checkNotNullExpressionValue(startWeekTv, "start_chart_week_tv");
            startWeekTv.setText("");
            TextView endWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.end_chart_week_tv);
            Intrinsics.checkNotNullExpressionValue(endWeekTv, "end_chart_week_tv");
            endWeekTv.setText(getString(R.string.after_x_weeks, "4"));
            TextView chartCurrentTv;
            String chartCurrentText;
            // Each chart label falls back to the "before" or "goal" string when its own weight is
            // missing, so one label can show a number while the other shows text.
            if (goalStore.getInstance(this).currentWeight == null) {
                chartCurrentTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv);
                Intrinsics.checkNotNullExpressionValue(chartCurrentTv, "chart_current_weight_tv");
                chartCurrentText = getString(R.string.before);
            } else {
                chartCurrentTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_current_weight_tv);
                Intrinsics.checkNotNullExpressionValue(chartCurrentTv, "chart_current_weight_tv");
                chartCurrentText = UnitFormatter.formatWeight(goalStore.getInstance(this).currentWeight, this);
            }
            chartCurrentTv.setText(chartCurrentText);
            TextView chartGoalTv;
            String chartGoalText;
            if (goalStore.getInstance(this).getGoalWeight() == null) {
                chartGoalTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
                Intrinsics.checkNotNullExpressionValue(chartGoalTv, "chart_goal_weight_tv");
                chartGoalText = getString(R.string.goal);
            } else {
                chartGoalTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_goal_weight_tv);
                Intrinsics.checkNotNullExpressionValue(chartGoalTv, "chart_goal_weight_tv");
                chartGoalText = UnitFormatter.formatWeight(goalStore.getInstance(this).getGoalWeight(), this);
            }
            chartGoalTv.setText(chartGoalText);
            resetChartAnimation();
            chartMode = 1;
        }
        // Builds one result text for each of seven goal types. Only the lose-weight entry depends
        // on the goal weight.
        GoalType extendLongevity = GoalType.EXTEND_LONGEVITY;
        GoalType otherGoal = GoalType.OTHER_GOAL;
        GoalType rejuvenatesSkin = GoalType.REJUVENATES_THE_SKIN;
        GoalType moreEnergetic = GoalType.MORE_ENERGETIC;
        GoalType detoxAndCleansing = GoalType.DETOX_AND_CLEANSING;
        GoalType getFitter = GoalType.GET_FITTER;
        GoalType loseWeight = GoalType.LOSE_WEIGHT;
        HashMap<GoalType, SpannableString> resultMap = new HashMap<>();
        if (goalStore.getInstance(this).getGoalWeight() == null) {
            String result = getString(R.string.expected_results_1);
            resultMap.put(loseWeight, new SpannableString(result));
        } else {
            // With a goal weight, " : " and the formatted goal are appended. From the goal text to
            // the end, the result is coloured for the theme, enlarged 1.1 times and made bold
            // (StyleSpan 1 is bold).
            String result = getString(R.string.expected_results_1);
            Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.expected_results_1)");
            String goalText = UnitFormatter.formatWeightText(goalStore.getInstance(this).getGoalWeight(), this);
            String resultText = result + " : " + goalText;
            SpannableString resultSpan = new SpannableString(resultText);
            long resultColor;
            if (this.themeType == darkMode) {
                resultColor = 4280866977L;
            } else {
                resultColor = 4294906643L;
            }
            resultSpan.setSpan(new ForegroundColorSpan((int) resultColor), StringsKt.indexOf(resultSpan, goalText, 0, false),
                    resultSpan.length(), 17);
            resultSpan.setSpan(new RelativeSizeSpan(1.1f), StringsKt.indexOf(resultSpan, goalText, 0, false), resultSpan.length(), 17);
            resultSpan.setSpan(new StyleSpan(1), StringsKt.indexOf(resultSpan, goalText, 0, false), resultSpan.length(), 17);
            resultMap.put(loseWeight, resultSpan);
        }
        ArrayList<GoalType> selectedGoals = goalStore.getInstance(this).getGoals();
        boolean hasLoseWeight = false;
        for (GoalType goal : selectedGoals) {
            // Any selected lose-weight goal switches the fitness row to the second results string;
            // otherwise it uses the third.
            if (TextUtils.equals(goal.name(), loseWeight.name())) {
                hasLoseWeight = true;
                break;
            }
        }
        String fitterResult = getString(hasLoseWeight ? R.string.expected_results_2 : R.string.expected_results_3);
        resultMap.put(getFitter, new SpannableString(fitterResult));
        String detoxResult = getString(R.string.expected_results_4);
        resultMap.put(detoxAndCleansing, new SpannableString(detoxResult));
        UserProfile userProfile = goalStore.getInstance(this).getUserProfile();
        SpannableString energyResult;
        // Only profile ordinal 1 gets results string 6. A null profile or any other ordinal gets
        // string 5.
        if (userProfile == null || userProfile.ordinal() != 1) {
            String energyText = getString(R.string.expected_results_5);
            energyResult = new SpannableString(energyText);
        } else {
            String energyText = getString(R.string.expected_results_6);
            energyResult = new SpannableString(energyText);
        }
        resultMap.put(moreEnergetic, energyResult);
        String skinResult = getString(R.string.expected_results_7);
        resultMap.put(rejuvenatesSkin, new SpannableString(skinResult));
        String otherResult = getString(R.string.expected_results_8);
        resultMap.put(otherGoal, new SpannableString(otherResult));
        String longevityResult = getString(R.string.expected_results_9);
        resultMap.put(extendLongevity, new SpannableString(longevityResult));
        // Show up to three results, first for the user's own goals, then in the default order.
        ArrayList<SpannableString> results = new ArrayList<>();
        Iterable<GoalType> userGoals = goalStore.getInstance(this).getGoals();
        ArrayList<GoalType> takenGoals = new ArrayList<>();
        // Each user goal that still has an entry adds its text and removes that entry, so a goal
        // listed twice is shown once. Goals with no entry are skipped, and the loop stops at three
        // texts.
        for (GoalType goal : userGoals) {
            SpannableString text = resultMap.get(goal);
            if (text != null) {
                results.add(text);
                resultMap.remove(goal);
            }
            if (results.size() >= 3) {
                break;
            }
            takenGoals.add(goal);
        }
        // The default order covers all seven keys put into the map, so this pass brings the list
        // to three entries before the indexed reads below. For example, user goals of only
        // MORE_ENERGETIC give the energy text, then the lose-weight text, then the fitness text.
        if (results.size() < 3) {
            Iterable<GoalType> defaultGoals = CollectionsKt.listOf(new GoalType[]{loseWeight, getFitter, detoxAndCleansing, moreEnergetic,
                    rejuvenatesSkin, otherGoal, extendLongevity});
            ArrayList<GoalType> takenDefaultGoals = new ArrayList<>();
            for (GoalType goal : defaultGoals) {
                SpannableString text = resultMap.get(goal);
                if (text != null) {
                    results.add(text);
                    resultMap.remove(goal);
                }
                if (results.size() >= 3) {
                    break;
                }
                takenDefaultGoals.add(goal);
            }
        }
        TextView desOneTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_one_tv);
        Intrinsics.checkNotNullExpressionValue(desOneTv, "chart_des_one_tv");
        // The rows follow list order, so the first result goes on row one, the second on row two
        // and the third on row three.
        desOneTv.setText(results.get(0));
        TextView desTwoTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_two_tv);
        Intrinsics.checkNotNullExpressionValue(desTwoTv, "chart_des_two_tv");
        desTwoTv.setText(results.get(1));
        TextView desThreeTv = (AppCompatTextView) _$_findCachedViewById(R.id.chart_des_three_tv);
        Intrinsics.checkNotNullExpressionValue(desThreeTv, "chart_des_three_tv");
        desThreeTv.setText(results.get(2));
        FrameLayout twoCard = (MaterialCardView) _$_findCachedViewById(R.id.two_cardview);
        Intrinsics.checkNotNullExpressionValue(twoCard, "two_cardview");
        // Mode 2 hides the first-week card, while modes 0 and 1 fill it.
        if (chartMode == 2) {
            twoCard.setVisibility(8);
        } else {
            twoCard.setVisibility(0);
            TextView changesVisibleTv = (AppCompatTextView) _$_findCachedViewById(R.id.changes_visible_tv);
            Intrinsics.checkNotNullExpressionValue(changesVisibleTv, "changes_visible_tv");
            // The string is parsed as HTML, so its markup is rendered as styled text.
            changesVisibleTv.setText(Html.fromHtml(getString(R.string.visible_changes_1_week)));
            TextView changesNumTv = (AppCompatTextView) _$_findCachedViewById(R.id.changes_visible_num_tv);
            Intrinsics.checkNotNullExpressionValue(changesNumTv, "changes_visible_num_tv");
            // Gravity 21 is right plus vertical centre, and 19 is left plus vertical centre.
            changesNumTv.setGravity(isRtl2() ? 21 : 19);
            TextView changesNumTv2 = (AppCompatTextView) _$_findCachedViewById(R.id.changes_visible_num_tv);
            Intrinsics.checkNotNullExpressionValue(changesNumTv2, "changes_visible_num_tv");
            String unit;
            SpannableString numSpan;
            RelativeSizeSpan unitSpan;
            // A unit ordinal other than 0 shows "-3" with the pound label, and ordinal 0 shows
            // "-1.5" with kg. In right-to-left layouts the unit comes first and the minus goes
            // last, giving the unit followed by "3-".
            if (GoalStore.Companion.getInstance(this).getUserUnitWithDefault(this).ordinal() != 0) {
                unit = getString(R.string.lbs);
                Intrinsics.checkNotNullExpressionValue(unit, "getString(R.string.lbs)");
                String numText = (isRtl2() ? new StringBuilder().append(unit).append("3-") : new StringBuilder().append("-3").append(unit)).toString();
                numSpan = new SpannableString(numText);
                unitSpan = new RelativeSizeSpan(0.5f);
            } else {
                unit = getString(R.string.kg);
                Intrinsics.checkNotNullExpressionValue(unit, "getString(R.string.kg)");
                String numText = (isRtl2() ? new StringBuilder().append(unit).append("1.5-") : new StringBuilder().append("-1.5").append(unit)).toString();
                numSpan = new SpannableString(numText);
                unitSpan = new RelativeSizeSpan(0.5f);
            }
            // The unit label is shrunk to half size, starting from its first occurrence in the
            // text.
            int unitStart = StringsKt.indexOf(numSpan, unit, 0, false);
            int unitStart2 = StringsKt.indexOf(numSpan, unit, 0, false);
            numSpan.setSpan(unitSpan, unitStart, unit.length() + unitStart2, 17);
            changesNumTv2.setText(numSpan);
            String afterFirstWeek = getString(R.string.after_first_week);
            Intrinsics.checkNotNullExpressionValue(afterFirstWeek, "getString(R.string.after_first_week)");
            // The after_first_week resource carries <b> and </b> markers, and the text between
            // them, padded with a space on each side, is the highlight. Both tags are replaced
            // with spaces, so the same padded phrase appears in the plain text. For "Feel
            // <b>lighter</b> soon", the plain text is "Feel  lighter  soon" and " lighter " starts
            // at index 5. The resource must contain both tags, or substring throws.
            StringBuilder highlightBuilder = new StringBuilder().append(' ');
            String boldText = afterFirstWeek.substring(StringsKt.indexOf(afterFirstWeek, "<b>", 0, false) + 3,
                    StringsKt.indexOf(afterFirstWeek, "</b>", 0, false));
            Intrinsics.checkNotNullExpressionValue(boldText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String highlight = highlightBuilder.append(boldText).append(' ').toString();
            String plainText = StringsKt.replace(StringsKt.replace(afterFirstWeek, "<b>", " ", false), "</b>", " ", false);
            SpannableString afterSpan = new SpannableString(plainText);
            // The gradient colour and the bold style cover exactly the same range.
            GradientSpan gradientSpan = createHighlightSpan();
            int gradientStart = StringsKt.indexOf(afterSpan, highlight, 0, false);
            int gradientStart2 = StringsKt.indexOf(afterSpan, highlight, 0, false);
            afterSpan.setSpan(gradientSpan, gradientStart, highlight.length() + gradientStart2, 17);
            StyleSpan boldSpan = new StyleSpan(1);
            int boldStart = StringsKt.indexOf(afterSpan, highlight, 0, false);
            int boldStart2 = StringsKt.indexOf(afterSpan, highlight, 0, false);
            afterSpan.setSpan(boldSpan, boldStart, highlight.length() + boldStart2, 17);
            TextView afterFirstWeekTv = (AppCompatTextView) _$_findCachedViewById(R.id.after_first_week_tv);
            Intrinsics.checkNotNullExpressionValue(afterFirstWeekTv, "after_first_week_tv");
            afterFirstWeekTv.setText(afterSpan);
        }
        FrameLayout threeCard = (MaterialCardView) _$_findCachedViewById(R.id.three_cardview);
        Intrinsics.checkNotNullExpressionValue(threeCard, "three_cardview");
        // Mode 2 hides the lost-weight card as well.
        if (chartMode == 2) {
            threeCard.setVisibility(8);
        } else {
            threeCard.setVisibility(0);
            LanguageUtils.Companion languages = LanguageUtils.Companion;
            // Turkish wraps the figure in newlines and spaces, right-to-left languages put the
            // percent sign first, and all others use "80%". The result is passed as a format
            // argument.
            String percent = languages.isLanguage(this, new String[]{"tr"}) ? "\n 80% \n" : languages.isRtl(this) ? "%80\n" : "80%\n";
            GoalStore.Companion lostStore = GoalStore.Companion;
            float lostWeight;
            // The expected loss is current minus goal only when both weights exist and the goal is
            // below the current weight; otherwise 20 is used. For example, 80 and 72 give 8.
            if (lostStore.getInstance(this).currentWeight != null && lostStore.getInstance(this).getGoalWeight() != null) {
                Float goalWeight = lostStore.getInstance(this).getGoalWeight();
                if (goalWeight == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                float goalValue = goalWeight;
                Float currentWeight = lostStore.getInstance(this).currentWeight;
                if (currentWeight == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (!(goalValue >= currentWeight)) {
                    Float currentWeight2 = lostStore.getInstance(this).currentWeight;
                    if (currentWeight2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    float currentValue = currentWeight2;
                    Float goalWeight2 = lostStore.getInstance(this).getGoalWeight();
                    if (goalWeight2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    lostWeight = currentValue - goalWeight2;
                } else {
                    lostWeight = 20;
                }
            } else {
                lostWeight = 20;
            }
            // The loss is capped by formatWeightDelta. An 8 kg loss gives "4.0", and in pounds 8 ×
            // 2.2046 = 17.64 rounds to 18, which gives "8.0". A 2 kg loss gives "3.0" in kg, or
            // 4.4092 rounds to 4 and gives "5.0" in lb.
            String lostText = String.valueOf(lostStore.getInstance(this).getUserUnitWithDefault(this).ordinal() != 0
                    ? getString(R.string.x_lbs, formatWeightDelta(false, lostWeight * 2.2046f))
                    : getString(R.string.x_kg, formatWeightDelta(true, lostWeight)));
            // Unless the language leaves out the plus sign, '+' is appended for left-to-right
            // non-French text and put in front for French or right-to-left text.
            if (!languages.omitsPlusSign(this)) {
                StringBuilder lostBuilder;
                if (!languages.isLanguage(this, new String[]{"fr"}) && !isRtl2()) {
                    lostBuilder = new StringBuilder();
                    lostBuilder.append(lostText);
                    lostBuilder.append('+');
                } else {
                    lostBuilder = new StringBuilder();
                    lostBuilder.append('+');
                    lostBuilder.append(lostText);
                }
                lostText = lostBuilder.toString();
            }
            // Padding with spaces gives a phrase that indexOf can find as the inserted argument,
            // which places the gradient and bold spans.
            String paddedLost = " " + lostText + " ";
            String people = getString(R.string.people_like_you_have_lost_x_1,
                    percent, paddedLost, getString(R.string.fasting_app_name));
            SpannableString peopleSpan = new SpannableString(people);
            // The first "80" in the formatted sentence is enlarged 2.62 times and made bold.
            peopleSpan.setSpan(new RelativeSizeSpan(2.62f), StringsKt.indexOf(peopleSpan, "80", 0, false),
                    StringsKt.indexOf(peopleSpan, "80", 0, false) + 2, 17);
            peopleSpan.setSpan(new StyleSpan(1), StringsKt.indexOf(peopleSpan, "80", 0, false),
                    StringsKt.indexOf(peopleSpan, "80", 0, false) + 2, 17);
            GradientSpan gradientSpan = createHighlightSpan();
            int gradientStart = StringsKt.indexOf(peopleSpan, paddedLost, 0, false);
            int gradientStart2 = StringsKt.indexOf(peopleSpan, paddedLost, 0, false);
            peopleSpan.setSpan(gradientSpan, gradientStart, paddedLost.length() + gradientStart2, 17);
            StyleSpan boldSpan = new StyleSpan(1);
            int boldStart = StringsKt.indexOf(peopleSpan, paddedLost, 0, false);
            int boldStart2 = StringsKt.indexOf(peopleSpan, paddedLost, 0, false);
            peopleSpan.setSpan(boldSpan, boldStart, paddedLost.length() + boldStart2, 17);
            TextView peopleTv = (AppCompatTextView) _$_findCachedViewById(R.id.people_like_you_have_lost);
            Intrinsics.checkNotNullExpressionValue(peopleTv, "people_like_you_have_lost");
            peopleTv.setText(peopleSpan);
        }
        TextView getDesOneTv = (AppCompatTextView) _$_findCachedViewById(R.id.get_des_one_tv);
        Intrinsics.checkNotNullExpressionValue(getDesOneTv, "get_des_one_tv");
        GoalStore.Companion desStore = GoalStore.Companion;
        UserProfile desProfile = desStore.getInstance(this).getUserProfile();
        int fastingTimeRes;
        // Profile ordinals 0 and 1 get their own fasting-time strings. A null profile or any other
        // ordinal uses the general string.
        if (desProfile != null) {
            int profileOrdinal = desProfile.ordinal();
            if (profileOrdinal == 0) {
                fastingTimeRes = R.string.personalized_fasting_time_men;
            } else if (profileOrdinal == 1) {
                fastingTimeRes = R.string.personalized_fasting_time_women;
            } else {
                fastingTimeRes = R.string.personalized_fasting_time;
            }
        } else {
            fastingTimeRes = R.string.personalized_fasting_time;
        }
        getDesOneTv.setText(getString(fastingTimeRes));
        TextView getDesTwoTv = (AppCompatTextView) _$_findCachedViewById(R.id.get_des_two_tv);
        Intrinsics.checkNotNullExpressionValue(getDesTwoTv, "get_des_two_tv");
        double desRatio = desStore.getInstance(this).getRatio() / 100.0f + 0.5;
        // Uses the same rounded plan ratio. A ratio of 10 gives 0.6, which is below 0.71 and picks
        // you_can_get_2; a ratio of 30 gives 0.8 and picks you_can_get_3.
        getDesTwoTv.setText(getString(new BigDecimal(desRatio).setScale(1, 4).floatValue() < 0.71
                ? R.string.you_can_get_2
                : R.string.you_can_get_3));
        TextView getDesThreeTv = (AppCompatTextView) _$_findCachedViewById(R.id.get_des_three_tv);
        Intrinsics.checkNotNullExpressionValue(getDesThreeTv, "get_des_three_tv");
        ArrayList<GoalType> desGoals = desStore.getInstance(this).getGoals();
        boolean wantsLoseWeight = false;
        for (GoalType goal : desGoals) {
            // The check compares by reference, and any LOSE_WEIGHT entry selects you_can_get_4.
            if (goal == GoalType.LOSE_WEIGHT) {
                wantsLoseWeight = true;
                break;
            }
        }
        getDesThreeTv.setText(getString(wantsLoseWeight ? R.string.you_can_get_4 : R.string.you_can_get_5));
        findViewById(R.id.iv_close).setOnClickListener(new ClickListener(0, this));
        findViewById(R.id.tv_bt_next).setOnClickListener(new ClickListener(1, this));
        View bottomView = _$_findCachedViewById(R.id.bottom_guideactivity_view);
        Intrinsics.checkNotNullExpressionValue(bottomView, "bottom_guideactivity_view");
        // The bottom view becomes visible at once, while start_cl is set to INVISIBLE (4). It
        // keeps its layout space until RevealRunnable 0 runs.
        bottomView.setVisibility(0);
        ViewGroup startLayout = (ConstraintLayout) _$_findCachedViewById(R.id.start_cl);
        Intrinsics.checkNotNullExpressionValue(startLayout, "start_cl");
        startLayout.setVisibility(4);
        ViewGroup startLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.start_cl);
        RevealRunnable showStart = new RevealRunnable(0, this);
        long noDelay = 0L;
        long startDelay;
        if (chartMode == 2) {
            startDelay = 0L;
        } else {
            long delay = animDelayMs;
            long step = 800;
            // In modes 0 and 1 the start layout waits 1800 + 800 + 800 + 1200 = 4600 ms, which is
            // after the third chart row starts at 4100 ms. Mode 2 posts it with no delay.
            startDelay = delay + step + step + 1200;
        }
        startLayout2.postDelayed(showStart, startDelay);
        // RevealRunnable 1 runs on the bottom view after 3400 + 1800 = 5200 ms, or at once in mode
        // 2.
        _$_findCachedViewById(R.id.bottom_guideactivity_view)
                .postDelayed(new RevealRunnable(1, this), chartMode != 2 ? 3400 + animDelayMs : noDelay);
    }
}
