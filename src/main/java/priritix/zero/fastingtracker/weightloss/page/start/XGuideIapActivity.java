/*
 * Builds a one-screen summary of the user's weight plan from stored preferences and the current
 * weight, then reveals it with timed animations. initView fills the static parts first. It then
 * asks WeightPlan for the current weight and does nearly all of the filling in that callback. The
 * callback picks one of three layouts (goal reached, full chart, missing data), builds three
 * insight lines and schedules the chart, page and bottom-bar reveals. A background data refresh is
 * launched last. Views come through findCachedView, which memoizes them in viewCache, and the
 * right-to-left flag is computed once through rtlLazy.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import base.BaseActivity;

import app.routing.StringBuilders;

import codec.StringDecoder;

import com.airbnb.lottie.LottieAnimationView;
import app.ui2.DateFormatUtils;
import com.google.android.material.card.MaterialCardView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.repository.AppPrefs;
import a3.DataRepository;
import data.InsightFlags;
import data.WeightPlan;

import fasting.app.common.lib.util.GradientSpan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import guideanim.DescOneRunnable;
import guideanim.DescThreeHookRunnable;
import guideanim.DescThreeRunnable;
import guideanim.DescTwoHookRunnable;
import guideanim.DescTwoRunnable;
import guideanim.GoalWeightRunnable;

import guidetasks.DescOneHookRunnable;

import helpers.AppUtils;
import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.LazyKt;

import model.GuideMode;
import app.model.ThemeType;
import model.GuideGoal;
import model.UnitSystem;

import kotlin.jvm.internal.Lambda;

import model.WeightData;

import kotlin.text.StringsKt;
import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import textutil.ViewUtils;

import analytics.Analytics;

import listener.CloseClickListener;
import ui.NextClickListener;
import theme.ThemeUtils;

// Guide page summarizing the user's weight goal, timeline and insights.
public final class XGuideIapActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    // Views looked up by id, kept to avoid repeated findViewById calls
    public final LinkedHashMap viewCache;
    /**
     * Base delay in milliseconds for the reveal sequence. Every later reveal in
     * prepareChartAnimation and the final page and bottom-bar posts is offset from it, so changing
     * it shifts the whole timeline.
     */
    public final long animationDelay;
    /**
     * Right-to-left flag computed by RtlProvider on the first isRtl call and reused afterwards.
     * LazyKt.lazy synchronizes that first computation, and a direction change later in this
     * instance's life is not picked up.
     */
    public final Lazy rtlLazy = LazyKt.lazy(new RtlProvider());

    /**
     * Only constructor; viewCache starts empty and is filled lazily as findCachedView is called.
     */
    public XGuideIapActivity() {
        viewCache = new LinkedHashMap();
        animationDelay = 1800;
    }

    /**
     * Shared exit path: records two analytics events, hands off through
     * XGuideActivityActivity.GuideLauncher, finishes this activity and then suppresses the window
     * transition.
     */
    public final void closeWithTransition() {
        Analytics.Tracker.trackEvent(this, StringDecoder.decode("", ""));
        Analytics.Tracker.trackAction(this, StringDecoder.decode("", ""));
        XGuideActivityActivity.GuideLauncher.start(this);
        StringDecoder.decode("", "");
        finish();
        // Passing 0 for both animations right after finish() makes the switch happen with no slide
        // or fade.
        overridePendingTransition(0, 0);
    }

    /**
     * Puts every chart label into a hidden starting pose, then posts the runnables that bring each
     * one in. It is called from the full-chart and missing-data branches of initView, never when
     * the goal is reached. With animationDelay at 1800 the schedule is: current weight fades in
     * over 800 ms at once, goal label at 1800 ms, first description and hook at 2800, second pair
     * at 3500, third pair at 4100. The first hook starts at scale 0; the others start at 0.3.
     */
    public final void prepareChartAnimation() {
        ((AppCompatTextView) findCachedView(R.id.chart_current_weight_tv)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).setScaleX(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).setScaleY(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_tv)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_tv)).setScaleX(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_tv)).setScaleY(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_hook)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_hook)).setScaleX(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_hook)).setScaleY(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_tv)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_tv)).setScaleX(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_tv)).setScaleY(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_hook)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_hook)).setScaleX(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_hook)).setScaleY(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_tv)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_tv)).setScaleX(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_tv)).setScaleY(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_hook)).setAlpha(0f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_hook)).setScaleX(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_hook)).setScaleY(0.3f);
        ((AppCompatTextView) findCachedView(R.id.chart_current_weight_tv)).animate().alpha(1f).setDuration(800).start();
        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).postDelayed(new GoalWeightRunnable(this, 0), animationDelay);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_tv)).postDelayed(new DescOneRunnable(this, 0), animationDelay + (long) 800 + (long) 200);
        ((AppCompatTextView) findCachedView(R.id.chart_des_one_hook)).postDelayed(new DescOneHookRunnable(this, 1), animationDelay + (long) 800 + (long) 200);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_tv)).postDelayed(new DescTwoRunnable(this, 0), animationDelay + (long) 800 + (long) 900);
        ((AppCompatTextView) findCachedView(R.id.chart_des_two_hook)).postDelayed(new DescTwoHookRunnable(this, 0), animationDelay + (long) 800 + (long) 900);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_tv)).postDelayed(new DescThreeRunnable(this, 0), animationDelay + (long) 800 + (long) 800 + (long) 700);
        ((AppCompatTextView) findCachedView(R.id.chart_des_three_hook)).postDelayed(new DescThreeHookRunnable(this, 0), animationDelay + (long) 800 + (long) 800 + (long) 700);
    }

    /**
     * Turns an amount into a capped count label. It rounds HALF_UP to an integer, adds one while
     * below the cap and otherwise uses the cap; the cap is 4 for kilograms and 8 for pounds. For
     * example, 1.6 kg rounds to 2 and becomes 3, 7 kg becomes 4, and 20 kg passed as 44.09 lb
     * becomes 8. The decoded suffix always follows the number.
     */
    public final String formatCount(float count, boolean isKg) {
        // The float widens to double before BigDecimal sees it, so rounding works on the stored
        // binary value of the amount.
        int intValue = new BigDecimal(count).setScale(0, RoundingMode.HALF_UP).intValue();
        if (isKg) {
            return new StringBuilder().append(intValue < 4 ? ++intValue : 4).append(StringDecoder.decode("", "")).toString();
        } else {
            return new StringBuilder().append(intValue < 8 ? ++intValue : 8).append(StringDecoder.decode("", "")).toString();
        }
    }

    /**
     * Returns the weight with its unit label, in kilograms as stored or converted to pounds, with
     * the label shrunk to 48% of the text size. For 70 in imperial units, the number handed to
     * ViewUtils.formatNumber is about 154.32.
     */
    public final SpannableString formatWeight(float weight) {
        String string;
        float floatValue;
        StringBuilder builder;
        // The unit is read once and used for both the label and the conversion, so the two always
        // agree.
        UnitSystem weightUnit = AppPrefs.holder.get(this).getWeightUnit(this);
        // Any unit other than METRIC is handled as pounds, both here and in the conversion below.
        switch (weightUnit) {
            case METRIC:
                string = getString(R.string.x_guide_weight_0376);
                break;
            default:
                string = getString(R.string.x_guide_weight_0385);
                break;
        }
        switch (weightUnit) {
            case METRIC:
                floatValue = weight;
                break;
            default:
                // kg to lb
                floatValue = weight * 2.2046f;
                break;
        }
        String formattedWeight = ViewUtils.formatNumber(floatValue);
        // Right-to-left layouts put the label before the number, with one space between them.
        if (isRtl()) {
            builder = new StringBuilder();
            builder.append(string);
            builder.append(' ');
            builder.append(formattedWeight);
        } else {
            builder = new StringBuilder();
            builder.append(formattedWeight);
            builder.append(' ');
            builder.append(string);
        }
        String totalText = builder.toString();
        SpannableString spannableString = new SpannableString(totalText);
        // The span covers the first occurrence of the label, which is always present because it
        // was just appended. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new RelativeSizeSpan(0.48f), StringsKt.indexOf(spannableString, string, 0, false), StringsKt.indexOf(spannableString, string, 0, false) + string.length(), 17);
        return spannableString;
    }

    /**
     * Reports whether the given goal is among the insight types stored in preferences, matching by
     * enum name. An empty stored list gives false, and the loop stops at the first match.
     */
    public final boolean hasPlan(GuideGoal insightType) {
        ArrayList<GuideGoal> insightTypes;
        AppPrefs prefs = AppPrefs.holder.get(this);
        insightTypes = prefs.getInsightTypes();
        boolean found = false;
        if (insightTypes instanceof Collection && insightTypes.isEmpty()) {
        } else {
            for (GuideGoal currentInsightType : insightTypes) {
                if (TextUtils.equals(currentInsightType.name(), insightType.name())) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Reads the memoized direction; the first call runs AppUtils.isRtl through RtlProvider.
     */
    public final boolean isRtl() {
        return (Boolean) rtlLazy.getValue();
    }

    /**
     * Makes a GradientSpan for highlighted remarks from the activity's theme. In DARK both start
     * and end are -14100319. In any other theme the start is -35500 and the end -60653. The same
     * dark and light end values are used for the plain ForegroundColorSpans in initView, so
     * highlights stay consistent.
     */
    public final GradientSpan createColorSpan() {
        ThemeType style;
        int secondary;
        int primary;
        GradientSpan colorSpan = new GradientSpan(this);
        style = this.themeType;
        if (style != ThemeType.DARK) {
            secondary = -35500;
        } else {
            secondary = -14100319;
        }
        if (style == ThemeType.DARK) {
            primary = -14100319;
        } else {
            primary = -60653;
        }
        colorSpan.startColor = secondary;
        colorSpan.endColor = primary;
        return colorSpan;
    }

    /**
     * Back navigation takes the same exit as closeWithTransition, so it is logged and leaves
     * without the default transition.
     */
    @Override
    public final void onBackPressed() {
        closeWithTransition();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_iap;
    }

    /**
     * Records a screen view and a page view for analytics; both names come from StringDecoder.
     */
    @Override
    public final void logScreenEvents() {
        Analytics.Tracker.trackScreen(this, StringDecoder.decode("", ""));
        Analytics.Tracker.trackPage(this, StringDecoder.decode("", ""));
    }

    /**
     * Fills the page in two stages. The first runs immediately: header animation, intensity hint,
     * optional insight card and the click listeners. Everything that needs the current weight runs
     * later, in the callback passed to loadCurrentWeight, and the refresh coroutine is launched at
     * the end.
     */
    @Override
    public final void initView() {
        LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottie_view);
        // ThemeUtils.indexOf must map the theme to 0 or 1. Any other index throws
        // NoWhenBranchMatchedException and aborts initView.
        int styleIndex = ThemeUtils.indexOf("", "", themeType);
        String animation;
        if (styleIndex != 0) {
            if (styleIndex != 1) {
                throw new NoWhenBranchMatchedException();
            }
            animation = StringDecoder.decode("", "");
        } else {
            animation = StringDecoder.decode("", "");
        }
        lottieView.setAnimation(animation);
        ((LottieAnimationView) findCachedView(R.id.lottie_view)).setScaleX(isRtl() ? -1.0f : 1.0f);
        AppCompatTextView titleDesTv = (AppCompatTextView) findCachedView(R.id.title_des_tv);
        StringDecoder.decode("", "");
        AppPrefs prefs = AppPrefs.holder.get(this);
        // Intensity factor is the stored percent divided by 100, plus 0.5, rounded HALF_UP to one
        // decimal: 20 gives 0.7 and 80 gives 1.3. The same formula is repeated in the callback for
        // daysToGoal, monthsToGoal and the second "get" line, so changes must be kept in step.
        double intensity = new BigDecimal((prefs.getIntensityPercent() / 100.0f) + 0.5).setScale(1, RoundingMode.HALF_UP).floatValue();
        // The hint under the title is GONE (8) when the factor is above 1.0, as with 80 percent,
        // and VISIBLE (0) otherwise, as with 20.
        titleDesTv.setVisibility(intensity > 1.0 ? 8 : 0);
        MaterialCardView insightCardView = (MaterialCardView) findCachedView(R.id.insight_cardview);
        InsightFlags.holder.get();
        int insightVisibility = 0;
        // The insight card stays visible only when InsightFlags.isEnabled is true; otherwise it is
        // set to GONE.
        if (InsightFlags.isEnabled(this)) {
            String str = StringDecoder.decode("", "");
            AppCompatTextView tvInsightCostantlyUpdating = (AppCompatTextView) findCachedView(R.id.tv_insight_costantly_updating);
            String string = getString(R.string.x_guide_iap_0779);
            SpannableString highlightSpan = new SpannableString(string);
            // Both spans cover the first occurrence of the decoded phrase in resource 0779. The
            // phrase must be present, since an absent one gives index -1 for setSpan.
            highlightSpan.setSpan(new RelativeSizeSpan(1.2f), StringsKt.indexOf(highlightSpan, str, 0, false), StringsKt.indexOf(highlightSpan, str, 0, false) + str.length(), 17);
            highlightSpan.setSpan(new TypefaceSpan(StringDecoder.decode("", "")), StringsKt.indexOf(highlightSpan, str, 0, false), StringsKt.indexOf(highlightSpan, str, 0, false) + str.length(), 17);
            tvInsightCostantlyUpdating.setText(highlightSpan);
        } else {
            insightVisibility = 8;
        }
        insightCardView.setVisibility(insightVisibility);
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this, 9));
        findViewById(R.id.tv_bt_next).setOnClickListener(new NextClickListener(this, 8));
        // The callback receives a WeightData or null and decides the whole weight-dependent
        // layout.
        WeightPlan.holder.get(this).loadCurrentWeight(-1L, new Function1() {
            @Override
            public Object invoke(Object obj) {
                WeightData weightState = (WeightData) obj;
                Float currentWeight;
                // A null record is treated as having no current weight, which leads to the
                // missing-data branch.
                if (weightState != null) {
                    currentWeight = weightState.weight;
                } else {
                    currentWeight = null;
                }
                // When enabled, the first occurrence of a decoded phrase in the title is recolored
                // with the theme's end color from createColorSpan.
                if (AppUtils.isTitleHighlightEnabled(XGuideIapActivity.this)) {
                    String insight = StringDecoder.decode("", "");
                    SpannableString title = new SpannableString(XGuideIapActivity.this.getString(R.string.x_guide_iap_01eb));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(themeType == ThemeType.DARK ? -14100319 : -60653);
                    title.setSpan(colorSpan, StringsKt.indexOf(title, insight, 0, false), StringsKt.indexOf(title, insight, 0, false) + insight.length(), 17);
                    ((AppCompatTextView) findCachedView(R.id.title_tv)).setText(title);
                }
                // i records the chosen layout and later drives card visibility and reveal timing:
                // 0 for the full chart, 1 when current weight or goal is absent, 2 when the goal
                // is already reached.
                WeightPlan.Holder planHolder;
                int i;
                // Both the full-chart and the goal-reached layouts need a current weight and a
                // goal weight. If either is null, control falls to the missing-data branch.
                if (currentWeight != null && (planHolder = WeightPlan.holder).get(XGuideIapActivity.this).getGoalWeight() != null) {
                    float floatValue = currentWeight;
                    Float goalWeight = planHolder.get(XGuideIapActivity.this).getGoalWeight();
                    // A current weight at or below the goal counts as reached. The header weights,
                    // arrow, divider lines, animation and all chart labels are hidden, and no
                    // reveal is scheduled.
                    if (floatValue <= goalWeight) {
                        ((AppCompatTextView) findCachedView(R.id.change_weight_tv)).setVisibility(8);
                        ((ImageView) findCachedView(R.id.ic_to_arrow)).setVisibility(8);
                        ((AppCompatTextView) findCachedView(R.id.current_weight_tv)).setVisibility(8);
                        ((AppCompatTextView) findCachedView(R.id.goal_weight_tv)).setVisibility(8);
                        XGuideIapActivity.this.findCachedView(R.id.one_cardview_line_one_view)
                                .setVisibility(8);
                        XGuideIapActivity.this.findCachedView(R.id.one_cardview_line_two_view)
                                .setVisibility(8);
                        ((LottieAnimationView) findCachedView(R.id.lottie_view)).setVisibility(8);
                        XGuideIapActivity.this.findCachedView(R.id.chart_current_weight_point)
                                .setVisibility(8);
                        ((AppCompatTextView) findCachedView(R.id.chart_current_weight_tv)).setVisibility(8);
                        XGuideIapActivity.this.findCachedView(R.id.chart_goal_weight_point)
                                .setVisibility(8);
                        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).setVisibility(8);
                        ((AppCompatTextView) findCachedView(R.id.start_chart_week_tv)).setVisibility(8);
                        ((AppCompatTextView) findCachedView(R.id.end_chart_week_tv)).setVisibility(8);
                        i = 2;
                    } else {
                        ((AppCompatTextView) findCachedView(R.id.change_weight_tv)).setVisibility(0);
                        ((ImageView) findCachedView(R.id.ic_to_arrow)).setVisibility(0);
                        ((AppCompatTextView) findCachedView(R.id.current_weight_tv)).setVisibility(0);
                        ((AppCompatTextView) findCachedView(R.id.goal_weight_tv)).setVisibility(0);
                        // In the full chart, the header shows current and goal weight in the
                        // user's unit, each with the smaller unit label from formatWeight.
                        TextView textView = (AppCompatTextView) findCachedView(R.id.current_weight_tv);
                        textView.setText(formatWeight(currentWeight.floatValue()));
                        TextView textView2 = (AppCompatTextView) findCachedView(R.id.goal_weight_tv);
                        Float goalForLabel = planHolder.get(XGuideIapActivity.this).getGoalWeight();
                        textView2.setText(formatWeight(goalForLabel != null ? goalForLabel.floatValue() : 0.0f));
                        // The chart's end date is today plus the days returned by
                        // WeightPlan.daysToGoal for the intensity factor, current weight and goal.
                        // Calendar field 6 is DAY_OF_YEAR, so the addition rolls over months and
                        // years.
                        Calendar instance = Calendar.getInstance();
                        WeightPlan plan = planHolder.get(XGuideIapActivity.this);
                        AppPrefs.Companion prefsHolder = AppPrefs.holder;
                        int intensityPercent = prefsHolder.get(XGuideIapActivity.this).getIntensityPercent();
                        instance.add(6, WeightPlan.daysToGoal(
                                new BigDecimal((intensityPercent / 100.0f) + 0.5).setScale(1, RoundingMode.HALF_UP).floatValue(),
                                currentWeight, plan.getGoalWeight()));
                        // Axis labels get coarser as the end date gets closer. A different year
                        // shows full dates for today and the end date, the same year but another
                        // month shows short dates, and the same month shows a month count instead.
                        if (!DateFormatUtils.Companion.isSameYear(instance.getTime(), new Date())) {
                            ((AppCompatTextView) findCachedView(R.id.start_chart_week_tv)).setText(
                                    DateFormatUtils.Companion.formatFullDate(new Date().getTime(), AppUtils.getLocale(XGuideIapActivity.this), false));
                            ((AppCompatTextView) findCachedView(R.id.end_chart_week_tv)).setText(DateFormatUtils.Companion.formatFullDate(
                                    instance.getTime().getTime(), AppUtils.getLocale(XGuideIapActivity.this), false));
                        } else {
                            boolean checkSameMonth;
                            Date time1 = instance.getTime();
                            Date date1 = new Date();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setFirstDayOfWeek(1);
                            calendar.setMinimalDaysInFirstWeek(7);
                            calendar.setTime(time1);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setFirstDayOfWeek(1);
                            calendar2.setMinimalDaysInFirstWeek(7);
                            calendar2.setTime(date1);
                            // Fields 1 and 2 are YEAR and MONTH, so the check holds only when the
                            // end date and today share both.
                            if (calendar.get(1) == calendar2.get(1)
                                    && calendar.get(2) == calendar2.get(2)) {
                                checkSameMonth = true;
                            } else {
                                checkSameMonth = false;
                            }
                            if (!checkSameMonth) {
                                ((AppCompatTextView) findCachedView(R.id.start_chart_week_tv)).setText(
                                        DateFormatUtils.Companion.formatShortDate(new Date().getTime(), AppUtils.getLocale(XGuideIapActivity.this),
                                                false));
                                ((AppCompatTextView) findCachedView(R.id.end_chart_week_tv)).setText(
                                        DateFormatUtils.Companion.formatShortDate(
                                                instance.getTime().getTime(), AppUtils.getLocale(XGuideIapActivity.this),
                                                false));
                            } else {
                                // The month count comes from monthsToGoal with the same intensity
                                // factor. Exactly 1 uses resource 004b with a decoded argument;
                                // any other count, such as 3, is passed as text to resource 0052.
                                WeightPlan monthPlan = planHolder.get(XGuideIapActivity.this);
                                int monthIntensity = prefsHolder.get(XGuideIapActivity.this).getIntensityPercent();
                                int months = monthPlan.monthsToGoal(currentWeight, new BigDecimal((monthIntensity / 100.0f) + 0.5)
                                        .setScale(1, RoundingMode.HALF_UP).floatValue());
                                ((AppCompatTextView) findCachedView(R.id.start_chart_week_tv)).setText(
                                        getString(R.string.x_guide_iap_0088));
                                ((AppCompatTextView) findCachedView(R.id.end_chart_week_tv)).setText(
                                        months == 1 ? getString(R.string.x_guide_iap_004b,
                                                StringDecoder.decode("", ""))
                                                : getString(R.string.x_guide_iap_0052, String.valueOf(months)));
                            }
                        }
                        ((AppCompatTextView) findCachedView(R.id.chart_current_weight_tv)).setText(
                                ViewUtils.formatWithUnit(Float.valueOf(currentWeight.floatValue()), XGuideIapActivity.this));
                        // The chart's goal label shows the goal with its unit, or a decoded
                        // fallback when no goal is stored.
                        if (planHolder.get(XGuideIapActivity.this).getGoalWeight() == null) {
                            ((AppCompatTextView) XGuideIapActivity.this.findCachedView(R.id.chart_goal_weight_tv))
                                    .setText(StringDecoder.decode("", ""));
                        } else {
                            ((AppCompatTextView) XGuideIapActivity.this.findCachedView(R.id.chart_goal_weight_tv))
                                    .setText(ViewUtils.formatWithUnit(
                                            planHolder.get(XGuideIapActivity.this).getGoalWeight(),
                                            XGuideIapActivity.this));
                        }
                        // The change label is the absolute difference between goal and current,
                        // with a minus sign after the number in right-to-left layouts. Current 80
                        // and goal 72 give "-" followed by the formatted 8.
                        TextView textView3 = (AppCompatTextView) findCachedView(R.id.change_weight_tv);
                        Float goalForChange = planHolder.get(XGuideIapActivity.this).getGoalWeight();
                        String abbreviationFromMetrics =
                                ViewUtils.formatWithUnit(Math.abs(goalForChange.floatValue() - currentWeight.floatValue()), XGuideIapActivity.this);
                        textView3.setText(isRtl() ? String.valueOf(abbreviationFromMetrics + "-") :
                                String.valueOf("-" + abbreviationFromMetrics));
                        // The description labels get their text further down in this same
                        // callback, before the earliest description reveal at 2800 ms can run.
                        prepareChartAnimation();
                        i = 0;
                    }
                } else {
                    ((AppCompatTextView) findCachedView(R.id.change_weight_tv)).setVisibility(8);
                    ((ImageView) findCachedView(R.id.ic_to_arrow)).setVisibility(8);
                    ((AppCompatTextView) findCachedView(R.id.current_weight_tv)).setVisibility(8);
                    ((AppCompatTextView) findCachedView(R.id.goal_weight_tv)).setVisibility(8);
                    ((AppCompatTextView) findCachedView(R.id.start_chart_week_tv)).setText("");
                    ((AppCompatTextView) findCachedView(R.id.end_chart_week_tv)).setText(
                            getString(R.string.x_guide_iap_0052, StringDecoder.decode("", "")));
                    // Missing-data branch: the header weights are hidden and the axis start label
                    // is cleared. The chart still animates, with placeholder text for whichever of
                    // current and goal weight is absent.
                    if (currentWeight == null) {
                        ((AppCompatTextView) findCachedView(R.id.chart_current_weight_tv)).setText(
                                getString(R.string.x_guide_iap_0088));
                    } else {
                        ((AppCompatTextView) findCachedView(R.id.chart_current_weight_tv)).setText(
                                ViewUtils.formatWithUnit(currentWeight, XGuideIapActivity.this));
                    }
                    WeightPlan.Holder goalHolder = WeightPlan.holder;
                    if (goalHolder.get(XGuideIapActivity.this).getGoalWeight() == null) {
                        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).setText(
                                getString(R.string.x_guide_iap_02bd));
                    } else {
                        ((AppCompatTextView) findCachedView(R.id.chart_goal_weight_tv)).setText(
                                ViewUtils.formatWithUnit(goalHolder.get(XGuideIapActivity.this).getGoalWeight(),
                                        XGuideIapActivity.this));
                    }
                    prepareChartAnimation();
                    i = 1;
                }
                // list gathers the three lines shown in the chart descriptions. Each branch below
                // adds exactly one goal line as its first entry.
                ArrayList list = new ArrayList();
                WeightPlan.Holder listHolder = WeightPlan.holder;
                Float goalForList = listHolder.get(XGuideIapActivity.this).getGoalWeight();
                Object zero = 0;
                // With no goal, a user who chose insight types but none of DIET, HABITS or ROUTINE
                // gets resource 0323. Any other user without a goal gets the bare 01f7 title.
                if (goalForList == null && AppPrefs.holder.get(XGuideIapActivity.this).getInsightTypes().size() > 0 && !hasPlan(GuideGoal.DIET) &&
                        !hasPlan(GuideGoal.HABITS) && !hasPlan(GuideGoal.ROUTINE)) {
                    list.add(new SpannableString(getString(R.string.x_guide_iap_0323)));
                } else if (listHolder.get(XGuideIapActivity.this).getGoalWeight() == null) {
                    list.add(new SpannableString(getString(R.string.x_guide_iap_01f7)));
                } else {
                    // With a goal, the line is the 01f7 title, a decoded separator and the goal in
                    // the user's unit. The goal part, found by its first occurrence and running to
                    // the end, gets the theme color, 1.1x size and bold.
                    String goalTitle = getString(R.string.x_guide_iap_01f7);
                    Float goalValue = listHolder.get(XGuideIapActivity.this).getGoalWeight();
                    StringDecoder.decode("", "");
                    // Direction here is read again from AppUtils.isRtl rather than from rtlLazy.
                    boolean rtl = AppUtils.isRtl(XGuideIapActivity.this);
                    UnitSystem unit = AppPrefs.holder.get(XGuideIapActivity.this).getWeightUnit(XGuideIapActivity.this);
                    String goalText;
                    // Imperial display uses the same 2.2046 factor as formatWeight, so 70 becomes
                    // about 154.32 before formatting.
                    switch (unit) {
                        case METRIC: {
                            StringBuilder goalDisplay;
                            if (rtl) {
                                goalDisplay = new StringBuilder();
                                goalDisplay.append(StringDecoder.decode("", ""));
                                goalDisplay.append(goalValue != null ? ViewUtils.formatNumber(goalValue.floatValue()) : zero);
                            } else {
                                goalDisplay = new StringBuilder();
                                goalDisplay.append(goalValue != null ? ViewUtils.formatNumber(goalValue.floatValue()) : zero);
                                goalDisplay.append(StringDecoder.decode("", ""));
                            }
                            goalText = goalDisplay.toString();
                            break;
                        }
                        default: {
                            String prefix;
                            String suffix;
                            if (rtl) {
                                prefix = StringDecoder.decode("", "");
                                suffix = ViewUtils.formatNumber((goalValue != null ? goalValue.floatValue() : 0.0f) * 2.2046f);
                            } else {
                                prefix = ViewUtils.formatNumber((goalValue != null ? goalValue.floatValue() : 0.0f) * 2.2046f);
                                suffix = StringDecoder.decode("", "");
                            }
                            goalText = prefix.concat(suffix);
                            break;
                        }
                    }
                    SpannableString goalSpan = new SpannableString(
                            StringBuilders.of(goalTitle).append(
                                    StringDecoder.decode("", "")).append(
                                    goalText).toString());
                    // The color int matches the dark or light end color of createColorSpan.
                    goalSpan.setSpan(new ForegroundColorSpan(themeType == ThemeType.DARK ? -14100319
                            : -60653), StringsKt.indexOf(goalSpan, goalText, 0, false),
                            goalSpan.length(), 17);
                    goalSpan.setSpan(new RelativeSizeSpan(1.1f),
                            StringsKt.indexOf(goalSpan, goalText, 0, false),
                            goalSpan.length(),
                            17);
                    goalSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                            StringsKt.indexOf(goalSpan, goalText, 0, false), goalSpan.length(), 17);
                    list.add(goalSpan);
                }

                // Fixed catalogue of five secondary insight lines keyed by goal; DIET has no line
                // here, so choosing it never adds one.
                HashMap itemMap = new HashMap();
                GuideGoal insightType = GuideGoal.HABITS;
                itemMap.put(insightType,
                        new SpannableString(getString(R.string.x_guide_iap_00b2)));
                GuideGoal insightType1 = GuideGoal.ROUTINE;
                itemMap.put(insightType1,
                        new SpannableString(getString(R.string.x_guide_iap_0090)));
                GuideGoal insightType2 = GuideGoal.OTHER;
                itemMap.put(insightType2,
                        new SpannableString(getString(R.string.x_guide_iap_01d9)));
                GuideGoal insightType3 = GuideGoal.SLEEP;
                itemMap.put(insightType3,
                        new SpannableString(getString(R.string.x_guide_iap_05d9)));
                GuideGoal insightType4 = GuideGoal.HORMONES;
                itemMap.put(insightType4,
                        new SpannableString(getString(R.string.x_guide_iap_0321)));
                // This order decides which lines win when more are eligible than there are free
                // slots.
                Iterable insightOrder = (Iterable) CollectionsKt.listOf(new GuideGoal[]{insightType, insightType1, insightType2,
                        insightType3, insightType4});
                ArrayList tempArr = new ArrayList();
                // first the types the user picked, then the rest, until three lines are filled
                for (Object obj2 : insightOrder) {
                    // Each chosen type is removed from itemMap once added, so the second pass
                    // cannot add it again.
                    GuideGoal insightType5 = (GuideGoal) obj2;
                    boolean containsInsight;
                    if (AppPrefs.holder.get(XGuideIapActivity.this).getInsightTypes().contains(insightType5)) {
                        SpannableString titleSpan = (SpannableString) itemMap.get(insightType5);
                        if (titleSpan != null) {
                            list.add(titleSpan);
                            itemMap.remove(insightType5);
                        }
                    }
                    // The pass stops once three lines exist, so with the goal line first at most
                    // two chosen types are used. For example, a user who chose SLEEP and DIET gets
                    // SLEEP here, and the second pass then adds HABITS.
                    containsInsight = list.size() < 3;
                    if (!containsInsight) {
                        break;
                    }
                    tempArr.add(obj2);
                }
                // The second pass fills from the types still in itemMap, in the same order. The
                // list starts with one line and five candidates exist, so it always reaches three,
                // which keeps the get(2) calls below in range.
                if (list.size() < 3) {
                    ArrayList tempArr2 = new ArrayList();
                    for (Object obj2 : insightOrder) {
                        GuideGoal insightType5 = (GuideGoal) obj2;
                        SpannableString titleSpan = (SpannableString) itemMap.get(insightType5);
                        if (titleSpan != null) {
                            list.add(titleSpan);
                            itemMap.remove(insightType5);
                        }
                        boolean containsInsight = list.size() < 3;
                        if (!containsInsight) {
                            break;
                        }
                        tempArr2.add(obj2);
                    }
                }
                ((AppCompatTextView) findCachedView(R.id.chart_des_one_tv)).setText((CharSequence) list.get(0));
                ((AppCompatTextView) findCachedView(R.id.chart_des_two_tv)).setText((CharSequence) list.get(1));
                ((AppCompatTextView) findCachedView(R.id.chart_des_three_tv)).setText((CharSequence) list.get(2));
                // The second card is hidden when the goal is reached. Otherwise it shows the HTML
                // visible-changes text and a number with a half-size unit label, aligned to the
                // reading side.
                if (i == 2) {
                    ((MaterialCardView) findCachedView(R.id.two_cardview)).setVisibility(8);
                } else {
                    ((MaterialCardView) findCachedView(R.id.two_cardview)).setVisibility(0);
                    ((AppCompatTextView) findCachedView(R.id.changes_visible_tv))
                            .setText(Html.fromHtml(getString(R.string.x_guide_iap_06fe)));
                    ((AppCompatTextView) findCachedView(R.id.changes_visible_num_tv))
                            .setGravity(isRtl() ? Gravity.CENTER_VERTICAL | Gravity.RIGHT :
                                    Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    TextView changeVisibleNumTv = ((AppCompatTextView) findCachedView(
                            R.id.changes_visible_num_tv));
                    UnitSystem unit4 = AppPrefs.holder.get(XGuideIapActivity.this).getWeightUnit(XGuideIapActivity.this);
                    SpannableString spannableText;
                    switch (unit4) {
                        case METRIC: {
                            String _weightKgNumStr = getString(R.string.x_guide_weight_0376);
                            String weightKgNumStr = StringDecoder.decode("", "");
                            // In right-to-left layouts the unit label comes first. The 0.5 size
                            // span is located by the label's first occurrence.
                            SpannableString weightKgSpannableStr = new SpannableString(isRtl() ?
                                    _weightKgNumStr.concat(weightKgNumStr) : weightKgNumStr.concat(_weightKgNumStr));
                            weightKgSpannableStr.setSpan(new RelativeSizeSpan(0.5f),
                                    StringsKt.indexOf(weightKgSpannableStr, _weightKgNumStr, 0, false),
                                    StringsKt.indexOf(weightKgSpannableStr, _weightKgNumStr, 0, false) +
                                            _weightKgNumStr.length(), 17);
                            spannableText = weightKgSpannableStr;
                            break;
                        }
                        default: {
                            String _weightLbNumStr = getString(R.string.x_guide_weight_0385);
                            String weightLbNumStr = StringDecoder.decode("", "");
                            SpannableString weightLbSpannableStr = new SpannableString(isRtl() ?
                                    _weightLbNumStr.concat(weightLbNumStr) : weightLbNumStr.concat(_weightLbNumStr));
                            weightLbSpannableStr.setSpan(new RelativeSizeSpan(0.5f),
                                    StringsKt.indexOf(weightLbSpannableStr, _weightLbNumStr, 0, false),
                                    StringsKt.indexOf(weightLbSpannableStr, _weightLbNumStr, 0, false) +
                                            _weightLbNumStr.length(), 17);
                            spannableText = weightLbSpannableStr;
                            break;
                        }
                    }
                    changeVisibleNumTv.setText(spannableText);
                    // The remark resource must contain both markers, the opening one first. The
                    // substring starts three characters past the opening marker, so that marker is
                    // taken to be three characters long.
                    String remark = getString(R.string.x_guide_iap_0050);
                    // text between the two markers is highlighted, the markers become spaces
                    String remark_str = remark.substring(StringsKt.indexOf(remark,
                            StringDecoder.decode("", ""), 0, false) + 3,
                            StringsKt.indexOf(remark, StringDecoder.decode("", ""), 0, false));
                    String remark_str_with_space = " " + remark_str + " ";
                    // Each marker becomes one space, so the highlighted text reappears with a
                    // space on each side and is found by searching for that padded form.
                    String remark_tmp_str = StringsKt.replace(StringsKt.replace(remark,
                            StringDecoder.decode("", ""), " ", false),
                            StringDecoder.decode("", ""), " ", false);
                    SpannableString remark_spannable_str = new SpannableString(remark_tmp_str);
                    // Gradient and bold both cover the padded phrase, including its two spaces.
                    GradientSpan textColorSpan = createColorSpan();
                    remark_spannable_str.setSpan(textColorSpan,
                            StringsKt.indexOf(remark_spannable_str, remark_str_with_space, 0, false),
                            StringsKt.indexOf(remark_spannable_str, remark_str_with_space, 0, false) +
                                    remark_str_with_space.length(), 17);
                    remark_spannable_str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                            StringsKt.indexOf(remark_spannable_str, remark_str_with_space, 0, false),
                            StringsKt.indexOf(remark_spannable_str, remark_str_with_space, 0, false) +
                                    remark_str_with_space.length(), 17);
                    ((AppCompatTextView) findCachedView(R.id.after_first_week_tv))
                            .setText(remark_spannable_str);
                }
                // The third card follows the same rule as the second: hidden when the goal is
                // reached.
                if (i == 2) {
                    ((MaterialCardView) findCachedView(R.id.three_cardview)).setVisibility(8);
                } else {
                    ((MaterialCardView) findCachedView(R.id.three_cardview)).setVisibility(0);
                    StringDecoder.decode("", "");
                    // middle_str is chosen by language first, then by direction; all three choices
                    // are decoded strings.
                    String middle_str = AppUtils.isLanguageIn(XGuideIapActivity.this, new String[]{StringDecoder.decode("", "")}) ?
                            StringDecoder.decode("", "") :
                            (AppUtils.isRtl(XGuideIapActivity.this) ? StringDecoder.decode("", "") :
                                    StringDecoder.decode("", ""));
                    String user_like_you_date_str;
                    float weeks;
                    // weeks holds an amount of weight, not a time span. It is current minus goal
                    // when both exist and the goal is lower, and 20 otherwise. Current 75 and goal
                    // 73.4 give 1.6, which formatCount turns into 3 kg; the fallback 20 gives 4 kg
                    // or, as 44.09 lb, 8.
                    if (currentWeight != null) {
                        WeightPlan.Holder weeksHolder = WeightPlan.holder;
                        if (weeksHolder.get(XGuideIapActivity.this).getGoalWeight() != null) {
                            Float goalForWeeks = weeksHolder.get(XGuideIapActivity.this).getGoalWeight();
                            weeks = goalForWeeks >= currentWeight ? 20.0f : currentWeight - weeksHolder.get(XGuideIapActivity.this).getGoalWeight();
                        } else {
                            weeks = 20.0f;
                        }
                    } else {
                        weeks = 20.0f;
                    }
                    // Kilogram users get resource 077a; everyone else gets 077b with the amount
                    // converted to pounds. The cap inside formatCount differs by unit.
                    UnitSystem unit5 = AppPrefs.holder.get(XGuideIapActivity.this).getWeightUnit(XGuideIapActivity.this);
                    switch (unit5) {
                        case METRIC:
                            user_like_you_date_str = String.valueOf(getString(R.string.x_guide_want_reach_077a, formatCount(weeks, true)));
                            break;
                        default:
                            user_like_you_date_str = String.valueOf(getString(R.string.x_guide_want_reach_077b, formatCount(weeks * 2.2046f, false)));
                            break;
                    }
                    StringDecoder.decode("", "");
                    // For languages outside the listed set a plus sign is added. It goes in front
                    // for locales with a leading sign or right-to-left layouts, and after the
                    // count otherwise.
                    if (!AppUtils.isLanguageIn(XGuideIapActivity.this, new String[]{StringDecoder.decode(
                            "", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")})) {
                        if (AppUtils.usesLeadingSign(XGuideIapActivity.this) || isRtl()) {
                            user_like_you_date_str = "+".concat(user_like_you_date_str);
                        } else {
                            user_like_you_date_str = user_like_you_date_str.concat("+");
                        }
                    }
                    // The padded form is what the highlight spans search for in the formatted
                    // sentence, and the spaces are covered by the highlight.
                    String user_like_you_date_str_withspace = " " + user_like_you_date_str + " ";
                    SpannableString lostText = new SpannableString(getString(R.string.x_guide_iap_0501,
                            middle_str, user_like_you_date_str_withspace,
                            getString(R.string.x_guide_want_reach_0238)));
                    // The 2.62x size and bold cover two characters starting at the first
                    // occurrence of a decoded marker, which must appear in the formatted sentence.
                    lostText.setSpan(new RelativeSizeSpan(2.62f),
                            StringsKt.indexOf(lostText, StringDecoder.decode("", ""), 0, false),
                            StringsKt.indexOf(lostText, StringDecoder.decode("", ""), 0, false) + 2, 17);
                    lostText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                            StringsKt.indexOf(lostText,
                                    StringDecoder.decode("", ""), 0, false), StringsKt.indexOf(lostText,
                            StringDecoder.decode("", ""), 0, false) + 2, 17);
                    GradientSpan textColorSpan = createColorSpan();
                    lostText.setSpan(textColorSpan,
                            StringsKt.indexOf(lostText, user_like_you_date_str_withspace, 0, false),
                            StringsKt.indexOf(lostText, user_like_you_date_str_withspace, 0, false) +
                                    user_like_you_date_str_withspace.length(), 17);
                    lostText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                            StringsKt.indexOf(lostText, user_like_you_date_str_withspace, 0, false),
                            StringsKt.indexOf(lostText, user_like_you_date_str_withspace, 0, false) +
                                    user_like_you_date_str_withspace.length(), 17);
                    ((AppCompatTextView) findCachedView(R.id.people_like_you_have_lost))
                            .setText(lostText);
                }
                AppPrefs userPrefs = AppPrefs.holder.get(XGuideIapActivity.this);
                // Mode text: INTENSE selects 0510, MODERATE selects 050f, and any other mode
                // selects 050e.
                GuideMode guideMode = userPrefs.getGuideMode();
                ((AppCompatTextView) findCachedView(R.id.get_des_one_tv)).setText(
                        guideMode != GuideMode.INTENSE ? guideMode != GuideMode.MODERATE ? getString(R.string.x_guide_iap_050e)
                                : getString(R.string.x_guide_iap_050f) : getString(R.string.x_guide_iap_0510));
                StringDecoder.decode("", "");
                // Same intensity factor as above; a value below 0.71 picks 079b. So 20 percent
                // (0.7) gets 079b and 30 percent (0.8) gets 079c.
                BigDecimal intensityDecimal = new BigDecimal((AppPrefs.holder.get(XGuideIapActivity.this).getIntensityPercent() / 100.0f) + 0.5);
                ((AppCompatTextView) findCachedView(R.id.get_des_two_tv)).setText(
                        intensityDecimal.setScale(1, RoundingMode.HALF_UP).floatValue() < 0.71 ? getString(R.string.x_guide_iap_079b)
                                : getString(R.string.x_guide_iap_079c));
                // 079d is shown when DIET is among the chosen types, otherwise 079e; an empty list
                // gives 079e.
                ArrayList<GuideGoal> chosenTypes = AppPrefs.holder.get(XGuideIapActivity.this).getInsightTypes();
                boolean hasDiet = false;
                for (GuideGoal chosenType : chosenTypes) {
                    if (chosenType == GuideGoal.DIET) {
                        hasDiet = true;
                        break;
                    }
                }
                ((AppCompatTextView) findCachedView(R.id.get_des_three_tv)).setText(
                        hasDiet ? getString(R.string.x_guide_iap_079d) : getString(R.string.x_guide_iap_079e));
                // start_cl is made INVISIBLE rather than GONE, so it keeps its place in the layout
                // until the posted page action runs.
                findCachedView(R.id.bottom_guideactivity_view)
                        .setVisibility(View.VISIBLE);
                ((ConstraintLayout) findCachedView(R.id.start_cl))
                        .setVisibility(View.INVISIBLE);
                ((ConstraintLayout) findCachedView(R.id.start_cl)).postDelayed(
                        new androidx.emoji2.text.PostedPageAction(XGuideIapActivity.this, 2),
                        i == 2 ? 0 : animationDelay + 800 + 800 + 1200);
                // With the chart running, the page action posted just above fires at 1800 + 800 +
                // 800 + 1200 = 4600 ms and this bottom-bar action at 1800 + 3400 = 5200 ms, both
                // after the last chart reveal at 4100 ms. When the goal is reached there is no
                // chart, so both run with no delay.
                findCachedView(R.id.bottom_guideactivity_view).postDelayed(
                        new androidx.emoji2.text.BottomBarFadeInAction(XGuideIapActivity.this, 2),
                        i != 2 ? animationDelay + 3400 : 0);
                // Unit.INSTANCE is the required Function1 result; nothing reads it.
                return Unit.INSTANCE;
            }
        });
        // Coroutine body for the background refresh, written as a suspend-lambda state machine.
        // label 0 marks the first run; label 1 marks a resumption after DataRepository.refresh
        // suspended.
        final class RefreshDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public RefreshDataTask(Continuation<? super RefreshDataTask> completion) {
                super(2, (Continuation) completion);
            }

            /**
             * Builds a fresh instance for each start, so label always begins at 0.
             */
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RefreshDataTask((Continuation) completion);
            }

            /**
             * Creates a new instance for the given scope and runs it at once, with Unit as the
             * initial result.
             */
            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((RefreshDataTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    DataRepository repository = DataRepository.holder.get(XGuideIapActivity.this);
                    label = 1;
                    if (repository.refresh(this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Launched in a fresh scope on the IO dispatcher with default start. It runs alongside the
        // weight callback, and nothing here waits for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshDataTask(null));
    }

    /**
     * Memoized findViewById: the first non-null hit for an id is stored in viewCache and reused.
     * Null results are not stored, so an absent view is searched again on every call, and callers
     * that cast the result need the id in this layout.
     */
    public final View findCachedView(final int i) {
        LinkedHashMap map = viewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = (View) map.get(valueOf);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(valueOf, view);
            }
        }
        return view;
    }

    /**
     * Supplies the value for rtlLazy by asking AppUtils.isRtl for this activity.
     */
    private final class RtlProvider extends Lambda implements Function0 {
        public RtlProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AppUtils.isRtl(XGuideIapActivity.this);
        }
    }
}
