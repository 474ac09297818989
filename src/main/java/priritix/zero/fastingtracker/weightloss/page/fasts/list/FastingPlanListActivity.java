/*
 * Shows the catalogue of fasting plans and sends the user into a chosen plan. The screen holds
 * paged cards for the skip-breakfast, skip-dinner, only-breakfast, only-lunch and only-dinner
 * groups, vertical lists of advanced and autophagy plans, and a "my plan" card. Launcher.start
 * chooses whether to open a weekly-plan intro screen, the month list or this activity, and passes
 * the entry and an optional plan type as enum-name extras. setupViews builds every section once,
 * setupPlanPagers rebuilds the three meal pagers when a PlanUpdatedEvent arrives, and in
 * right-to-left layouts the card lists are reversed, with toPagerIndex mapping between logical and
 * pager positions. Every tap on a plan goes through onPlanClick, which either opens the purchase
 * screen or opens the weekly detail with request code 1011, whose result can close this screen.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.iap.PremiumActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity;
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity;
import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity;

import base.BaseActivity;
import base.PageAdapter;

import clickguard.ClickGuard;

import util.ActivityHelper;
import common.DelegateHelper;

import enums.PlanEntry;
import enums.PlanLevel;
import app.model.ThemeType;

import kotlin.NoWhenBranchMatchedException;

import events.CloseEvent;
import events.ClosePlansEvent;
import events.PlanConstants;
import events.PlanUpdatedEvent;
import events.RefreshEvent;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import app.security.SignatureVerifier;

import launchguard.LaunchGuard;

import listparts.ActionClickListener;
import listparts.AdvancedItemCallback;
import app.fasting.dispatch.FastingPlanAdapter;
import listparts.AutophagyItemCallback;
import listparts.PageChangeListener1;
import listparts.PageChangeListener2;
import listparts.PagerPostTask;
import listparts.PlanItemClickListener;
import listparts.ScrollTaskA;
import listparts.ScrollTaskB;
import listparts.ScrollTaskC;
import listparts.ScrollTaskD;
import listparts.ScrollTaskE;
import listparts.ScrollTaskF;
import listparts.ScrollTaskG;
import listparts.ScrollTaskH;
import app.fasting.dispatch.ResultRunnable;
import app.fasting.dispatch.MultiTaskRunnable;
import app.fasting.dispatch.ActionRunnable;

import analytics.EventLogger;

import model.PlanConfig;
import model.PlanItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plandata.PlanRepository;

import planguard.PlanGuard;

import plan.FastingPlanUtils;
import a3.MedalImages;
import device.ScreenUtils;

import scroll.ScrollOnPost;

import settings.AppSettings;

import theme.ThemeHelper;

import ob.LayoutDirectionHelper;

import app.ui2.DrawableUtils;
import app.ui2.PreferenceStore2;
import util.ViewClickHelper;

import viewguard.ViewGuard;

public final class FastingPlanListActivity extends BaseActivity {
    /**
     * Single Launcher instance, created in the static initializer; Launcher.start is static, so
     * callers can also reach it through the class.
     */
    public static final Launcher Companion;
    /**
     * Extra key that initExtras reads to choose planEntry; when the extra is absent, planEntry
     * keeps its BEGINNER default.
     */
    public static final String PLAN_ENTRY_EXTRA = ActivityHelper.text("", "");
    /**
     * Written by Launcher.start only on the intro-screen branch, which does not start this
     * activity, so the requested type is kept in static state rather than in an intent; it stays
     * null until that branch runs.
     */
    public static FastingPlanType launchPlanType;
    /**
     * Starts as BEGINNER from the static initializer and is overwritten together with
     * launchPlanType on the intro-screen branch of Launcher.start.
     */
    public static PlanEntry launchPlanEntry;
    /**
     * Created in setupViews and null before then, which is why the PlanUpdatedEvent handler
     * null-checks it before notifyDataSetChanged.
     */
    public FastingPlanAdapter advancedAdapter;
    /**
     * List adapter for the autophagy plans; it follows the same lifecycle as advancedAdapter: set
     * in setupViews, null before, refreshed on PlanUpdatedEvent.
     */
    public FastingPlanAdapter autophagyAdapter;

    /** The page's first plan list (the advanced plans), which other versions' reports read by position
     *  (`app/fasting/dispatch/PlanItemClickListener` kind 0, `app/fasting/widget/ActionInvoker` kind 1). */
    public FastingPlanAdapter getPlanAdapter() {
        return advancedAdapter;
    }
    /**
     * Each view-backed Lazy here resolves through findViewById on its first getValue and then
     * caches the result, so it must not be read before the layout is inflated, or it would cache
     * null.
     */
    public final Lazy gradientGroup;
    /**
     * True only when the intent carried a plan-type extra that parses to a FastingPlanType; it
     * switches setupViews between scrolling to the saved current plan and scrolling to the
     * requested one.
     */
    public final Lazy hasIntentPlanType;
    /**
     * Plan type parsed from the intent; null when the extra is missing or names no enum constant.
     */
    public final Lazy intentPlanType;
    /** The plan pages that were closed once (the top-5 page closes itself when its key is missing). */
    public static java.util.Set<String> closedPages;
    public final Lazy myPlanCardView;
    public final Lazy myPlanCardViewNew;
    public final Lazy myPlanDayView;
    public final Lazy myPlanTextView;
    /**
     * Which section setupViews scrolls to when no plan type was passed; BEGINNER until initExtras
     * replaces it from the intent.
     */
    public PlanEntry planEntry;
    /**
     * Space between neighbouring pager pages, in whole pixels.
     */
    public final Lazy pageMarginPx;
    /**
     * Start padding given to every pager, in whole pixels.
     */
    public final Lazy pagePaddingPx;
    /**
     * Layout direction cached once per activity; pager order, list reversal, index mapping and the
     * lock-role background all read it.
     */
    public final Lazy rtl;
    /**
     * The five pager Lazies below each wrap a findViewById and are read through the matching
     * getters; setupViews and setupPlanPagers configure them.
     */
    public final Lazy onlyBreakfastPager = DelegateHelper.lazy(new Function0<ViewPager>() {
        @Override
        public ViewPager invoke() {
            return (ViewPager) findViewById(R.id.vp_only_breakfast);
        }
    });
    public final Lazy onlyDinnerPager = DelegateHelper.lazy(new Function0<ViewPager>() {
        @Override
        public ViewPager invoke() {
            return (ViewPager) findViewById(R.id.vp_only_dinner);
        }
    });
    public final Lazy onlyLunchPager = DelegateHelper.lazy(new Function0<ViewPager>() {
        @Override
        public ViewPager invoke() {
            return (ViewPager) findViewById(R.id.vp_only_lunch);
        }
    });
    public final Lazy skipBreakfastPager = DelegateHelper.lazy(new Function0<ViewPager>() {
        @Override
        public ViewPager invoke() {
            return (ViewPager) findViewById(R.id.vp_skip_breakfast);
        }
    });
    public final Lazy skipDinnerPager = DelegateHelper.lazy(new Function0<ViewPager>() {
        @Override
        public ViewPager invoke() {
            return (ViewPager) findViewById(R.id.vp_skip_dinner);
        }
    });

    /**
     * Entry point that other screens use to open the plan list; it routes to one of three screens
     * depending on a stored flag and on the entry.
     */
    public static final class Launcher {
        /**
         * Null-checks the activity and entry, runs LaunchGuard, then verifies part of the app
         * signature before it routes anywhere. The plan type may be null; a null type means the
         * screen scrolls to the user's saved current plan instead of a requested one.
         */
        public static void start(FragmentActivity activity, PlanEntry planEntry, FastingPlanType fastingPlanType) {
            Intrinsics.checkNotNullParameter(activity, ActivityHelper.text("", ""));
            Intrinsics.checkNotNullParameter(planEntry, ActivityHelper.text("", ""));
            LaunchGuard.check(activity);
            // Compares a slice of the app signature with the expected bytes; any mismatch aborts.
            try {
                // substring(2072, 2103) takes 31 characters; a shorter signature string throws
                // here, and the catch below turns that into the same failure as a mismatch.
                String signaturePart = SignatureVerifier.readSignature(activity).substring(2072, 2103);
                Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Charset charset = Charsets.UTF_8;
                byte[] actualBytes = signaturePart.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(actualBytes, "this as java.lang.String).getBytes(charset)");
                byte[] expectedBytes = "".getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                // The clock parity picks one of two checks per call: a prefix comparison of a
                // random length, or a full Arrays.equals. A mismatch in either leads to fail.
                if (System.currentTimeMillis() % 2 == 0L) {
                    // Upper bound for the prefix comparison; with the 31-byte slice,
                    // actualBytes.length / 2 is 15.
                    int limit = SignatureVerifier.random.nextInt(0, actualBytes.length / 2);
                    int index = 0;
                    int result;
                    // Compares bytes 0 through limit inclusive. It leaves with 0x8000000 when
                    // every compared byte matches and with 16 at the first difference; an index
                    // past either array's end throws, and the catch handles that.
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
                    // 134217728 equals 0x8000000, so the XOR is zero only for the all-matched
                    // result; for example 16 ^ 0x8000000 gives 0x8000010, which is non-zero and
                    // fails.
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.fail();
                        // Throwing after fail ensures the method cannot go on to start any screen
                        // even if fail returns normally.
                        throw null;
                    }
                } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } catch (Exception e) {
                // Any exception raised while reading or comparing the signature ends in failure
                // instead of being ignored.
                e.printStackTrace();
                SignatureVerifier.fail();
                throw null;
            }
            PreferenceStore2 store = PreferenceStore2.getInstance(activity);
            List<String> prefKeys = PlanConstants.PREF_KEYS;
            // The stored flag defaults to true when its key is absent. While it holds, start sends
            // the user to the intro screen and remembers the entry and type in the static fields,
            // skipping this activity.
            if (store.getBoolean("", true)) {
                ActivityHelper.text("", "");
                FastingPlanListActivity.launchPlanEntry = planEntry;
                FastingPlanListActivity.launchPlanType = fastingPlanType;
                int initialValue = WhyChooseWeeklyPlanActivity.DEFAULT_VALUE;
                WhyChooseWeeklyPlanActivity.startActivity(activity, false);
                return;
            }
            // Reached only when the flag is false. A message is shown first, and then the routing
            // continues by entry.
            ActivityHelper.showMessage(activity, ActivityHelper.text("", ""));
            // The MONTHLY entry opens the month list without any extras, so a plan type passed
            // with that entry is dropped.
            if (planEntry == PlanEntry.MONTHLY) {
                int tabIndex = FastingPlanMonthListActivity.DEFAULT_TAB;
                ActivityHelper.text("", "");
                activity.startActivity(new Intent(activity, FastingPlanMonthListActivity.class));
                return;
            }
            // Uses enum names as extras so that initExtras and intentPlanType can parse them back
            // with valueOf. The type extra is left out when the type is null, which later makes
            // hasIntentPlanType false.
            Intent intent = new Intent(activity, FastingPlanListActivity.class);
            intent.putExtra(ActivityHelper.text("", ""), planEntry.name());
            if (fastingPlanType != null) {
                intent.putExtra(ActivityHelper.text("", ""), fastingPlanType.name());
            }
            activity.startActivity(intent);
        }
    }

    @SuppressLint({""})
    public static void setCountText(TextView textView, int current, int total) {
        textView.setText(current + "/" + total);
    }

    static {
        // Runs at class load, so launchPlanEntry holds BEGINNER before Launcher.start ever runs.
        ActivityHelper.text("", "");
        Companion = new Launcher();
        launchPlanEntry = PlanEntry.BEGINNER;
    }

    /**
     * Only fills in defaults and registers lazy initializers. No view lookup or intent read
     * happens until a Lazy is first read, which lets these run after the activity has its intent
     * and layout.
     */
    public FastingPlanListActivity() {
        new LinkedHashMap<>();
        this.planEntry = PlanEntry.BEGINNER;
        this.intentPlanType = DelegateHelper.lazy(new Function0<FastingPlanType>() {
            @Override
            public FastingPlanType invoke() {
                FastingPlanType type = null;
                try {
                    String stringExtra = getIntent().getStringExtra(ActivityHelper.text("", ""));
                    type = FastingPlanType.valueOf(stringExtra == null ? "" : stringExtra);
                } catch (Exception ignored) {
                }
                return type;
            }
        });
        this.hasIntentPlanType = DelegateHelper.lazy(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                Launcher launcher = FastingPlanListActivity.Companion;
                // Reads intentPlanType through its Lazy, so the intent is parsed at most once for
                // both properties.
                return FastingPlanListActivity.this.intentPlanType.getValue() != null;
            }
        });
        this.gradientGroup = DelegateHelper.lazy(new Function0<Group>() {
            @Override
            public Group invoke() {
                return (Group) findViewById(R.id.group_gradient_views);
            }
        });
        this.rtl = DelegateHelper.lazy(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return LayoutDirectionHelper.isRtl(FastingPlanListActivity.this);
            }
        });
        this.myPlanCardView = DelegateHelper.lazy(new Function0<View>() {
            @Override
            public View invoke() {
                return findViewById(R.id.my_plan_cardview);
            }
        });
        this.myPlanCardViewNew = DelegateHelper.lazy(new Function0<View>() {
            @Override
            public View invoke() {
                return findViewById(R.id.my_plan_cardview_new);
            }
        });
        this.myPlanDayView = DelegateHelper.lazy(new Function0<ImageView>() {
            @Override
            public ImageView invoke() {
                return (ImageView) findViewById(R.id.myplan_day_iv);
            }
        });
        this.myPlanTextView = DelegateHelper.lazy(new Function0<TextView>() {
            @Override
            public TextView invoke() {
                return (TextView) findViewById(R.id.tv_my_plan_text);
            }
        });
        this.pageMarginPx = DelegateHelper.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // getDimension returns fractional pixels, and the cast truncates them: for example
                // 12dp at a density of 2.625 gives 31.5, which becomes 31.
                return (int) getResources().getDimension(R.dimen.dp_12);
            }
        });
        this.pagePaddingPx = DelegateHelper.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return (int) getResources().getDimension(R.dimen.dp_25);
            }
        });
    }

    /**
     * Single path for starting a plan from any card, list row or my-plan control. It runs two
     * guards, records the choice twice through ActivityHelper, and then either shows the purchase
     * screen or opens the plan detail.
     */
    public final void onPlanClick(FastingPlanType fastingPlanType) {
        Intrinsics.checkNotNullParameter(fastingPlanType, ActivityHelper.text("", ""));
        ClickGuard.check(this);
        PlanGuard.check(this);
        ActivityHelper.recordPlan(this, fastingPlanType);
        ActivityHelper.recordPlanType(this, fastingPlanType);
        // Only premium plans are gated; a premium plan opens the purchase screen for a non-premium
        // user and returns without opening the detail.
        if (FastingPlanUtils.isPremium(fastingPlanType)) {
            AppSettings.Companion.get(this);
            if (!AppSettings.isPremiumUser(this)) {
                // The user's custom weekly plan reports a fixed purchase origin, and every other
                // premium type asks FastingPlanUtils for its origin; the plan name is passed along
                // with it.
                PremiumActivity.Origin premiumType = fastingPlanType == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM ? PremiumActivity.Origin.ORIGIN_PLANLIST_START_MYPLAN : FastingPlanUtils.getPremiumType(fastingPlanType, false);
                String name = fastingPlanType.name();
                PremiumActivity.Companion.launch(this, false, premiumType, name);
                return;
            }
        }
        // The 1011 passed here is the value onActivityResult matches, so a qualifying result from
        // the detail screen can close this list.
        PlanDetailWeeklyActivity.Companion.start(this, fastingPlanType, 1011);
    }

    /** Another name of {@link #onPlanClick} (kind 0 of the first commit's app.fasting.dispatch.UiCallbackFunction, UiActionFunction and UiVisibilityFunction calls it so). */
    public final void selectPlanType(FastingPlanType fastingPlanType) {
        onPlanClick(fastingPlanType);
    }

    public final ViewPager getOnlyBreakfastPager() {
        return (ViewPager) onlyBreakfastPager.getValue();
    }

    public final ViewPager getOnlyDinnerPager() {
        return (ViewPager) onlyDinnerPager.getValue();
    }

    public final ViewPager getOnlyLunchPager() {
        return (ViewPager) onlyLunchPager.getValue();
    }

    public final int getPageMargin() {
        return ((Number) pageMarginPx.getValue()).intValue();
    }

    public final int getPagePadding() {
        return ((Number) pagePaddingPx.getValue()).intValue();
    }

    public final ViewPager getSkipBreakfastPager() {
        return (ViewPager) skipBreakfastPager.getValue();
    }

    public final ViewPager getSkipDinnerPager() {
        return (ViewPager) skipDinnerPager.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1011 && resultCode == 200) {
            if ((FastingPlanType) this.intentPlanType.getValue() != null) {
                EventBus.getDefault().post(new CloseEvent());
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(CloseEvent closeEvent) {
        Intrinsics.checkNotNullParameter(closeEvent, ActivityHelper.text("", ""));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(RefreshEvent refreshEvent) {
        Intrinsics.checkNotNullParameter(refreshEvent, ActivityHelper.text("", ""));
        refreshMyPlan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent planUpdatedEvent) {
        Intrinsics.checkNotNullParameter(planUpdatedEvent, ActivityHelper.text("", ""));
        setupPlanPagers(true);
        RecyclerView.Adapter adapter = this.advancedAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter adapter2 = this.autophagyAdapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    // Pages are laid out in reverse order for right-to-left layouts.
    public final int toPagerIndex(int position, ViewPager viewPager) {
        // In left-to-right layouts positions pass through unchanged. Otherwise the position is
        // mirrored against the adapter count: with 5 pages, position 1 becomes 5 - 1 - 1 = 3. A
        // pager with no adapter yields 0. The mapping is its own inverse, so it converts both
        // logical-to-pager and pager-to-logical.
        if (!isRtl()) {
            return position;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter != null ? (adapter.getCount() - position) - 1 : 0;
    }

    /**
     * Spaces the rows of the advanced and autophagy lists vertically. The first row gets half the
     * gap, and every other row gets the full gap above it.
     */
    public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpaceItemDecoration() {
            Launcher launcher = FastingPlanListActivity.Companion;
            // Read once per decoration from dp_16 and truncated to whole pixels; for example 48 at
            // 3x density gives a 24-pixel gap above the first row.
            this.spacing = (int) FastingPlanListActivity.this.getResources().getDimension(R.dimen.dp_16);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, ActivityHelper.text("", ""));
            Intrinsics.checkNotNullParameter(view, ActivityHelper.text("", ""));
            Intrinsics.checkNotNullParameter(recyclerView, ActivityHelper.text("", ""));
            Intrinsics.checkNotNullParameter(state, ActivityHelper.text("", ""));
            // A view without an adapter position reports -1 here and so gets the full gap, like
            // any row other than the first.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            rect.top = childAdapterPosition == 0 ? this.spacing / 2 : this.spacing;
        }
    }

    public final boolean hasIntentPlanType() {
        return (Boolean) hasIntentPlanType.getValue();
    }

    public final boolean isRtl() {
        return (Boolean) rtl.getValue();
    }

    /**
     * When the screen was opened for a specific plan type, it broadcasts ClosePlansEvent and
     * finishes. There is no return after that, so the event is still logged and the medal list
     * still starts in both cases.
     */
    public final void openMedalList() {
        if (hasIntentPlanType()) {
            EventBus.getDefault().post(new ClosePlansEvent());
            finish();
        }
        ActivityHelper.text("", "");
        String label = ActivityHelper.text("", "");
        ActivityHelper.text("", "");
        ActivityHelper.text("", "");
        EventLogger.Companion.init(this);
        EventLogger.log(this, ActivityHelper.text("", ""), label);
        startActivity(new Intent(this, MedalListActivity.class));
    }

    /**
     * Toggles the my-plan section from the stored PlanConfig. Without a config, both cards and the
     * label are hidden, using View.GONE (8). With a config, the label and the new card are shown
     * (VISIBLE, 0) and the older card stays hidden. setupViews later reads these visibilities to
     * decide whether to scroll.
     */
    public final void refreshMyPlan() {
        AppSettings.Companion.get(this);
        PlanConfig planConfig = AppSettings.getPlanConfig(this);
        if (planConfig == null) {
            ((View) myPlanCardView.getValue()).setVisibility(8);
            ((View) myPlanCardViewNew.getValue()).setVisibility(8);
            ((TextView) myPlanTextView.getValue()).setVisibility(8);
            return;
        }
        ((TextView) myPlanTextView.getValue()).setVisibility(0);
        ((View) myPlanCardView.getValue()).setVisibility(8);
        ((View) myPlanCardViewNew.getValue()).setVisibility(0);
        ((ImageView) myPlanDayView.getValue()).setImageResource(themeType == ThemeType.DARK ? R.drawable.vector_day_yellow_7_dark : R.drawable.vector_day_yellow_7);
    }

    /**
     * Builds the only-breakfast, only-lunch and only-dinner pagers. It can run more than once,
     * from setupViews and from PlanUpdatedEvent, so each run installs fresh adapters and counters.
     * When scrollToCurrentPlan is set, it also posts a task that brings the saved plan into view.
     */
    public final void setupPlanPagers(boolean scrollToCurrentPlan) {
        View breakfastCountView = findViewById(R.id.tv_only_breakfast_count);
        Intrinsics.checkNotNullExpressionValue(breakfastCountView, ActivityHelper.text("", ""));
        final TextView textView = (TextView) breakfastCountView;
        View lunchCountView = findViewById(R.id.tv_only_lunch_count);
        Intrinsics.checkNotNullExpressionValue(lunchCountView, ActivityHelper.text("", ""));
        final TextView textView2 = (TextView) lunchCountView;
        View dinnerCountView = findViewById(R.id.tv_only_dinner_count);
        Intrinsics.checkNotNullExpressionValue(dinnerCountView, ActivityHelper.text("", ""));
        final TextView textView3 = (TextView) dinnerCountView;
        // Keeps two pages on each side alive, separates pages by the margin, and insets the pager
        // from its start edge. setPaddingRelative passes the existing top, end and bottom padding
        // back unchanged.
        getOnlyBreakfastPager().setOffscreenPageLimit(2);
        getOnlyBreakfastPager().setPageMargin(getPageMargin());
        getOnlyBreakfastPager().setPaddingRelative(getPagePadding(), getOnlyBreakfastPager().getPaddingTop(), getOnlyBreakfastPager().getPaddingEnd(), getOnlyBreakfastPager().getPaddingBottom());
        getOnlyLunchPager().setOffscreenPageLimit(2);
        getOnlyLunchPager().setPageMargin(getPageMargin());
        getOnlyLunchPager().setPaddingRelative(getPagePadding(), getOnlyLunchPager().getPaddingTop(), getOnlyLunchPager().getPaddingEnd(), getOnlyLunchPager().getPaddingBottom());
        getOnlyDinnerPager().setOffscreenPageLimit(2);
        getOnlyDinnerPager().setPageMargin(getPageMargin());
        getOnlyDinnerPager().setPaddingRelative(getPagePadding(), getOnlyDinnerPager().getPaddingTop(), getOnlyDinnerPager().getPaddingEnd(), getOnlyDinnerPager().getPaddingBottom());
        // In right-to-left layouts each list is reversed so that card order matches the mirrored
        // pager. The same reversed list is captured by the listeners below, so the totals they
        // show stay correct.
        List<PlanItem> plans = PlanRepository.getPlans(this, PlanLevel.ONLY_BREAKFAST);
        if (isRtl()) {
            plans = CollectionsKt.reversed(plans);
        }
        List<PlanItem> plans2 = PlanRepository.getPlans(this, PlanLevel.ONLY_LUNCH);
        if (isRtl()) {
            plans2 = CollectionsKt.reversed(plans2);
        }
        List<PlanItem> plans3 = PlanRepository.getPlans(this, PlanLevel.ONLY_DINNER);
        if (isRtl()) {
            plans3 = CollectionsKt.reversed(plans3);
        }
        LayoutInflater from = LayoutInflater.from(this);
        ViewPager onlyBreakfastPager2 = getOnlyBreakfastPager();
        Intrinsics.checkNotNullExpressionValue(from, ActivityHelper.text("", ""));
        // false selects the non-skip styling in createPlanViews, meaning the second tint colour
        // and the blue day icon.
        onlyBreakfastPager2.setAdapter(new PageAdapter(createPlanViews(plans, from, false)));
        getOnlyLunchPager().setAdapter(new PageAdapter(createPlanViews(plans2, from, false)));
        getOnlyDinnerPager().setAdapter(new PageAdapter(createPlanViews(plans3, from, false)));
        final List<PlanItem> breakfastPlans = plans;
        // Maps the selected pager page back to a logical index and shows it 1-based. For example,
        // in right-to-left layout with 5 plans, page 4 maps to index 0 and shows "1/5".
        getOnlyBreakfastPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                Launcher launcher = FastingPlanListActivity.Companion;
                ViewPager onlyBreakfastPager = getOnlyBreakfastPager();
                Intrinsics.checkNotNullExpressionValue(onlyBreakfastPager, ActivityHelper.text("", ""));
                setCountText(textView, toPagerIndex(position, onlyBreakfastPager) + 1, breakfastPlans.size());
            }
        });
        final List<PlanItem> lunchPlans = plans2;
        getOnlyLunchPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                Launcher launcher = FastingPlanListActivity.Companion;
                ViewPager onlyLunchPager = getOnlyLunchPager();
                Intrinsics.checkNotNullExpressionValue(onlyLunchPager, ActivityHelper.text("", ""));
                setCountText(textView2, toPagerIndex(position, onlyLunchPager) + 1, lunchPlans.size());
            }
        });
        final List<PlanItem> dinnerPlans = plans3;
        getOnlyDinnerPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                Launcher launcher = FastingPlanListActivity.Companion;
                ViewPager onlyDinnerPager = getOnlyDinnerPager();
                Intrinsics.checkNotNullExpressionValue(onlyDinnerPager, ActivityHelper.text("", ""));
                setCountText(textView3, toPagerIndex(position, onlyDinnerPager) + 1, dinnerPlans.size());
            }
        });
        // The counters are set by hand because selecting the initial page does not fire
        // onPageSelected; each one starts at "1/n".
        setCountText(textView, 1, plans.size());
        setCountText(textView2, 1, plans2.size());
        setCountText(textView3, 1, plans3.size());
        // In right-to-left layouts the logical first card sits at the last page, so each pager
        // jumps there without animation; an empty list would pass -1.
        if (isRtl()) {
            getOnlyBreakfastPager().setCurrentItem(plans.size() - 1, false);
            getOnlyLunchPager().setCurrentItem(plans2.size() - 1, false);
            getOnlyDinnerPager().setCurrentItem(plans3.size() - 1, false);
        }
        // Reads the saved current plan through the delegated property at index 13. A null plan
        // does nothing.
        if (scrollToCurrentPlan) {
            AppSettings appSettings = AppSettings.Companion.get(this);
            KProperty<?> property = AppSettings.$$delegatedProperties[13];
            FastingPlanType fastingPlanType = (FastingPlanType) DelegateHelper.getValue(appSettings.currentPlanTypeDelegate, property);
            if (fastingPlanType == null) {
                return;
            }
            View pager;
            Runnable runnable;
            // Each only-dinner, only-breakfast or only-lunch variant listed here maps to a
            // runnable posted to the pager of its meal group. Other types, such as the only-dinner
            // 19_5 variant or beginner types, return without scrolling.
            switch (fastingPlanType) {
                case MEDIUM_ONLY_DINNER_20_4:
                    pager = getOnlyDinnerPager();
                    runnable = new ScrollTaskA(this, 1);
                    break;
                case MEDIUM_ONLY_DINNER_22_2:
                    pager = getOnlyDinnerPager();
                    runnable = new ScrollTaskB(this, 1);
                    break;
                case MEDIUM_ONLY_DINNER_23_1:
                    pager = getOnlyDinnerPager();
                    runnable = new ScrollTaskA(this, 0);
                    break;
                case MEDIUM_ONLY_DINNER_18_6:
                    pager = getOnlyDinnerPager();
                    runnable = new ScrollTaskB(this, 0);
                    break;
                case MEDIUM_ONLY_BREAKFAST_20_4:
                    pager = getOnlyBreakfastPager();
                    runnable = new ActionRunnable(this, 0);
                    break;
                case MEDIUM_ONLY_BREAKFAST_22_2:
                    pager = getOnlyBreakfastPager();
                    runnable = new ScrollTaskA(this, 2);
                    break;
                case MEDIUM_ONLY_BREAKFAST_23_1:
                    pager = getOnlyBreakfastPager();
                    runnable = new ScrollTaskD(this, 0);
                    break;
                case MEDIUM_ONLY_BREAKFAST_18_6:
                    pager = getOnlyBreakfastPager();
                    runnable = new ScrollTaskE(this, 0);
                    break;
                case MEDIUM_ONLY_LUNCH_20_4:
                    pager = getOnlyLunchPager();
                    runnable = new MultiTaskRunnable(this, 0);
                    break;
                case MEDIUM_ONLY_LUNCH_22_2:
                    pager = getOnlyLunchPager();
                    runnable = new ScrollTaskG(this, 0);
                    break;
                case MEDIUM_ONLY_LUNCH_23_1:
                    pager = getOnlyLunchPager();
                    runnable = new ResultRunnable(this, 0);
                    break;
                case MEDIUM_ONLY_LUNCH_18_6:
                    pager = getOnlyLunchPager();
                    runnable = new ScrollTaskC(this, 1);
                    break;
                default:
                    return;
            }
            // Posting queues the runnable on the pager's message queue, so it runs after the
            // adapter and page changes made above have been handled.
            pager.post(runnable);
        }
    }

    /**
     * Produces one inflated card per plan, in list order, for a PageAdapter. skipPlans picks the
     * tint colour for the level icons and the day icon set; all other styling comes from each
     * item's plan level and premium state.
     */
    public final ArrayList createPlanViews(List<PlanItem> list, LayoutInflater layoutInflater, boolean skipPlans) {
        ArrayList arrayList = new ArrayList(list.size());
        for (PlanItem planItem : list) {
            // Inflating with a null parent means the root's XML layout parameters are not applied
            // at this point; the pager sets its own parameters when it adds the page.
            View inflate = layoutInflater.inflate(R.layout.item_vp_fasting_type_new, null);
            View titleView = inflate.findViewById(R.id.tv_fasting_state_title);
            Intrinsics.checkNotNullExpressionValue(titleView, ActivityHelper.text("", ""));
            AppCompatTextView appCompatTextView = (AppCompatTextView) titleView;
            View daysPlanView = inflate.findViewById(R.id.tv_fasting_days_plan);
            Intrinsics.checkNotNullExpressionValue(daysPlanView, ActivityHelper.text("", ""));
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) daysPlanView;
            View planTypeView = inflate.findViewById(R.id.tv_weekly_plan_type);
            Intrinsics.checkNotNullExpressionValue(planTypeView, ActivityHelper.text("", ""));
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) planTypeView;
            View level1View = inflate.findViewById(R.id.iv_level_1);
            Intrinsics.checkNotNullExpressionValue(level1View, ActivityHelper.text("", ""));
            AppCompatImageView appCompatImageView = (AppCompatImageView) level1View;
            View level2View = inflate.findViewById(R.id.iv_level_2);
            Intrinsics.checkNotNullExpressionValue(level2View, ActivityHelper.text("", ""));
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) level2View;
            View level3View = inflate.findViewById(R.id.iv_level_3);
            Intrinsics.checkNotNullExpressionValue(level3View, ActivityHelper.text("", ""));
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) level3View;
            View level4View = inflate.findViewById(R.id.iv_level_4);
            Intrinsics.checkNotNullExpressionValue(level4View, ActivityHelper.text("", ""));
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) level4View;
            View dotView = inflate.findViewById(R.id.dot_fasting);
            Intrinsics.checkNotNullExpressionValue(dotView, ActivityHelper.text("", ""));
            View lockedGroupView = inflate.findViewById(R.id.group_locked_view);
            Intrinsics.checkNotNullExpressionValue(lockedGroupView, ActivityHelper.text("", ""));
            Group group = (Group) lockedGroupView;
            appCompatTextView.setText(planItem.title);
            appCompatTextView2.setText(Html.fromHtml(getString(R.string.x_days_plan, ActivityHelper.text("", ""))));
            // Colour and badge background follow the plan level. Skip-breakfast and only-breakfast
            // cards keep the primary colour on blue, skip-dinner and only-dinner cards use the
            // secondary colour on yellow, and only-lunch cards use the green text colour on green.
            // Any other level keeps the initial primary colour on blue.
            PlanLevel planLevel = FastingPlanUtils.getPlanLevel(planItem.planType);
            appCompatTextView3.setText(FastingPlanUtils.getLevelName(this, planLevel));
            int primaryColor = LayoutDirectionHelper.getPrimaryColor(themeType);
            int backgroundRes = R.drawable.shape_bg_weekly_plan_blue;
            if (planLevel != PlanLevel.SKIP_BREAKFAST) {
                if (planLevel != PlanLevel.SKIP_DINNER) {
                    if (planLevel == PlanLevel.ONLY_BREAKFAST) {
                        primaryColor = LayoutDirectionHelper.getPrimaryColor(themeType);
                    } else if (planLevel == PlanLevel.ONLY_LUNCH) {
                        int colorRes;
                        // Only theme indexes 0 and 1 are handled; any other index throws
                        // NoWhenBranchMatchedException while the card is being built.
                        switch (ThemeHelper.getThemeIndex("", "", themeType)) {
                            case 0:
                                colorRes = R.color.light_theme_textColorWeeklySkipGreen;
                                break;
                            case 1:
                                colorRes = R.color.dark_theme_textColorWeeklySkipGreen;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        primaryColor = colorRes;
                        backgroundRes = R.drawable.shape_bg_weekly_plan_green;
                    } else if (planLevel == PlanLevel.ONLY_DINNER) {
                        primaryColor = LayoutDirectionHelper.getSecondaryColor(themeType);
                        backgroundRes = R.drawable.shape_bg_weekly_plan_yellow;
                    }
                } else {
                    primaryColor = LayoutDirectionHelper.getSecondaryColor(themeType);
                    backgroundRes = R.drawable.shape_bg_weekly_plan_yellow;
                }
            } else {
                primaryColor = LayoutDirectionHelper.getPrimaryColor(themeType);
            }
            appCompatTextView3.setBackgroundResource(backgroundRes);
            // primaryColor is treated as a colour resource id at this point, so every branch above
            // must yield a resource id and not a raw colour value.
            appCompatTextView3.setTextColor(getResources().getColor(primaryColor));
            // One of two fixed ARGB ints, chosen by skipPlans, tints all four level icons and the
            // fasting dot, so the cards of one group share a colour.
            int iconColor = skipPlans ? -10505587 : -9787912;
            appCompatImageView.setImageDrawable(DrawableUtils.getTintedDrawable(appCompatImageView.getContext(), R.drawable.vector_ic_level, iconColor));
            appCompatImageView2.setImageDrawable(DrawableUtils.getTintedDrawable(appCompatImageView2.getContext(), R.drawable.vector_ic_level, iconColor));
            appCompatImageView3.setImageDrawable(DrawableUtils.getTintedDrawable(appCompatImageView3.getContext(), R.drawable.vector_ic_level, iconColor));
            appCompatImageView4.setImageDrawable(DrawableUtils.getTintedDrawable(appCompatImageView4.getContext(), R.drawable.vector_ic_level, iconColor));
            dotView.setBackground(DrawableUtils.getTintedDrawable(appCompatImageView4.getContext(), R.drawable.shape_oval_dot_fasting, iconColor));
            // The level's ordinal, 0 to 3, lights the first ordinal + 1 icons at full alpha and
            // dims the rest to 0.2; for example ordinal 2 lights three of the four icons. Any
            // other ordinal leaves the alphas set by the layout.
            int ordinal = planItem.level.ordinal();
            if (ordinal == 0) {
                appCompatImageView.setAlpha(1.0f);
                appCompatImageView2.setAlpha(0.2f);
                appCompatImageView3.setAlpha(0.2f);
                appCompatImageView4.setAlpha(0.2f);
            } else if (ordinal == 1) {
                appCompatImageView.setAlpha(1.0f);
                appCompatImageView2.setAlpha(1.0f);
                appCompatImageView3.setAlpha(0.2f);
                appCompatImageView4.setAlpha(0.2f);
            } else if (ordinal == 2) {
                appCompatImageView.setAlpha(1.0f);
                appCompatImageView2.setAlpha(1.0f);
                appCompatImageView3.setAlpha(1.0f);
                appCompatImageView4.setAlpha(0.2f);
            } else if (ordinal == 3) {
                appCompatImageView.setAlpha(1.0f);
                appCompatImageView2.setAlpha(1.0f);
                appCompatImageView3.setAlpha(1.0f);
                appCompatImageView4.setAlpha(1.0f);
            }
            ((ImageView) inflate.findViewById(R.id.iv_locked)).setBackground(DrawableUtils.createDotDrawable(-11567113, -1, -1));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.medal_iv);
            // When no medal bitmap is returned for the plan type, the image set in the layout is
            // kept.
            Bitmap bitmap = MedalImages.getBitmap(this, planItem.planType, 12);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            // The medal tap is turned on for every card here and turned off again below for locked
            // premium cards.
            imageView.setOnClickListener(new ActionClickListener(this, 1));
            imageView.setClickable(true);
            imageView.setEnabled(true);
            ((ImageView) inflate.findViewById(R.id.day_iv)).setImageResource(skipPlans ? themeType == ThemeType.DARK ? R.drawable.vector_day_green_7_dark : R.drawable.vector_day_green_7 : themeType == ThemeType.DARK ? R.drawable.vector_day_blue_7_dark : R.drawable.vector_day_blue_7);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.vip_iv);
            ImageView imageView3 = (ImageView) inflate.findViewById(R.id.lock_role_iv);
            // The lock-role view is optional in the layout, so every use of it is null-checked.
            // Its background is mirrored for right-to-left layouts.
            if (imageView3 != null) {
                imageView3.setBackgroundResource(isRtl() ? R.drawable.shape_bg_plan_lock_role_blue_rtl : R.drawable.shape_bg_plan_lock_role_blue);
            }
            // Premium plans show the VIP badge. For premium users the lock overlay is hidden and
            // the lock-role view is shown. For other users the overlay is shown, the lock-role
            // view is hidden and the medal stops responding. Non-premium plans hide the badge, the
            // overlay and the lock-role view.
            if (FastingPlanUtils.isPremium(planItem.planType)) {
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                }
                AppSettings.Companion.get(this);
                if (AppSettings.isPremiumUser(this)) {
                    group.setVisibility(8);
                    if (imageView3 != null) {
                        imageView3.setVisibility(0);
                    }
                } else {
                    group.setVisibility(0);
                    if (imageView3 != null) {
                        imageView3.setVisibility(8);
                    }
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                }
            } else {
                if (imageView2 != null) {
                    imageView2.setVisibility(8);
                }
                group.setVisibility(8);
                if (imageView3 != null) {
                    imageView3.setVisibility(8);
                }
            }
            ActivityHelper.text("", "");
            // The whole card opens its own plan through PlanItemClickListener, which is built from
            // this activity and the card's PlanItem.
            ViewClickHelper.bind(inflate, new PlanItemClickListener(this, planItem));
            arrayList.add(inflate);
        }
        return arrayList;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fasting_plan_list;
    }

    @Override
    public final void initExtras() {
        String stringExtra = getIntent().getStringExtra(PLAN_ENTRY_EXTRA);
        if (stringExtra != null) {
            this.planEntry = PlanEntry.valueOf(stringExtra);
        }
    }

    @Override
    public final void setupViews() {
        setupToolbar(R.id.ll_toolbar);
        // The gradient decoration is hidden only for the DARK theme.
        if (this.themeType == ThemeType.DARK) {
            Object group = gradientGroup.getValue();
            Intrinsics.checkNotNullExpressionValue(group, ActivityHelper.text("", ""));
            ((Group) group).setVisibility(8);
        }
        View spaceTop = findViewById(R.id.space_top);
        // Sizes the top spacer to the status bar height, when the layout has a spacer.
        if (spaceTop != null) {
            spaceTop.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        }
        // The close button is handled by ActionClickListener with kind 0, while medal taps use
        // kind 1.
        findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 0));
        // Compares a slice of the app signature with the expected bytes; any mismatch aborts.
        try {
            // Same check as in Launcher.start, applied to a different 31-character slice of the
            // signature.
            String signaturePart = SignatureVerifier.readSignature(this).substring(1028, 1059);
            Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actualBytes = signaturePart.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actualBytes, "this as java.lang.String).getBytes(charset)");
            byte[] expectedBytes = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
            long currentTimeMillis = System.currentTimeMillis();
            // The clock parity again chooses between a random-length prefix comparison and a full
            // Arrays.equals comparison.
            if (currentTimeMillis % 2 == 0L) {
                int limit = SignatureVerifier.random.nextInt(0, actualBytes.length / 2);
                int index = 0;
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
                // Only the all-matched result 0x8000000 gives a zero XOR; the mismatch value 16
                // fails.
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            // A short signature, an index out of range or any other error fails in the same way as
            // a mismatch.
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        ViewGuard.check(this);
        // The saved current plan is brought into view only when no specific plan type was
        // requested; otherwise the requested type decides the scroll target further down.
        boolean scrollToCurrentPlan = !hasIntentPlanType();
        View breakfastCountView = findViewById(R.id.tv_skip_breakfast_count);
        Intrinsics.checkNotNullExpressionValue(breakfastCountView, ActivityHelper.text("", ""));
        TextView textView = (TextView) breakfastCountView;
        View dinnerCountView = findViewById(R.id.tv_skip_dinner_count);
        Intrinsics.checkNotNullExpressionValue(dinnerCountView, ActivityHelper.text("", ""));
        TextView textView2 = (TextView) dinnerCountView;
        // Same pager settings as the meal pagers: two offscreen pages, the page margin and the
        // start padding.
        getSkipBreakfastPager().setOffscreenPageLimit(2);
        getSkipBreakfastPager().setPageMargin(getPageMargin());
        getSkipBreakfastPager().setPaddingRelative(getPagePadding(), getSkipBreakfastPager().getPaddingTop(), getSkipBreakfastPager().getPaddingEnd(), getSkipBreakfastPager().getPaddingBottom());
        getSkipDinnerPager().setOffscreenPageLimit(2);
        getSkipDinnerPager().setPageMargin(getPageMargin());
        getSkipDinnerPager().setPaddingRelative(getPagePadding(), getSkipDinnerPager().getPaddingTop(), getSkipDinnerPager().getPaddingEnd(), getSkipDinnerPager().getPaddingBottom());
        // Reversed in right-to-left layouts for the same reason as in setupPlanPagers; the
        // listeners and counters below receive the reversed lists.
        List<PlanItem> plans = PlanRepository.getPlans(this, PlanLevel.SKIP_BREAKFAST);
        if (isRtl()) {
            plans = CollectionsKt.reversed(plans);
        }
        List<PlanItem> plans2 = PlanRepository.getPlans(this, PlanLevel.SKIP_DINNER);
        if (isRtl()) {
            plans2 = CollectionsKt.reversed(plans2);
        }
        LayoutInflater from = LayoutInflater.from(this);
        ViewPager skipBreakfastPager2 = getSkipBreakfastPager();
        Intrinsics.checkNotNullExpressionValue(from, ActivityHelper.text("", ""));
        // true selects the skip styling in createPlanViews, meaning the first tint colour and the
        // green day icon.
        skipBreakfastPager2.setAdapter(new PageAdapter(createPlanViews(plans, from, true)));
        getSkipDinnerPager().setAdapter(new PageAdapter(createPlanViews(plans2, from, true)));
        // The page listeners receive this activity, the counter view and the list the pager shows,
        // so they can keep the counter text in step with the selected page.
        getSkipBreakfastPager().addOnPageChangeListener(new PageChangeListener1(this, textView, plans));
        getSkipDinnerPager().addOnPageChangeListener(new PageChangeListener2(this, textView2, plans2));
        setCountText(textView, 1, plans.size());
        setCountText(textView2, 1, plans2.size());
        // In right-to-left layouts each skip pager starts on its last page, which holds the
        // logical first card.
        if (isRtl()) {
            getSkipBreakfastPager().setCurrentItem(plans.size() - 1, false);
            getSkipDinnerPager().setCurrentItem(plans2.size() - 1, false);
        }
        // Each listed beginner skip type posts its own runnable on the matching skip pager. Other
        // types, including the skip-breakfast 16_8 variant, do not scroll here.
        if (scrollToCurrentPlan) {
            AppSettings appSettings = AppSettings.Companion.get(this);
            KProperty<?> property = AppSettings.$$delegatedProperties[13];
            FastingPlanType fastingPlanType = (FastingPlanType) DelegateHelper.getValue(appSettings.currentPlanTypeDelegate, property);
            if (fastingPlanType != null) {
                switch (fastingPlanType) {
                    case BEGINNER_SKIP_BREAKFAST_15_9:
                        getSkipBreakfastPager().post(new ScrollTaskD(this, 1));
                        break;
                    case BEGINNER_SKIP_BREAKFAST_14_10:
                        getSkipBreakfastPager().post(new ScrollTaskE(this, 1));
                        break;
                    case BEGINNER_SKIP_BREAKFAST_12_12:
                        getSkipBreakfastPager().post(new ScrollTaskF(this, 1));
                        break;
                    case BEGINNER_SKIP_DINNER_15_9:
                        getSkipDinnerPager().post(new ScrollTaskG(this, 1));
                        break;
                    case BEGINNER_SKIP_DINNER_14_10:
                        getSkipDinnerPager().post(new ScrollTaskH(this, 1));
                        break;
                    case BEGINNER_SKIP_DINNER_12_12:
                        getSkipDinnerPager().post(new ScrollTaskC(this, 2));
                        break;
                    default:
                        break;
                }
            }
        }
        // Builds the meal pagers with the same scroll rule that was used for the skip pagers.
        setupPlanPagers(!hasIntentPlanType());
        View advancedListView = findViewById(R.id.rcv_advanced_list);
        Intrinsics.checkNotNullExpressionValue(advancedListView, ActivityHelper.text("", ""));
        RecyclerView recyclerView = (RecyclerView) advancedListView;
        // Orientation 1 is vertical, without reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        boolean darkTheme = this.themeType == ThemeType.DARK;
        ArrayList advancedPlans = PlanRepository.getAdvancedPlans(this);
        AdvancedItemCallback advancedCallback = new AdvancedItemCallback(this);
        // The adapter is kept in a field so that the PlanUpdatedEvent handler can redraw it later.
        recyclerView.setAdapter(this.advancedAdapter = new FastingPlanAdapter(this, darkTheme, advancedPlans, advancedCallback));
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        ((AppCompatTextView) findViewById(R.id.tv_advanced_hint_text)).setText(getString(R.string.fast_for_hours, ActivityHelper.text("", "")));
        // The autophagy list is set up the same way as the advanced list, with its own data and
        // item callback.
        View autophagyListView = findViewById(R.id.rcv_autophagy_list);
        Intrinsics.checkNotNullExpressionValue(autophagyListView, ActivityHelper.text("", ""));
        RecyclerView recyclerView2 = (RecyclerView) autophagyListView;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
        boolean darkTheme2 = this.themeType == ThemeType.DARK;
        ArrayList autophagyPlans = PlanRepository.getAutophagyPlans(this);
        AutophagyItemCallback autophagyCallback = new AutophagyItemCallback(this);
        recyclerView2.setAdapter(this.autophagyAdapter = new FastingPlanAdapter(this, darkTheme2, autophagyPlans, autophagyCallback));
        recyclerView2.addItemDecoration(new SpaceItemDecoration());
        // Must run before the visibility checks below, which read the card states it sets.
        refreshMyPlan();
        if (!hasIntentPlanType()) {
            // Scrolls only when a my-plan card is showing or the entry is not BEGINNER. BEGINNER
            // with no card leaves the screen at its top, and an entry with no matching heading,
            // such as MONTHLY, finds no target, so nothing is posted.
            if (((View) this.myPlanCardView.getValue()).getVisibility() == 0 || ((View) this.myPlanCardViewNew.getValue()).getVisibility() == 0 || this.planEntry != PlanEntry.BEGINNER) {
                Ref.ObjectRef<View> objectRef = new Ref.ObjectRef<>();
                PlanEntry planEntry = this.planEntry;
                if (planEntry == PlanEntry.BEGINNER) {
                    objectRef.element = findViewById(R.id.tv_beginner_weekly_plan_text);
                } else if (planEntry == PlanEntry.MEDIUM) {
                    objectRef.element = findViewById(R.id.tv_medium_weekly_plan_text);
                } else if (planEntry == PlanEntry.ADVANCED) {
                    objectRef.element = findViewById(R.id.tv_advanced_weekly_plan_text);
                } else if (planEntry == PlanEntry.AUTOPHAGY) {
                    objectRef.element = findViewById(R.id.tv_autophagy_weekly_plan_text);
                }
                View view = objectRef.element;
                if (view != null) {
                    // Posted so that it runs after layout; the holder object is passed instead of
                    // the view.
                    view.post(new ScrollOnPost(2, this, objectRef));
                }
            }
        } else {
            FastingPlanType fastingPlanType2 = (FastingPlanType) this.intentPlanType.getValue();
            // Cannot be null here because hasIntentPlanType returned true.
            Intrinsics.checkNotNull(fastingPlanType2);
            // Scrolling is skipped only when no my-plan card is showing and the requested type is
            // the skip-breakfast 16_8 variant.
            if (((View) this.myPlanCardView.getValue()).getVisibility() == 0 || ((View) this.myPlanCardViewNew.getValue()).getVisibility() == 0 || fastingPlanType2 != FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8) {
                Ref.ObjectRef<View> objectRef2 = new Ref.ObjectRef<>();
                Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                booleanRef.element = true;
                // Maps the four beginner skip-breakfast types to indexes 0 to 3 and pages both
                // skip pagers to that index with animation, through toPagerIndex. For example,
                // 14_10 gives 2, which becomes 1 in right-to-left layout with 4 pages.
                if (fastingPlanType2 == FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8 || fastingPlanType2 == FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9 || fastingPlanType2 == FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10 || fastingPlanType2 == FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12) {
                    objectRef2.element = findViewById(R.id.tv_beginner_weekly_plan_text);
                    int index;
                    switch (fastingPlanType2) {
                        case BEGINNER_SKIP_BREAKFAST_15_9:
                            index = 1;
                            break;
                        case BEGINNER_SKIP_BREAKFAST_14_10:
                            index = 2;
                            break;
                        case BEGINNER_SKIP_BREAKFAST_12_12:
                            index = 3;
                            break;
                        default:
                            index = 0;
                            break;
                    }
                    ViewPager skipBreakfastPager3 = getSkipBreakfastPager();
                    ViewPager skipBreakfastPager4 = getSkipBreakfastPager();
                    Intrinsics.checkNotNullExpressionValue(skipBreakfastPager4, ActivityHelper.text("", ""));
                    skipBreakfastPager3.setCurrentItem(toPagerIndex(index, skipBreakfastPager4), true);
                    ViewPager skipDinnerPager2 = getSkipDinnerPager();
                    ViewPager skipDinnerPager3 = getSkipDinnerPager();
                    Intrinsics.checkNotNullExpressionValue(skipDinnerPager3, ActivityHelper.text("", ""));
                    skipDinnerPager2.setCurrentItem(toPagerIndex(index, skipDinnerPager3), true);
                } else if (fastingPlanType2 == FastingPlanType.MEDIUM_ONLY_DINNER_19_5 || fastingPlanType2 == FastingPlanType.MEDIUM_ONLY_DINNER_20_4 || fastingPlanType2 == FastingPlanType.MEDIUM_ONLY_DINNER_22_2 || fastingPlanType2 == FastingPlanType.MEDIUM_ONLY_DINNER_23_1 || fastingPlanType2 == FastingPlanType.MEDIUM_ONLY_DINNER_18_6) {
                    objectRef2.element = findViewById(R.id.tv_medium_weekly_plan_text);
                    int index;
                    switch (fastingPlanType2) {
                        case MEDIUM_ONLY_DINNER_20_4:
                            index = 1;
                            break;
                        case MEDIUM_ONLY_DINNER_22_2:
                            index = 2;
                            break;
                        case MEDIUM_ONLY_DINNER_23_1:
                            index = 3;
                            break;
                        case MEDIUM_ONLY_DINNER_18_6:
                            index = 4;
                            break;
                        default:
                            index = 0;
                            break;
                    }
                    ViewPager onlyBreakfastPager2 = getOnlyBreakfastPager();
                    ViewPager onlyBreakfastPager3 = getOnlyBreakfastPager();
                    Intrinsics.checkNotNullExpressionValue(onlyBreakfastPager3, ActivityHelper.text("", ""));
                    onlyBreakfastPager2.setCurrentItem(toPagerIndex(index, onlyBreakfastPager3), true);
                    ViewPager onlyLunchPager2 = getOnlyLunchPager();
                    ViewPager onlyLunchPager3 = getOnlyLunchPager();
                    Intrinsics.checkNotNullExpressionValue(onlyLunchPager3, ActivityHelper.text("", ""));
                    onlyLunchPager2.setCurrentItem(toPagerIndex(index, onlyLunchPager3), true);
                    ViewPager onlyDinnerPager2 = getOnlyDinnerPager();
                    ViewPager onlyDinnerPager3 = getOnlyDinnerPager();
                    Intrinsics.checkNotNullExpressionValue(onlyDinnerPager3, ActivityHelper.text("", ""));
                    onlyDinnerPager2.setCurrentItem(toPagerIndex(index, onlyDinnerPager3), true);
                } else if (fastingPlanType2 == FastingPlanType.ADVANCED_ONE_DAY_6_1) {
                    objectRef2.element = findViewById(R.id.tv_advanced_weekly_plan_text);
                } else if (fastingPlanType2 == FastingPlanType.ADVANCED_ONE_DAY_5_2 || fastingPlanType2 == FastingPlanType.ADVANCED_ONE_DAY_10IN2) {
                    // The 5_2 and 10IN2 types target the advanced list itself with the flag
                    // cleared, while every other branch keeps the flag true; PagerPostTask
                    // receives both values.
                    booleanRef.element = false;
                    objectRef2.element = findViewById(R.id.rcv_advanced_list);
                } else if (fastingPlanType2 == FastingPlanType.AUTOPHAGY_36) {
                    objectRef2.element = findViewById(R.id.tv_autophagy_weekly_plan_text);
                } else if (fastingPlanType2 == FastingPlanType.AUTOPHAGY_48) {
                    // Types not matched by any branch leave the target null, so nothing is posted.
                    objectRef2.element = findViewById(R.id.rcv_autophagy_list);
                }
                View view2 = objectRef2.element;
                if (view2 != null) {
                    // Deferred with post so that the target has been laid out before PagerPostTask
                    // runs.
                    view2.post(new PagerPostTask(this, objectRef2, booleanRef, 0));
                }
            }
        }
        // Four views, two for each card style, open the user's custom weekly plan through
        // onPlanClick, so the same premium gate and detail launch apply to each of them.
        View myPlanClickView = findViewById(R.id.my_plan_click_view);
        Intrinsics.checkNotNullExpressionValue(myPlanClickView, ActivityHelper.text("", ""));
        ViewClickHelper.bind(myPlanClickView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onPlanClick(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM);
                return Unit.INSTANCE;
            }
        });
        View myPlanStartView = findViewById(R.id.tv_my_plan_start);
        Intrinsics.checkNotNullExpressionValue(myPlanStartView, ActivityHelper.text("", ""));
        ViewClickHelper.bind(myPlanStartView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onPlanClick(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM);
                return Unit.INSTANCE;
            }
        });
        View myplanClickView = findViewById(R.id.myplan_click_view);
        Intrinsics.checkNotNullExpressionValue(myplanClickView, ActivityHelper.text("", ""));
        ViewClickHelper.bind(myplanClickView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onPlanClick(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM);
                return Unit.INSTANCE;
            }
        });
        View myplanStartView = findViewById(R.id.tv_myplan_start);
        Intrinsics.checkNotNullExpressionValue(myplanStartView, ActivityHelper.text("", ""));
        ViewClickHelper.bind(myplanStartView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onPlanClick(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM);
                return Unit.INSTANCE;
            }
        });
    }
}
