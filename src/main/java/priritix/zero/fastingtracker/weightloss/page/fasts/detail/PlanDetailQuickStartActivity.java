/*
 * Shows the detail page for one quick fasting plan, where the user can move its start time and
 * begin fasting. A static launcher runs a startup check and a signature check, then starts the
 * activity with the plan type and two boolean flags as extras. initData turns the plan-type extra
 * into a PlanState built by PlanFactory. initView binds the views, wires the click handlers and
 * fills the times from the state's first period. shiftStartTime and updateTimeViews share that
 * PlanState: moving the start keeps the first period's length and then refreshes the labels. If
 * the record store shows the plan was started at least twice, a pager of related plans is built;
 * in every case the page then saves the plan type as the last one used and logs an event.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import a3.AppSettings;
import a3.FastingRecordStore;

import util.ActivityHelper;
import utils.TimeFormat;
import startup.StartupCheck;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import plan.FastingPlanUtils;
import plan.PlanFactory;
import plan.PlanTypeHelper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

import app.ui.callbacks.ResultClickListener;
import handlers.StartClickListener;
import app.dialog.DateTimePickerDialog;

import c4.Analytics;
import util.ViewClickHelper;

import d3.PlanItemClickListener;

import app.security.SignatureVerifier;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.listeners.DispatchClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import app.fasting.handlers.ConfirmPickerListener;

import listeners.ScrollChangeListener;

import ob.LayoutDirectionHelper;

import callbacks.PlanCardClickListener;

import base.BaseActivity;
import base.PageAdapter;

import u2.PlanConstants;


import config.FastingDefaults;
import enums.PlanLevel;

import model.PlanConfig;
import model.PlanState;

/**
 * initView reads planState, which only initData sets, so initData must run before initView.
 */
public final class PlanDetailQuickStartActivity extends BaseActivity {

    /**
     * Intent extra key that initData reads the plan type's enum name from.
     */
    public static final String EXTRA_PLAN_TYPE = ActivityHelper.text("", "");
    public static final PlanDetailQuickStartActivity.Launcher Companion;
    public TextView fastingStateTitleView;
    public TextView fastingHintView;
    public TextView feedingHintView;
    public TextView endTextView;
    public TextView startFastingTimeView;
    public TextView endFastingTimeView;
    public View planInfoView;
    public AppCompatImageView moreInfoView;
    public TextView weeklyPlanTitleView;
    public ViewPager weeklyPlanPager;
    public boolean isStarted;
    /**
     * Set in initData and null before that, so shiftStartTime, updateTimeViews and the start-time
     * tap handler all need initData to have run. The period at index 0 of its config is the one
     * shown and edited on this page.
     */
    public PlanState planState;
    /**
     * Kept when the launch intent carries no plan type.
     */
    public FastingPlanType fastingPlanType = FastingPlanType.QUICK_FAST_16_8;
    /**
     * Each lazy computes its value once, on the first getValue, and keeps it for the activity's
     * life.
     */
    public final Lazy autoStart;
    public final Lazy jumpToNotify;
    public final Lazy isRtl;

    static {
        ActivityHelper.text("", "");
        // The start overloads pass this instance to launch, which is static and does not use it.
        Companion = new PlanDetailQuickStartActivity.Launcher();
    }

    public PlanDetailQuickStartActivity() {
        super();
        // Read from the launch intent the first time onResume asks for it; it is false when the
        // extra is absent.
        autoStart = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return PlanDetailQuickStartActivity.this.getIntent().getBooleanExtra(ActivityHelper.text("", ""), false);
            }
        });
        jumpToNotify = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return PlanDetailQuickStartActivity.this.getIntent().getBooleanExtra(ActivityHelper.text("", ""), false);
            }
        });
        // Computed once; initView uses it to reverse the related plans and to open the pager on
        // its last page.
        isRtl = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return LayoutDirectionHelper.isRtl(PlanDetailQuickStartActivity.this);
            }
        });
    }

    /** The page's plan (the first commit's StartPlanAction starts its periods). */
    public final PlanState getPlanDetail() {
        return planState;
    }

    /** What the weekly details' start gave back for a plan row's tap (app.fasting.handlers.ClickHandler2 kind 0 keeps it; nothing reads it). */
    public Object pendingDetail;

    /** Where a fast started on this page comes from: the quick start. */
    public final app.model.ExploreType getCurrentPeriod() {
        return app.model.ExploreType.QUICKSTART;
    }

    // Starts the page for [planType] with the launcher's defaults.
    public static void start(Context context, FastingPlanType planType, app.model.ExploreType from) {
        // from is not passed on. Mask 12 sets bits 4 and 8, so launch forces both flags to false.
        Launcher.launch(Companion, context, planType, false, false, 12);
    }

    /**
     * Same launch as the three-argument form; neither from nor flags reaches it.
     */
    public static void start(Context context, FastingPlanType planType, app.model.ExploreType from, int flags) {
        Launcher.launch(Companion, context, planType, false, false, 12);
    }

    // Starts the page for [planType] (the explore top-5 page's quick fast cards).
    public static void start(Context context, FastingPlanType planType) {
        Launcher.launch(Companion, context, planType, false, false, 12);
    }

    public static final class Launcher {
        /**
         * Bits in i reset the flags: bit 4 clears z and bit 8 clears z2. For example i = 4 clears
         * z and keeps z2 as given, and i = 12, the value every start overload passes, clears both.
         */
        public static void launch(PlanDetailQuickStartActivity.Launcher launcher, Context context, FastingPlanType fastingPlanType,
                boolean z, boolean z2, int i) {
            int index = 0;
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                z2 = false;
            }
            // Runs before the signature check and before the intent is built.
            StartupCheck.run(context);
            // Compares a slice of the app's signature against the expected bytes before launching
            try {
                // Takes the 31 characters at indexes 1424 up to 1455. A shorter string makes
                // substring throw, and the catch below turns that into a fail.
                String signature = SignatureVerifier.getSignature(context).substring(1424, 1455);
                Charset charset = Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "".getBytes(charset);
                // Picks one of two comparisons by whether the current millisecond count is even.
                if (System.currentTimeMillis() % 2 == 0L) {
                    // The even branch compares only a prefix, bytes 0 through a random limit drawn
                    // from 0 up to actual.length / 2. For 31 single-byte characters that bound is
                    // 15.
                    int limit = SignatureVerifier.random.nextInt(0, actual.length / 2);
                    int result;
                    while (true) {
                        // Passing the limit with no mismatch sets result to 134217728, which
                        // equals 0x8000000, so the XOR below gives zero and the check passes. A
                        // mismatch sets 16, the XOR is nonzero, and fail is called.
                        if (index > limit) {
                            result = 134217728;
                            break;
                        }
                        if (actual[index] != expected[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.fail();
                        throw null;
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.fail();
                throw null;
            }
            // Carries the plan type as its enum name, which initData turns back with valueOf,
            // followed by the two flags.
            Intent intent = new Intent(context, PlanDetailQuickStartActivity.class);
            intent.putExtra(ActivityHelper.text("", ""), fastingPlanType.name());
            intent.putExtra(ActivityHelper.text("", ""), z);
            intent.putExtra(ActivityHelper.text("", ""), z2);
            context.startActivity(intent);
        }
    }

    /**
     * Moves the first period to start at newStartTime and keeps its length, and sets the config's
     * start and end to match. For example, a period from 0 to 57,600,000 ms (16 h) moved to start
     * at 7,200,000 becomes 7,200,000 to 64,800,000. Needs at least one period, because get(0)
     * throws on an empty list.
     */
    public static final void shiftStartTime(PlanDetailQuickStartActivity activity, long newStartTime) {
        PlanState state = activity.planState;
        long duration = state.config.periods.get(0).endTime - activity.planState.config.periods.get(0).startTime;
        PlanConfig config = activity.planState.config;
        config.startTime = newStartTime;
        // The config's end is set to the first period's new end, not to the end of any later
        // period.
        long newEndTime = config.endTime = duration + newStartTime;
        config.periods.get(0).startTime = newStartTime;
        PlanState state3 = activity.planState;
        state3.config.periods.get(0).endTime = newEndTime;
        // Refreshes both time labels from the changed period.
        activity.updateTimeViews();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_plan_detail_quick_start;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this page when the screen started with request code 1012 returns 200. The result
        // still goes to the base class after finish.
        if (requestCode == 1012 && resultCode == 200) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is read once and kept, so the start action runs on every resume while it is
        // set.
        if ((Boolean) this.autoStart.getValue()) {
            // Opened to start at once: the start button's action.
            new StartClickListener(this, 25).onClick(null);
        }
    }

    @Override
    public final void initData() {
        // A missing extra keeps the default type. A name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        String text = getIntent().getStringExtra(EXTRA_PLAN_TYPE);
        if (text != null) {
            this.fastingPlanType = FastingPlanType.valueOf(text);
        }
        // Built from the chosen type and the default settings; all later view setup reads this
        // state.
        this.planState = PlanFactory.create(this, this.fastingPlanType, FastingDefaults.DEFAULT);
    }

    @Override
    public final void initView() {
        // Binds the views by id; each cast assumes the layout gives that view this type.
        View findViewById = findViewById(R.id.tv_fasting_state_title);
        this.fastingStateTitleView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_fasting_hint);
        this.fastingHintView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_feeding_hint);
        this.feedingHintView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_start_fasting_time);
        this.startFastingTimeView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_end_fasting_time);
        this.endFastingTimeView = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.cl_plan_info);
        this.planInfoView = findViewById6;
        View findViewById7 = findViewById(R.id.iv_more_info);
        this.moreInfoView = (AppCompatImageView) findViewById7;
        View findViewById8 = findViewById(R.id.tv_weekly_plan);
        this.weeklyPlanTitleView = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.vp_weekly_plan);
        this.weeklyPlanPager = (ViewPager) findViewById9;
        View findViewById10 = findViewById(R.id.tv_end_text);
        this.endTextView = (TextView) findViewById10;
        // These texts come from the plan state built in initData.
        this.fastingStateTitleView.setText(this.planState.title);
        this.fastingHintView.setText(this.planState.fastingHint);
        this.feedingHintView.setText(this.planState.feedingHint);
        this.endTextView.setText(getString(R.string.end) + ActivityHelper.text("", "") + getString(R.string.expected) + ")");
        this.moreInfoView.setOnClickListener(new PlanCardClickListener(this, 25));
        // Called only after the time views are assigned, because it writes into them.
        updateTimeViews();
        View findViewById11 = findViewById(R.id.view_edit_start_time_click_area);
        // Tapping the start-time area opens a date-time picker set to the first period's start,
        // and ConfirmPickerListener gets the activity to act on the chosen time. With no periods,
        // nothing opens.
        ViewClickHelper.setClickAction(findViewById11, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PlanDetailQuickStartActivity activity = PlanDetailQuickStartActivity.this;
                if (!activity.planState.config.periods.isEmpty()) {
                    DateTimePickerDialog pickerType = DateTimePickerDialog.Factory.create(activity, activity.planState.config.periods.get(0).startTime,
                            new ConfirmPickerListener(activity));
                    pickerType.show();
                }
                return Unit.INSTANCE;
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new DispatchClickListener(this, 1));
        findViewById(R.id.tv_bt_start).setOnClickListener(new StartClickListener(this, 25));
        findViewById(R.id.iv_share).setOnClickListener(new ResultClickListener(this, 2));
        View findViewById12 = findViewById(R.id.nsv_root);
        NestedScrollView scrollView = (NestedScrollView) findViewById12;
        View divider = findViewById(R.id.view_divide);
        // The listener gets the divider view, so the divider can react as the page scrolls.
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(divider, 5));
        FastingRecordStore.Companion recordStore = FastingRecordStore.Companion;
        // Related plans are offered once the current plan has been used at least twice
        if (recordStore.getInstance(this).planStartCounts.containsKey(this.fastingPlanType.name())) {
            Object count = recordStore.getInstance(this).planStartCounts.get(this.fastingPlanType.name());
            if (((Integer) count).intValue() >= 2) {
                FastingPlanType type = this.fastingPlanType;
                ArrayList<FastingPlanType> relatedPlans = new ArrayList<>();
                List<FastingPlanType> plans = relatedPlans;
                // The switch goes through a lookup table by ordinal, so the case numbers are table
                // values, not ordinals. Cases 2 to 4 add the two 14:10 beginner plans, the two
                // 16:8 beginner plans or the three 18:6 medium plans. Any other type leaves the
                // list empty, and then no pager is shown.
                switch (PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[type.ordinal()]) {
                    case 2: {
                        relatedPlans.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10);
                        relatedPlans.add(FastingPlanType.BEGINNER_SKIP_DINNER_14_10);
                        break;
                    }
                    case 3: {
                        relatedPlans.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8);
                        relatedPlans.add(FastingPlanType.BEGINNER_SKIP_DINNER_16_8);
                        break;
                    }
                    case 4: {
                        relatedPlans.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6);
                        relatedPlans.add(FastingPlanType.MEDIUM_ONLY_DINNER_18_6);
                        relatedPlans.add(FastingPlanType.MEDIUM_ONLY_LUNCH_18_6);
                        break;
                    }
                    default:
                        break;
                }
                Lazy rtl = this.isRtl;
                // Pages are shown in reverse order for right-to-left layouts
                if ((Boolean) rtl.getValue()) {
                    // plans now refers to a reversed copy, while relatedPlans keeps its original
                    // order.
                    plans = CollectionsKt.reversed(plans);
                }
                if (!plans.isEmpty()) {
                    this.weeklyPlanTitleView.setVisibility(View.VISIBLE);
                    this.weeklyPlanPager.setVisibility(View.VISIBLE);
                    // Keeps up to two pages on each side alive, which covers all three pages in
                    // the largest case.
                    this.weeklyPlanPager.setOffscreenPageLimit(2);
                    ActivityHelper.text("", "");
                    // Converts 16 dp to pixels and rounds: at density 2.0 this is 16 × 2 + 0.5 =
                    // 32.5, cast to 32.
                    this.weeklyPlanPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 16.0F + 0.5));
                    LayoutInflater inflater = LayoutInflater.from(this);
                    ViewPager pager = this.weeklyPlanPager;
                    int size = plans.size();
                    ArrayList<View> views = new ArrayList<>(size);
                    // Builds one card per plan in display order, and the adapter uses the list as
                    // its pages.
                    for (FastingPlanType planType : plans) {
                        // Inflated with no parent, so the pager attaches it as a page.
                        View itemView = inflater.inflate(R.layout.item_vp_fasting_type, null);
                        View titleFound = itemView.findViewById(R.id.tv_fasting_state_title);
                        TextView titleView = (AppCompatTextView) titleFound;
                        View daysPlanFound = itemView.findViewById(R.id.tv_fasting_days_plan);
                        TextView daysPlanView = (AppCompatTextView) daysPlanFound;
                        View planTypeFound = itemView.findViewById(R.id.tv_weekly_plan_type);
                        AppCompatTextView planTypeView = (AppCompatTextView) planTypeFound;
                        View level1Found = itemView.findViewById(R.id.iv_level_1);
                        AppCompatImageView level1View = (AppCompatImageView) level1Found;
                        View level2Found = itemView.findViewById(R.id.iv_level_2);
                        AppCompatImageView level2View = (AppCompatImageView) level2Found;
                        View level3Found = itemView.findViewById(R.id.iv_level_3);
                        AppCompatImageView level3View = (AppCompatImageView) level3Found;
                        View level4Found = itemView.findViewById(R.id.iv_level_4);
                        AppCompatImageView level4View = (AppCompatImageView) level4Found;
                        View lockedGroupFound = itemView.findViewById(R.id.group_locked_view);
                        Group lockedGroup = (Group) lockedGroupFound;
                        View lockRoleFound = itemView.findViewById(R.id.lock_role_iv);
                        ImageView lockRoleView = (ImageView) lockRoleFound;
                        View dotView = itemView.findViewById(R.id.dot_fasting);
                        // lockRoleView is hidden on every card; only the locked group below shows
                        // a lock.
                        lockRoleView.setVisibility(View.GONE);
                        titleView.setText(FastingPlanUtils.getPlanTitle(this, planType));
                        // Html.fromHtml renders any markup in the formatted string.
                        daysPlanView.setText(Html.fromHtml(getString(R.string.x_days_plan, ActivityHelper.text("", ""))));
                        PlanLevel planLevel = FastingPlanUtils.getPlanLevel(planType);
                        planTypeView.setText(FastingPlanUtils.getLevelName(this, planLevel));
                        int levelOrdinal = planLevel.ordinal();
                        int cardBackground;
                        int typeBackground;
                        // Picks the card and level-badge backgrounds from the plan level's
                        // ordinal: 0 blue, 1 yellow, 2 blue, 3 green, 4 yellow, and any other
                        // ordinal blue. Both drawables in each case share one colour.
                        if (levelOrdinal != 0) {
                            if (levelOrdinal != 1) {
                                if (levelOrdinal == 2) {
                                    typeBackground = R.drawable.shape_bg_weekly_plan_blue_commend;
                                    cardBackground = R.drawable.shape_bg_fasts_plan_card_blue;
                                } else if (levelOrdinal == 3) {
                                    cardBackground = R.drawable.shape_bg_fasts_plan_card_green;
                                    typeBackground = R.drawable.shape_bg_weekly_plan_green_commend;
                                } else if (levelOrdinal != 4) {
                                    typeBackground = R.drawable.shape_bg_weekly_plan_blue_commend;
                                    cardBackground = R.drawable.shape_bg_fasts_plan_card_blue;
                                } else {
                                    typeBackground = R.drawable.shape_bg_weekly_plan_yellow_commend;
                                    cardBackground = R.drawable.shape_bg_fasts_plan_card_yellow;
                                }
                            } else {
                                typeBackground = R.drawable.shape_bg_weekly_plan_yellow_commend;
                                cardBackground = R.drawable.shape_bg_fasts_plan_card_yellow;
                            }
                        } else {
                            typeBackground = R.drawable.shape_bg_weekly_plan_blue_commend;
                            cardBackground = R.drawable.shape_bg_fasts_plan_card_blue;
                        }
                        // Every card uses the primary colour for its text and white level icons,
                        // whatever its background.
                        int color = getResources().getColor(R.color.colorPrimary);
                        planTypeView.setBackgroundResource(typeBackground);
                        dotView.setBackgroundResource(R.drawable.shape_bg_white_oval);
                        daysPlanView.setTextColor(color);
                        planTypeView.setTextColor(color);
                        titleView.setTextColor(color);
                        level1View.setImageResource(R.drawable.vector_ic_level_white);
                        level2View.setImageResource(R.drawable.vector_ic_level_white);
                        level3View.setImageResource(R.drawable.vector_ic_level_white);
                        level4View.setImageResource(R.drawable.vector_ic_level_white);
                        itemView.setBackgroundResource(cardBackground);
                        // The difficulty comes from this page's plan type, not the card's, so
                        // every card shows the same level. Ordinal 0 lights one icon, 1 two, 2
                        // three and 3 all four; any other ordinal leaves the alpha from the
                        // inflated layout.
                        int difficultyOrdinal = FastingPlanUtils.getDifficulty(this.fastingPlanType).ordinal();
                        if (difficultyOrdinal != 0) {
                            if (difficultyOrdinal != 1) {
                                if (difficultyOrdinal != 2) {
                                    if (difficultyOrdinal == 3) {
                                        level1View.setAlpha(1.0F);
                                        level2View.setAlpha(1.0F);
                                        level3View.setAlpha(1.0F);
                                        level4View.setAlpha(1.0F);
                                    }
                                } else {
                                    level1View.setAlpha(1.0F);
                                    level2View.setAlpha(1.0F);
                                    level3View.setAlpha(1.0F);
                                    level4View.setAlpha(0.2F);
                                }
                            } else {
                                level1View.setAlpha(1.0F);
                                level2View.setAlpha(1.0F);
                                level3View.setAlpha(0.2F);
                                level4View.setAlpha(0.2F);
                            }
                        } else {
                            level1View.setAlpha(1.0F);
                            level2View.setAlpha(0.2F);
                            level3View.setAlpha(0.2F);
                            level4View.setAlpha(0.2F);
                        }
                        AppSettings.Companion.getInstance(this);
                        // The lock overlay shows only when the user is not premium and the card's
                        // plan is a premium plan.
                        lockedGroup.setVisibility(!AppSettings.isPremium(this) && FastingPlanUtils.isPremiumPlan(planType) ? View.VISIBLE : View.GONE);
                        // Tapping a card passes the activity and that card's plan type to the
                        // listener.
                        itemView.setOnClickListener(new PlanItemClickListener(3, this, planType));
                        views.add(itemView);
                    }
                    pager.setAdapter(new PageAdapter(views));
                    // The list was reversed for right-to-left layouts, so opening on the last page
                    // shows the first related plan.
                    if ((Boolean) rtl.getValue()) {
                        this.weeklyPlanPager.setCurrentItem(plans.size() - 1, false);
                    }
                }
            }
        }
        // Runs for every plan type, whether or not the pager was built: it saves the type's name
        // as the last plan used, then logs an event with that name.
        AppSettings settings = AppSettings.Companion.getInstance(this);
        FastingPlanType currentType = this.fastingPlanType;
        ActivityHelper.text("", "");
        String property = currentType.name();
        settings.setLastPlanType(property);
        Analytics analytics = Analytics.Companion.getInstance(this);
        List<String> eventNames = PlanConstants.NAMES;
        analytics.logEvent("", currentType.name());
    }

    /**
     * Writes the first period's start and end times into the two labels. With no periods the
     * labels keep their earlier text. Called from initView and after shiftStartTime.
     */
    public final void updateTimeViews() {
        PlanState state = this.planState;
        if (!state.config.periods.isEmpty()) {
            this.startFastingTimeView.setText(TimeFormat.formatTime(this, this.planState.config.periods.get(0).startTime));
            this.endFastingTimeView.setText(TimeFormat.formatTime(this, this.planState.config.periods.get(0).endTime));
        }
    }
}
