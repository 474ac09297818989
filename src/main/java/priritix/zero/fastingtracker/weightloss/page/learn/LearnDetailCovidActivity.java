/*
 * Shows a swipeable series of information pages (ten when the plan extra names FASTING, eight
 * otherwise) and moves to the next page eight seconds after each page change until the last page
 * is reached. loadExtras reads the plan from the launching intent. initViews then inflates the
 * pages into the shared pages list, gives that list to the ViewPager and dots indicator, and
 * starts the countdown. The AutoScrollTask is built with this activity, whose advance method steps
 * currentPage forward or stops scrolling. Swipes reset the countdown through the page listener
 * until autoScrollStopped is set. onResume shows whichever of the two ad managers is ready, and
 * initViews may start loading the secondary one.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import ads.PrimaryAdManager;
import ads.SecondaryAdManager;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager;

import autoscroll.AutoScrollController;
import autoscroll.AutoScrollTask;

import base.BaseActivity;
import base.PageAdapter;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

import callback.ActionCallback;

import click.ActionClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

import ob.LayoutDirectionHelper;

import model.PlanType;

import session.AppSession;

import util.ActivityHelper;
import util.TextFormatter;

/**
 * Implements TickListener so that the scheduled AutoScrollTask, which is given this activity, can
 * drive paging through advance.
 */
public final class LearnDetailCovidActivity extends BaseActivity implements AutoScrollController.TickListener {
    /**
     * Intent extra key under which the plan type name is passed in; loadExtras reads it.
     */
    public static final String extraPlanType = ActivityHelper.decode("", "");
    public static final Companion Companion = new Companion();
    /**
     * Stays null when the extra is missing or empty, and initViews then builds the non-FASTING
     * page set because null never equals FASTING.
     */
    public PlanType plan;
    public View rootView;
    public final AutoScrollController autoScroller;
    /**
     * Once true, page changes no longer re-arm the timer; it is set when the last page is reached
     * and when the activity is destroyed.
     */
    public boolean autoScrollStopped;
    /**
     * Filled once in initViews and shared with the PageAdapter; its size sets the last index that
     * advance will move to.
     */
    public final ArrayList<View> pages;
    /**
     * Index of the visible page, kept in step by the page listener and by advance so both agree on
     * where the next tick goes.
     */
    public int currentPage;
    public ViewPager viewPager;

    public static final class Companion {

    }

    public LearnDetailCovidActivity() {
        super();
        new LinkedHashMap<>();
        autoScroller = new AutoScrollController();
        pages = new ArrayList<>(4);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lean_detail_covid;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Set before the timer is torn down so that a late page change cannot schedule a new timer
        // after destruction.
        autoScrollStopped = true;
        // Cancel stops the pending task, purge drops cancelled tasks from the queue, and nulling
        // lets the next restart see no live timer.
        if (autoScroller.timer != null) {
            autoScroller.timer.cancel();
        }
        if (autoScroller.timer != null) {
            autoScroller.timer.purge();
        }
        autoScroller.timer = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishWithAd(true) so the exit path can show an ad before
        // closing; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAd(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHelper.decode("", "");
        boolean shown = false;
        PrimaryAdManager.Companion primaryAds = PrimaryAdManager.Companion;
        // The primary and secondary managers are checked separately, so one resume can show from
        // both; either one showing marks the session.
        boolean loaded = primaryAds.getInstance(this).isReady();
        if (loaded) {
            primaryAds.getInstance(this).show(this);
            shown = true;
        }
        SecondaryAdManager.Companion secondaryAds = SecondaryAdManager.Companion;
        if (secondaryAds.getInstance().ready) {
            secondaryAds.getInstance().show(this);
            shown = true;
        }
        if (shown) {
            // initViews reads this session flag and skips preloading once an ad has been shown.
            AppSession.Companion.getInstance(this).adShown = true;
        }
    }

    @Override
    public final void loadExtras() {
        // A missing extra falls back to the decoded default and then goes through the same empty
        // check as a supplied value.
        String p = getIntent().getStringExtra(extraPlanType);
        if (p == null) {
            p = ActivityHelper.decode("", "");
        }

        boolean r = true;
        if (p.length() > 0) {
        } else {
            r = false;
        }
        // PlanType.valueOf throws IllegalArgumentException for a non-empty name that matches no
        // constant, so callers must pass an exact constant name.
        if (r) {
            plan = PlanType.valueOf(p);
        }
    }

    @Override
    public final void initViews() {
        // The theme is applied before any inflation so the page layouts pick up the current
        // theme's attributes.
        applyTheme(themeMode);
        rootView = (findViewById(R.id.view_root));
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Any plan other than FASTING, null included, falls through to the eight healthy pages.
        if (plan == PlanType.FASTING) {
            View v1 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_1, null);
            View v2 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_1_1, null);
            View v3 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_1_2, null);
            View v4 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_1_3, null);
            View v5 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_2, null);
            View v6 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_3, null);
            View v7 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_4, null);
            View v8 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_5, null);
            View v9 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_6, null);
            View v10 = layoutInflater.inflate(R.layout.layout_learn_covid_fasting_7, null);
            // Only right-to-left layouts get their texts replaced; in left-to-right layouts each
            // page keeps the text defined in its layout.
            if (LayoutDirectionHelper.isRtl(this)) {
                // Page texts are replaced with the variant matching the current theme
                int ordinal = themeMode.ordinal();
                // Ordinal 0 uses the _light-named strings and ordinal 1 the _dark ones. Any other
                // ordinal leaves the texts unchanged, and v1 is never rewritten in this branch.
                if (ordinal == 0) {
                    ((TextView) v2.findViewById(R.id.tv_hint_title)).setText(TextFormatter.format(this, getString(R.string.fasting_under_guidance_1_light)));
                    ((TextView) v3.findViewById(R.id.tv_hint_title)).setText(TextFormatter.format(this, getString(R.string.fasting_under_guidance_2_light)));
                    ((TextView) v4.findViewById(R.id.tv_hint_title)).setText(TextFormatter.format(this, getString(R.string.fasting_under_guidance_3_light)));
                    ((TextView) v5.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_2)));
                    ((TextView) v6.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_3)));
                    ((TextView) v7.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_4)));
                    ((TextView) v8.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_5)));
                    ((TextView) v9.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_6)));
                    ((TextView) v10.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_7_2)));
                } else if (ordinal == 1) {
                    ((TextView) v2.findViewById(R.id.tv_hint_title)).setText(TextFormatter.format(this, getString(R.string.fasting_under_guidance_1_dark)));
                    ((TextView) v3.findViewById(R.id.tv_hint_title)).setText(TextFormatter.format(this, getString(R.string.fasting_under_guidance_2_dark)));
                    ((TextView) v4.findViewById(R.id.tv_hint_title)).setText(TextFormatter.format(this, getString(R.string.fasting_under_guidance_3_dark)));
                    ((TextView) v5.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_2_dark)));
                    ((TextView) v6.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_3_dark)));
                    ((TextView) v7.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_4_dark)));
                    ((TextView) v8.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_5_dark)));
                    ((TextView) v9.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_6_dark)));
                    ((TextView) v10.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_7_2_dark)));
                }
            }
            // The order of the adds is the swipe order; with ten pages advance stops at index 9.
            pages.add(v1);
            pages.add(v2);
            pages.add(v3);
            pages.add(v4);
            pages.add(v5);
            pages.add(v6);
            pages.add(v7);
            pages.add(v8);
            pages.add(v9);
            pages.add(v10);
        } else {
            // Eight pages, so the last index advance can reach is 7.
            View v1 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_1, null);
            View v2 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_2, null);
            View v3 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_3, null);
            View v4 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_4, null);
            View v5 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_5, null);
            View v6 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_6, null);
            View v7 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_7, null);
            View v8 = layoutInflater.inflate(R.layout.layout_learn_covid_healthy_8, null);
            // Unlike the fasting set, every healthy page including v1 has its tv_hint rewritten.
            if (LayoutDirectionHelper.isRtl(this)) {
                // Page texts are replaced with the variant matching the current theme
                int ordinal = themeMode.ordinal();
                if (ordinal == 0) {
                    ((TextView) v1.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.suggestions_during_pandemic)));
                    ((TextView) v2.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_12)));
                    ((TextView) v3.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.during_eating_period_tip1)));
                    ((TextView) v4.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.during_eating_period_tip2)));
                    ((TextView) v5.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_8)));
                    ((TextView) v6.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_9)));
                    ((TextView) v7.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_10)));
                    ((TextView) v8.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_11)));
                } else if (ordinal == 1) {
                    ((TextView) v1.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.suggestions_during_pandemic_dark)));
                    ((TextView) v2.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_12_dark)));
                    ((TextView) v3.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.during_eating_period_tip1_dark)));
                    ((TextView) v4.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.during_eating_period_tip2_dark)));
                    ((TextView) v5.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_8_dark)));
                    ((TextView) v6.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_9_dark)));
                    ((TextView) v7.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_10_dark)));
                    ((TextView) v8.findViewById(R.id.tv_hint)).setText(TextFormatter.format(this, getString(R.string.fasting_11_dark)));
                }
            }
            pages.add(v1);
            pages.add(v2);
            pages.add(v3);
            pages.add(v4);
            pages.add(v5);
            pages.add(v6);
            pages.add(v7);
            pages.add(v8);
        }
        (viewPager = (ViewPager) (findViewById(R.id.vp_intro))).setAdapter(new PageAdapter(pages));
        ((DotsIndicator) findViewById(R.id.dots_indicator)).setViewPager(viewPager);
        // The listener is added after the adapter is set, so every later selection, by swipe or by
        // advance, goes through it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // Storing the position lets the next tick continue from where the user swiped: a
                // swipe to index 5 means the next tick shows 6.
                currentPage = position;
                if (!autoScrollStopped) {
                    // Each page change re-arms a full 8-second countdown, so a manual swipe never
                    // gets cut short by a timer started for the earlier page.
                    restartAutoScroll();
                }
            }
        });
        (findViewById(R.id.iv_close)).setOnClickListener(new ActionClickListener(this, 11));
        // Starts the first countdown; without it, pages would only change when the user swipes.
        restartAutoScroll();
        // Preloading happens only while no ad has been shown in this session. The secondary ad
        // loads only when the primary is neither loading nor ready and the secondary itself is
        // idle and not ready.
        if (!AppSession.Companion.getInstance(this).adShown) {
            ActivityHelper.decode("", "");
            PrimaryAdManager.Companion primaryAds = PrimaryAdManager.Companion;
            if (!primaryAds.getInstance(this).isLoading(this) && !primaryAds.getInstance(this).isReady()) {
                SecondaryAdManager.Companion secondaryAds = SecondaryAdManager.Companion;
                if (!secondaryAds.getInstance().isLoading(this) && !secondaryAds.getInstance().ready) {
                    secondaryAds.getInstance().load(this);
                }
            }
        }
    }

    // Cancels any pending page switch and schedules the next one in 8 seconds
    public final void restartAutoScroll() {
        AutoScrollController autoScroller = this.autoScroller;
        ActivityHelper.decode("", "");
        // Tearing down the old timer before creating a new one keeps at most one pending task for
        // this activity. Each Timer owns its own background thread, so leaving old ones alive
        // would stack ticks.
        if (autoScroller.timer != null) {
            autoScroller.timer.cancel();
        }
        if (autoScroller.timer != null) {
            autoScroller.timer.purge();
        }
        autoScroller.timer = null;
        (autoScroller.timer = new Timer()).schedule(new AutoScrollTask(this), 8000L);
    }

    /**
     * With checkAds false the activity closes at once; with true, handleExit first gets the chance
     * to take over the exit.
     */
    public final void finishWithAd(boolean checkAds) {
        if (checkAds) {
            String placement = ActivityHelper.decode("", "");
            // When handleExit returns true, the activity is not finished here, and closing is left
            // to handleExit and the callback passed to it.
            boolean visibleToUser = ActivityHelper.handleExit(this, new ActionCallback(this, 2), placement);
            if (visibleToUser) {
                return;
            }
        }
        // Reached when checks are skipped or handleExit returns false.
        finish();
    }

    @Override
    public final void advance() {
        // Moves forward only while a later page exists. With ten pages, a tick at index 8 moves to
        // 9, and the tick at 9 stops scrolling instead.
        if (currentPage < pages.size() - 1) {
            currentPage += 1;
            // The change is posted to the pager's message queue so setCurrentItem runs on the UI
            // thread; the resulting onPageSelected arms the next tick.
            viewPager.post(() -> viewPager.setCurrentItem(currentPage));
            return;
        }
        // On the last page, scrolling stops for good: the flag blocks re-arming and the timer is
        // dropped, so later swipes do not restart it.
        autoScrollStopped = true;
        if (autoScroller.timer != null) {
            autoScroller.timer.cancel();
        }
        if (autoScroller.timer != null) {
            autoScroller.timer.purge();
        }
        autoScroller.timer = null;
    }
}
