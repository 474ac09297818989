/*
 * Shows three monthly fasting plans (beginner, intermediate, advanced) as swipeable pages and
 * closes itself when a plan started from them reports back. The constructor only registers a lazy
 * factory for the plan pages, because string resources cannot be read before the activity is
 * attached. initViews then reads that value into the pager adapter, opens the page named by the
 * launch intent, applies the theme and starts LoadPlansContinuation on a main-thread coroutine.
 * View lookups go through findCachedView, which fills viewCache so each id is searched for only
 * once.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import monthplan.MonthPlan;
import monthplan.PagerTransformer;
import monthplan.PlanCardFactory;
import monthplan.PlanItem;
import monthplan.LoadPlansContinuation;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseActivity2;
import common.MonthPlansPagerAdapter;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import theme.ThemeHelper;
import repository.PlanCardInfo;

import actions.NoStartFromHistoryClickListener;

import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScopeKt;

public final class FastingPlanMonthListActivity extends BaseActivity2 {

    /**
     * Keyed by view id and filled only by findCachedView; ids that were not found are never
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    /**
     * Holds the list of page objects built by MonthPlansFactory, created on the first getValue
     * call in initViews.
     */
    public final Lazy monthPlans;
    public final ArrayList<Function2<HashSet<FastingPlanType>, HashMap<FastingPlanType, PlanCardInfo>, Unit>> planItems = new ArrayList<>();
    public HashSet<FastingPlanType> selectedPlans;
    /**
     * Page opened when the intent carries no EXTRA_INDEX.
     */
    public static final int DEFAULT_TAB = 0;
    public static final String EXTRA_INDEX = "month_plan_index";
    public static final String EXTRA_ORIGIN = "month_plan_origin";

    // Opens the monthly plans at page [index] (0 beginner, 1 intermediate, 2 advanced); the result
    // comes back under [requestCode].
    public static void start(android.content.Context context, int index, int requestCode, app.model.ExploreType origin) {
        Intent intent = new Intent(context, FastingPlanMonthListActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_ORIGIN, origin);
        // Only an Activity can receive a result, so any other context gets a plain start and
        // onActivityResult is never reached.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Deferring the page construction keeps every getString call out of the constructor, where
     * resources are not yet available.
     */
    public FastingPlanMonthListActivity() {
        // Builds the pager pages for the beginner, intermediate and advanced monthly plans.
        final class MonthPlansFactory extends Lambda implements Function0 {
            MonthPlansFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The order of the adds below sets page positions, so index 0 from start() opens
                // beginner and 2 opens advanced; each MonthPlan's trailing int repeats that
                // position.
                ArrayList plans = new ArrayList();
                Activity activity = FastingPlanMonthListActivity.this;
                PlanCardFactory.Builder builder = PlanCardFactory.DEFAULT;
                int defaultTab = FastingPlanMonthListActivity.DEFAULT_TAB;
                MonthPlan beginner = new MonthPlan(
                        activity.getString(R.string.beginner),
                        activity.getString(R.string.monthly_plan_0),
                        R.drawable.monthplan_card_beginner_new,
                        R.drawable.vector_monthplan_crown_beginner,
                        -10984198,
                        new ArrayList<PlanItem>() {
                            {
                                // The anonymous ArrayList's instance initializer fills itself, so
                                // this local name points at the list being built rather than at
                                // the activity's planItems field.
                                ArrayList planItems = this;
                                // In every plan only the week 1 item passes false for the boolean
                                // argument and weeks 2 to 4 pass true.
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_1, activity.getString(R.string.skip_breakfast), false, R.drawable.vector_ic_monthplan_beginner_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_2, activity.getString(R.string.skip_breakfast), true, R.drawable.vector_ic_monthplan_beginner_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_3, activity.getString(R.string.skip_breakfast), true, R.drawable.vector_ic_monthplan_beginner_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_4, activity.getString(R.string.skip_dinner), true, R.drawable.vector_ic_monthplan_beginner_hook));
                            }
                        },
                        0
                );
                // Each plan goes through the same PlanCardFactory builder before it is added as a
                // page.
                plans.add(builder.build(beginner));
                MonthPlan intermediate = new MonthPlan(
                        activity.getString(R.string.intermediate),
                        activity.getString(R.string.monthly_plan_1),
                        R.drawable.monthplan_card_intermediate_new,
                        R.drawable.vector_monthplan_crown_intermediate,
                        -8372743,
                        new ArrayList<PlanItem>() {
                            {
                                ArrayList planItems = this;
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_1, activity.getString(R.string.skip_breakfast), false, R.drawable.vector_ic_monthplan_medium_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_2, activity.getString(R.string.skip_breakfast), true, R.drawable.vector_ic_monthplan_medium_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_3, activity.getString(R.string.only_dinner), true, R.drawable.vector_ic_monthplan_medium_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_4, activity.getString(R.string.only_dinner), true, R.drawable.vector_ic_monthplan_medium_hook));
                            }
                        },
                        1
                );
                plans.add(builder.build(intermediate));
                MonthPlan advanced = new MonthPlan(
                        activity.getString(R.string.advanced),
                        activity.getString(R.string.monthly_plan_2),
                        R.drawable.monthplan_card_advanced_new,
                        R.drawable.vector_monthplan_crown_advanced,
                        -5358347,
                        new ArrayList<PlanItem>() {
                            {
                                ArrayList planItems = this;
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_1, activity.getString(R.string.only_dinner), false, R.drawable.vector_ic_monthplan_advanced_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_2, activity.getString(R.string.only_lunch), true, R.drawable.vector_ic_monthplan_advanced_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_3, activity.getString(R.string.only_dinner), true, R.drawable.vector_ic_monthplan_advanced_hook));
                                planItems.add(new PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_4, activity.getString(R.string.only_breakfast), true, R.drawable.vector_ic_monthplan_advanced_hook));
                            }
                        },
                        2
                );
                plans.add(builder.build(advanced));
                // Kotlin's lazy caches this list, so later getValue calls reuse the same pages and
                // do not build new ones.
                return plans;
            }
        }
        monthPlans = LazyKt.lazy(new MonthPlansFactory());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fasting_plan_list_month;
    }

    @Override
    public void initViews() {
        ((AppCompatTextView) this.findCachedView(R.id.tv_title)).setText(this.getString(R.string.x_days_plan, StringDecoder.decode("", "")));
        AppCompatImageView iv_close = (AppCompatImageView) this.findCachedView(R.id.iv_close);
        // Closing goes through NoStartFromHistoryClickListener with this activity and the code 8
        // instead of calling finish directly.
        iv_close.setOnClickListener(new NoStartFromHistoryClickListener(this, 8));
        ViewPager vp_fasts = (ViewPager) this.findCachedView(R.id.vp_fasts);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // This first read of monthPlans runs MonthPlansFactory.
        ArrayList value = (ArrayList) this.monthPlans.getValue();
        vp_fasts.setAdapter(new MonthPlansPagerAdapter(supportFragmentManager, value));
        ((ViewPager) this.findCachedView(R.id.vp_fasts)).setPageTransformer(false, new PagerTransformer());
        // The adapter is set first so this index has pages to select; ViewPager clamps an
        // out-of-range index to the first or last page.
        vp_fasts.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, DEFAULT_TAB));
        ThemeHelper.INSTANCE.apply(this);
        // Runs LoadPlansContinuation right away on a new main-thread scope, with this activity
        // passed in so it can work on the views set up above.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPlansContinuation(this, null));
    }

    /** Whether the page draws dark: the monthly plan pages pick their icons and colours by it. */
    public boolean isDarkMode() {
        // themeType comes from BaseActivity2; only DARK counts as dark, and every other value
        // reads as light.
        return themeType == app.model.ThemeType.DARK;
    }

    /** Where the monthly plans were opened from; a plan started from them is counted under it. */
    public app.model.ExploreType getPlanState() {
        // The value is missing or of another type when the activity was started without start(),
        // for example with an intent built elsewhere.
        java.io.Serializable origin = getIntent().getSerializableExtra(EXTRA_ORIGIN);
        // In those cases the origin falls back to EXPLORE_PLAN.
        return origin instanceof app.model.ExploreType ? (app.model.ExploreType) origin : app.model.ExploreType.EXPLORE_PLAN;
    }

    // Looks a view up by id and caches it once found.
    public View findCachedView(int id) {
        View target;
        Map<Integer, View> viewCache = this.viewCache;
        // Looks in the cache first; on a miss the view is searched for and stored only if it
        // exists.
        if ((target = viewCache.get(id)) == null) {
            if ((target = this.findViewById(id)) != null) {
                viewCache.put(id, target);
            } else {
                target = null;
            }
        }
        // Returns null for an id that is not in the layout, and because nothing is stored the next
        // call searches again.
        return target;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact request code and result code pair closes the page; any other result
        // leaves it open.
        if (requestCode == 1041 && resultCode == 200) {
            finish();
        }
        // Called in every case, including after finish(), so that BaseActivity2 and the pager's
        // fragments still get the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
