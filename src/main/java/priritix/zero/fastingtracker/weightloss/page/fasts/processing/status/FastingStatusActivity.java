/*
 * Shows the fasting stages as a horizontal, snapping list, opened on the stage for the current
 * elapsed time, or on STAGE_24_48 when the launch extra is true. The chosen stage is kept in
 * currentStatus, and text updates are posted to durationView through StatusUpdateTask.
 * SnapScrollListener reads snapHelper, recyclerView, durationView and currentStatus to repeat the
 * same update while the user scrolls. Insights load asynchronously into a second horizontal list.
 * A banner is loaded at setup and destroyed on destroy or once ads are removed. Leaving the page
 * goes through exitWithConfirm, which may hand the exit to ActivityHelper first.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing.status;

import a3.AdSessionState;
import a3.AppSettings;
import app.repository.FastingManager;
import a3.InsightRepository;

import util.ActivityHelper;
import a5.FastingHelper;
import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.PostedPageAction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;

import launch.LaunchCheck;

import d4.InsightScene;

import startup.StartupCheck;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;

import actions.RootClickListener;

import listeners.ScrollChangeListener;

import m1.DelayedTask;
import actions.ActivityAction;
import m1.StatusUpdateTask;


import o3.InsightAdapter;

import ads.BannerAdLoader;
import ads.SecondaryAdManager;
import ads.PrimaryAdManager;

import p3.StatusAdapter;
import p3.StatusSnapHelper;

import app.model.InsightItem;

import s3.SpaceItemDecoration;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import w2.FastingStatus;


public final class FastingStatusActivity extends BaseActivity implements StatusAdapter.Callback {
    public static final int INITIAL_INDEX;
    /**
     * Reads the boolean launch extra once and defaults to false when it is absent. True makes
     * setupViews open on STAGE_24_48 instead of the stage computed from elapsed time.
     */
    public final Lazy isFromIntent$delegate;
    public AppCompatTextView statusLevelView;
    public AppCompatTextView titleView;
    public AppCompatTextView contentView;
    public AppCompatTextView durationView;
    public RecyclerView recyclerView;
    public StatusSnapHelper snapHelper;
    /**
     * Width of the selected item, used to pad the list so that item can sit centred. It stays 0
     * until initDimens runs.
     */
    public float selectedSizePx;
    public final Lazy insightGroup$delegate;
    public final Lazy insightRecycler$delegate;
    public final Lazy bannerContainer$delegate;
    public final Lazy contentLayout$delegate;
    public final BannerAdLoader adLoader;
    /**
     * The stage whose text was last posted. SnapScrollListener compares against it so that
     * scrolling within one stage does not repost the update.
     */
    public FastingStatus currentStatus;

    static {
        INITIAL_INDEX = 0;
    }

    public FastingStatusActivity() {
        this.isFromIntent$delegate = LazyKt.lazy(() -> getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false));
        this.insightGroup$delegate = LazyKt.lazy(() -> (Group) findViewById(R.id.insight_group));
        this.insightRecycler$delegate = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.insight_rv));
        this.bannerContainer$delegate = LazyKt.lazy(() -> (LinearLayout) findViewById(R.id.ll_banner_ad));
        this.contentLayout$delegate = LazyKt.lazy(() -> (ConstraintLayout) findViewById(R.id.content_cl));
        this.adLoader = new BannerAdLoader();
        this.currentStatus = FastingStatus.STAGE_0_2;
    }

    @Override
    public final void onItemSelected(int i10) {
        // Called by StatusAdapter with an adapter position. It throws if setupViews has not yet
        // assigned recyclerView.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // The smooth scroll is skipped unless the layout manager is a LinearLayoutManager.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.smoothScrollToPosition(i10);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
        }
    }

    /**
     * With z4 true, ActivityHelper.interceptExit gets the first chance to handle the exit with
     * ActivityAction; if it returns true, the page stays open. With z4 false, or when nothing
     * intercepts, the activity finishes.
     */
    public final void exitWithConfirm(boolean z4) {
        if (z4) {
            String key = ActivityHelper.decode("", "");
            if (ActivityHelper.interceptExit(this, new ActivityAction(this, 3), key)) {
                return;
            }
        }
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fasting_status;
    }

    @Override
    public final void onDestroy() {
        // The banner is released before the base class tears down the activity.
        this.adLoader.destroy(this);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i10, KeyEvent keyEvent) {
        // Back (key code 4) is routed through exitWithConfirm(true) so the exit can be
        // intercepted, and it is always reported as handled.
        if (i10 != 4) {
            return super.onKeyDown(i10, keyEvent);
        }
        exitWithConfirm(true);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.Companion aVar = AppSettings.Companion;
        aVar.getInstance(this);
        // Once ads have been removed, the banner loaded in setupViews is destroyed when the user
        // returns.
        if (AppSettings.hasRemovedAds(this)) {
            this.adLoader.destroy(this);
        }
        ActivityHelper.decode("", "");
        PrimaryAdManager.Companion bVar = PrimaryAdManager.Companion;
        boolean z4 = false;
        // If either full-screen ad manager is still showing on return, it is dismissed and z4
        // records that this happened.
        if (bVar.getInstance(this).isShowing()) {
            bVar.getInstance(this).dismiss(this);
            z4 = true;
        }
        SecondaryAdManager.Companion aVar2 = SecondaryAdManager.Companion;
        if (aVar2.getInstance().isShowing()) {
            aVar2.getInstance().dismiss(this);
            z4 = true;
        }
        // After a dismissed ad, exitAdShown is set so that setupViews will not preload again this
        // session. The page then finishes without the interception step.
        if (z4) {
            AdSessionState.Companion.getInstance(this).exitAdShown = true;
            exitWithConfirm(false);
        }
    }

    @Override
    public final void initDimens() {
        // Must run before setupViews computes the list padding from selectedSizePx.
        this.selectedSizePx = getResources().getDimension(R.dimen.status_view_selected_size);
        getResources().getDimension(R.dimen.status_view_normal_size);
    }

    @Override
    public final void setupViews() {
        ActivityHelper.trackScreen(this, ActivityHelper.decode("", ""));
        initToolbar(R.id.ll_toolbar);
        Group group = (Group) this.insightGroup$delegate.getValue();
        // Visibility 8 is GONE; the insight list stays hidden until the insight callback decides
        // whether there are enough items.
        group.setVisibility(8);
        View findViewById = findViewById(R.id.tv_status_level);
        Intrinsics.checkNotNullExpressionValue(findViewById, ActivityHelper.decode("", ""));
        this.statusLevelView = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, ActivityHelper.decode("", ""));
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(findViewById3, ActivityHelper.decode("", ""));
        this.contentView = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_fasting_duration);
        Intrinsics.checkNotNullExpressionValue(findViewById4, ActivityHelper.decode("", ""));
        this.durationView = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.rcv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById5, ActivityHelper.decode("", ""));
        this.recyclerView = (RecyclerView) findViewById5;
        StartupCheck.run(this);
        LaunchCheck.run(this);
        findViewById(R.id.iv_close).setOnClickListener(new RootClickListener(this, 10));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        FastingManager.Companion repository = FastingManager.Companion;
        long j10 = repository.getInstance(this).getElapsedMillis();
        AppSettings.Companion settings = AppSettings.Companion;
        settings.getInstance(this);
        // The adapter receives the elapsed fasting time and whether the user is not premium.
        boolean notPremium = !AppSettings.isPremiumUser(this);
        recyclerView.setAdapter(new StatusAdapter(this, j10, this, notPremium));
        settings.getInstance(this);
        // For non-premium users the content is made INVISIBLE, so it keeps its layout space, and a
        // DelayedTask is posted to run after 1000 ms.
        if (!AppSettings.isPremiumUser(this)) {
            ((ConstraintLayout) this.contentLayout$delegate.getValue()).setVisibility(4);
            ((ConstraintLayout) this.contentLayout$delegate.getValue()).postDelayed(new DelayedTask(this, 3), 1000L);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Orientation 0 is HORIZONTAL, not reversed, and the snap helper attached next depends on
        // this layout manager.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, 0, false));
        StatusSnapHelper statusSnapHelper = new StatusSnapHelper();
        this.snapHelper = statusSnapHelper;
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            statusSnapHelper.attachToRecyclerView(recyclerView3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        ActivityHelper.decode("", "");
        // Equal side padding lets the first and last items centre. For example, a 1080 px screen
        // with a 300 px selected size gives 390 px on each side.
        int i11 = (int) ((getResources().getDisplayMetrics().widthPixels - this.selectedSizePx) / 2);
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        recyclerView4.setPadding(i11, 0, i11, 0);
        // Example: with the extra false, the elapsed time is mapped to a stage, and a stage whose
        // ordinal is 3 scrolls to adapter position 6.
        FastingStatus status = ((Boolean) this.isFromIntent$delegate.getValue()) ? FastingStatus.STAGE_24_48 : FastingHelper.statusOf(repository.getInstance(this).getElapsedMillis());
        RecyclerView recyclerView5 = this.recyclerView;
        if (recyclerView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Each status takes two adapter positions.
        recyclerView5.scrollToPosition(status.ordinal() * 2);
        // currentStatus is set before any scroll callback runs, so landing on the same stage does
        // not post a second update.
        this.currentStatus = status;
        AppCompatTextView appCompatTextView = this.durationView;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Posting defers the stage text update until durationView has been laid out.
        appCompatTextView.post(new StatusUpdateTask(2, status, this));
        RecyclerView recyclerView6 = this.recyclerView;
        if (recyclerView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        recyclerView6.postDelayed(new PostedPageAction(this, 10), 100L);
        View findViewById6 = findViewById(R.id.nsv_root);
        Intrinsics.checkNotNullExpressionValue(findViewById6, ActivityHelper.decode("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById6;
        View findViewById7 = findViewById(R.id.view_divide);
        Intrinsics.checkNotNullExpressionValue(findViewById7, ActivityHelper.decode("", ""));
        nestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(findViewById7, 1));
        settings.getInstance(this);
        // Preloading happens only for non-premium users when canLoadAds is true and no exit ad has
        // been shown this session.
        if (!AppSettings.isPremiumUser(this) && canLoadAds && !AdSessionState.Companion.getInstance(this).exitAdShown) {
            ActivityHelper.decode("", "");
            PrimaryAdManager.Companion bVar = PrimaryAdManager.Companion;
            // The secondary ad is loaded only when neither the primary nor the secondary ad is
            // ready or showing, so an existing ad is never reloaded.
            if (!bVar.getInstance(this).isReady(this) && !bVar.getInstance(this).isShowing()) {
                SecondaryAdManager.Companion aVar = SecondaryAdManager.Companion;
                if (!aVar.getInstance().isReady(this) && !aVar.getInstance().isShowing()) {
                    aVar.getInstance().load(this);
                }
            }
        }
        InsightRepository.Companion.getInstance().loadInsights(this, () -> {
            InsightRepository.Companion insights = InsightRepository.Companion;
            int size = insights.getInstance().data.regularItems.size();
            int total = insights.getInstance().data.featuredItems.size() + size;
            FastingStatusActivity activity = this;
            // With fewer than two insights in total, counting featured and regular, the section
            // stays GONE. For example, one featured item and no regular items hides it.
            if (total < 2) {
                ((Group) activity.insightGroup$delegate.getValue()).setVisibility(8);
            } else {
                ((Group) activity.insightGroup$delegate.getValue()).setVisibility(0);
                ArrayList<InsightItem> items = new ArrayList<>();
                InsightListAppender appender = new InsightListAppender(items);
                // Featured items are passed to the appender before regular ones.
                appender.invoke(insights.getInstance().data.featuredItems);
                appender.invoke(insights.getInstance().data.regularItems);
                Lazy insightRv = activity.insightRecycler$delegate;
                ((RecyclerView) insightRv.getValue())
                        .addItemDecoration(new SpaceItemDecoration((int) activity.getResources()
                        .getDimension(R.dimen.dp_25),
                        (int) activity.getResources()
                        .getDimension(R.dimen.dp_10), activity));
                ((RecyclerView) insightRv.getValue()).setLayoutManager(new LinearLayoutManager(activity, 0, false));
                RecyclerView insightView = (RecyclerView) insightRv.getValue();
                InsightAdapter insightAdapter = new InsightAdapter(InsightScene.STATUS_PAGE, false,
                        new InsightClickHandler(activity));
                insightAdapter.setItems(items);
                insightView.setAdapter(insightAdapter);
                ((RecyclerView) insightRv.getValue()).setNestedScrollingEnabled(false);
                ((RecyclerView) insightRv.getValue()).setFocusableInTouchMode(false);
                ((RecyclerView) insightRv.getValue()).requestFocus();
            }
            return Unit.INSTANCE;
        });
        LinearLayout ll_banner_ad = (LinearLayout) this.bannerContainer$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(ll_banner_ad, ActivityHelper.decode("", ""));
        // The banner is placed in the ll_banner_ad container; onResume and onDestroy destroy it
        // through the same adLoader.
        this.adLoader.loadBanner(this, ll_banner_ad);
    }

    // Opens the page from a list (the number says which; the page opens the same from each).
    public static void start(int from, Context context) {
        // Always passes false, so the page opens on the stage for the current elapsed time.
        Companion.start(context, false);
    }

    public static final class Companion {
        public static void start(Context context, boolean z4) {
            Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
            StartupCheck.run(context);
            LaunchCheck.run(context);
            Intent intent = new Intent(context, FastingStatusActivity.class);
            // The boolean written here is what isFromIntent$delegate reads on first use.
            intent.putExtra(ActivityHelper.decode("", ""), z4);
            context.startActivity(intent);
        }
    }
}
