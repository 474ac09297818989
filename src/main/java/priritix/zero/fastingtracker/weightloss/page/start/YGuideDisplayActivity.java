/*
 * Onboarding screen that shows three example cards in a ViewPager2 that loops endlessly, with
 * neighbouring pages peeking in and a dots indicator. Card weights are given in pounds and
 * converted to kilograms when the stored unit is metric. After setup, startAutoScroll launches
 * AutoScrollLoop in the lifecycle scope to advance a page every 3 seconds while the screen is
 * started. Top-view next and the bottom button continue to the plan-suggestion screen; top-view
 * back and the system back key go to the yo-yo chart screen. A boolean intent extra picks the top
 * view's progress value.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import kotlin.ResultKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButton;
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView;

import analytics.Analytics.AnalyticsEvents;

import base.BaseActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import di.DialogHelper;

import kotlin.LazyKt;

import guide.GestureListener;
import guide.GuideItem;
import guide.PagerAdapter;
import guide.TouchListener;

import kotlin.Lazy;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import locale.LocaleUtils;

import app.repository.AppPrefs;

import session.SessionTracker;

import kotlin.jvm.functions.Function2;

import strings.Strings;

import s4.ViewUtils;

import model.UnitSystem;

import util.ActivityClickListener;
import util.IntentUtils;

public final class YGuideDisplayActivity extends BaseActivity {
    /**
     * Boolean intent extra, false when absent; it is read from the intent once, on first access.
     */
    public final Lazy hasPreviousChoice = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return IntentUtils.getBooleanExtra("", "", YGuideDisplayActivity.this.getIntent(), false);
        }
    });

    public final Lazy topView = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return (YGuideTopView) YGuideDisplayActivity.this.findViewById(R.id.guide_top_view);
        }
    });

    public final Lazy bottomButton = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return (YGuideBottomButton) YGuideDisplayActivity.this.findViewById(R.id.tv_bt_next);
        }
    });

    public final Lazy viewPager = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return (ViewPager2) YGuideDisplayActivity.this.findViewById(R.id.view_pager);
        }
    });

    public final Lazy dotsIndicator = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return (DotsIndicator) YGuideDisplayActivity.this.findViewById(R.id.dots_indicator);
        }
    });

    public final PagerAdapter pagerAdapter = new PagerAdapter();

    public static final String STATE_FLAG_KEY = Strings.get("", "");

    public static final Companion Companion = new Companion();

    /**
     * Holds LocaleUtils.isRtl's result, despite the name; it decides which side of each card's
     * weight string the extra text goes on.
     */
    public final Lazy isMetric = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return LocaleUtils.isRtl(YGuideDisplayActivity.this);
        }
    });
    public int pageIndex;
    /**
     * Handle for the running auto-scroll, kept so a later start can cancel it first.
     */
    public Job autoScrollJob;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_y_guide_display;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        ((YGuideTopView) topView.getValue()).setText(ViewUtils.toSpanned(getString(R.string.nwl_key_61)));

        ((YGuideTopView) topView.getValue()).setListener(new YGuideTopView.Listener() {
            @Override
            public final void onNext() {
                YGuideDisplayActivity.this.finishOnboarding(true);
            }

            @Override
            public final void onBack() {
                YGuideDisplayActivity.this.navigateToYoYoChart();
            }
        });

        // Only the first progress argument changes with the flag: 1.0 when set, 0.8 otherwise.
        if ((Boolean) hasPreviousChoice.getValue()) {
            ((YGuideTopView) topView.getValue()).setProgress(1.0f, 0.88f, 0);
        } else {
            ((YGuideTopView) topView.getValue()).setProgress(0.8f, 0.88f, 0);
        }

        ((YGuideBottomButton) bottomButton.getValue()).setClickListener(new ActivityClickListener(this, 8));

        getViewPager().setDescendantFocusability(393216);
        getViewPager().setAdapter(pagerAdapter);

        ViewPager2 viewPager = getViewPager();
        // ViewPager2's first child is its internal RecyclerView, hence the cast. Equal side
        // padding with clipToPadding off lets the edges of the neighbouring pages show.
        View childAt = viewPager.getChildAt(0);
        RecyclerView innerView = (RecyclerView) childAt;
        int sidePadding = (int) innerView.getResources().getDimension(R.dimen.dp_40);
        innerView.setPadding(sidePadding, 0, sidePadding, 0);
        innerView.setClipToPadding(false);


        // The gesture listener gets the same side padding used for the peeking edges.
        GestureListener gestureListener = new GestureListener(this, sidePadding);
        GestureDetector gestureDetector = new GestureDetector(this, gestureListener);

        // The detector only watches touches; returning false leaves swipe handling to the
        // RecyclerView.
        innerView.setOnTouchListener((touched, event) -> { gestureDetector.onTouchEvent(event); return false; });
        androidx.viewpager2.widget.CompositePageTransformer allowance = new androidx.viewpager2.widget.CompositePageTransformer();
        int pageGap = (int) viewPager.getResources().getDimension(R.dimen.dp_12);
        // Adds a dp_12 gap between pages, wrapped in a composite so more transformers can be
        // chained.
        androidx.viewpager2.widget.MarginPageTransformer pageMargin = new androidx.viewpager2.widget.MarginPageTransformer(pageGap);
        allowance.addTransformer(pageMargin);
        viewPager.setPageTransformer(allowance);

        UnitSystem weightUnit = AppPrefs.Companion.get(this).getWeightUnit(this);
        ArrayList data = new ArrayList();
        // Example in metric: 30/2.2046 ≈ 13.61 rounds to 14, 38/2.2046 ≈ 17.24 to 17, and
        // 18/2.2046 ≈ 8.16 to 8. The unit string also switches from key_83 to key_82.
        int firstWeight = 30;
        int secondWeight = 38;
        int thirdWeight = 18;
        int unit = R.string.key_83;
        if (weightUnit == UnitSystem.METRIC) {
            // Pound values converted to kilograms
            firstWeight = kotlin.math.MathKt.roundToInt(firstWeight / 2.2046f);
            secondWeight = kotlin.math.MathKt.roundToInt(secondWeight / 2.2046f);
            thirdWeight = kotlin.math.MathKt.roundToInt(thirdWeight / 2.2046f);
            unit = R.string.key_82;
        }

        // The last argument puts the formatted weight before or after fixed text, depending on
        // isMetric; the three items follow the same pattern.
        data.add(new GuideItem(
                Strings.get("", ""),
                Strings.get("", ""),
                ViewUtils.formatText(getString(R.string.nwl_key_74, getString(unit, String.valueOf(firstWeight)))),
                Strings.get("", "") + getString(R.string.key_19),
                ((Boolean) isMetric.getValue()).booleanValue()
                        ? getString(unit, String.valueOf(firstWeight)) + Strings.get("", "")
                        : Strings.get("", "") + getString(unit, String.valueOf(firstWeight))
        ));

        data.add(new GuideItem(
                Strings.get("", ""),
                Strings.get("", ""),
                getString(R.string.nwl_key_75),
                Strings.get("", "") + getString(R.string.key_17),
                ((Boolean) isMetric.getValue()).booleanValue()
                        ? getString(unit, String.valueOf(secondWeight)) + Strings.get("", "")
                        : Strings.get("", "") + getString(unit, String.valueOf(secondWeight))
        ));

        data.add(new GuideItem(
                Strings.get("", ""),
                Strings.get("", ""),
                ViewUtils.formatText(getString(R.string.nwl_key_76, getString(unit, String.valueOf(thirdWeight)))),
                Strings.get("", "") + getString(R.string.key_18),
                ((Boolean) isMetric.getValue()).booleanValue()
                        ? getString(unit, String.valueOf(thirdWeight)) + Strings.get("", "")
                        : Strings.get("", "") + getString(unit, String.valueOf(thirdWeight))
        ));

        PagerAdapter adapter = pagerAdapter;
        Strings.get("", "");
        // Items are replaced in place and notifyDataSetChanged tells the pager to rebuild its
        // pages.
        adapter.items.clear();
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged();

        // Start far into the page range so the pager can scroll in both directions
        getViewPager().setCurrentItem(1073741826, false);

        DotsIndicator indicator = (DotsIndicator) dotsIndicator.getValue();
        ViewPager2 indicatorPager = getViewPager();
        Strings.get("", "");
        // Three dots for three cards. The start position 1073741826 divides evenly by 3, giving
        // loopIndex 357913942; AutoScrollLoop's wrap target 1073741823 is also a multiple of 3.
        indicator.dotCount = 3;
        indicator.pageCount = 3;
        indicator.loopIndex = indicatorPager.getCurrentItem() / 3;
        // Width of two unselected dots, each with its spacing, plus the wider selected dot. For
        // example, dotSize 6, spacing 4 and selectedDotWidth 16 give 36.
        indicator.measuredWidth = (indicator.dotSize + indicator.dotSpacing) * 2 + indicator.selectedDotWidth;
        indicator.requestLayout();
        // The indicator follows every page change, including those made by auto-scroll.
        indicatorPager.registerOnPageChangeCallback(indicator.pageChangeCallback);

        // Started last, after the adapter and start position are set, so the first automatic step
        // moves on from the initial card.
        startAutoScroll();
    }

    @Override
    public final void bindEvents() {
        AnalyticsEvents.logDisplayShow(this, Strings.get("", ""));

        AnalyticsEvents.logDisplayShowDetail(this, Strings.get("", ""));
    }

    /**
     * true comes from the top view's next action and picks its analytics event; false picks the
     * plain next event. Both paths record the session, prepare the dialog helper, open plan
     * suggestion with false and finish.
     */
    public final void finishOnboarding(boolean finish) {
        SessionTracker.record(this);
        DialogHelper.prepare(this);
        if (finish) {
            AnalyticsEvents.logDisplayTopNext(this, Strings.get("", ""));
        } else {
            AnalyticsEvents.logDisplayNext(this, Strings.get("", ""));
        }
        YGuidePlanSuggestActivity.Companion.start(this, false);
        Strings.get("", "");
        finish();
    }

    public final void startAutoScroll() {
        // Cancels any earlier job so repeated calls never run two loops at once.
        Job job = this.autoScrollJob;
        if (job != null) {
            job.cancel(null);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideDisplayActivity$startAutoScroll$1", f = "YGuideDisplayActivity.kt", l = {}, m = "invokeSuspend")
        final class AutoScrollStarter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            // The CoroutineScope handed to create, used as the parent for the loop.
            public Object scope;

            public AutoScrollStarter(Continuation<? super AutoScrollStarter> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object value, Continuation<?> continuation) {
                AutoScrollStarter starter = new AutoScrollStarter((Continuation) continuation);
                starter.scope = value;
                return (Continuation<kotlin.Unit>) (Continuation) starter;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((AutoScrollStarter) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                ResultKt.throwOnFailure(o);
                // Launched with an empty context, the loop inherits the lifecycle block's context
                // as its child, so cancelling autoScrollJob also stops the loop.
                BuildersKt.launch((CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoScrollLoop(YGuideDisplayActivity.this, null));
                return kotlin.Unit.INSTANCE;
            }
        }
        // launchWhenStarted runs the starter only once the activity reaches the started state.
        this.autoScrollJob = LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new AutoScrollStarter(null));
    }

    /**
     * Logs the back event, opens the yo-yo chart screen with true, and finishes with no transition
     * animation.
     */
    public final void navigateToYoYoChart() {
        AnalyticsEvents.logDisplayBack(this, Strings.get("", ""));
        YGuideYoYoChartActivity.Companion.start(this, true);
        Strings.get("", "");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        navigateToYoYoChart();
    }

    public final ViewPager2 getViewPager() {
        return (ViewPager2) viewPager.getValue();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        boolean booleanValue = (Boolean) hasPreviousChoice.getValue();
        // Saves the intent flag under STATE_FLAG_KEY.
        outState.putBoolean(STATE_FLAG_KEY, booleanValue);
    }

    public static final class Companion {
    }
}
