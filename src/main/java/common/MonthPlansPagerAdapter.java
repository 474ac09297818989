package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.model.ExploreType;
import monthplan.MonthPlan;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment;

/** The pages of the monthly plans: one FastingPlanMonthFragment a plan. */
public final class MonthPlansPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<?> plans;
    /** Where the page was opened from (told to each plan page). */
    public ExploreType origin = ExploreType.EXPLORE_PLAN;

    public MonthPlansPagerAdapter(FragmentManager manager, ArrayList<?> plans) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.plans = plans;
    }

    @Override
    public Fragment getItem(int position) {
        return FastingPlanMonthFragment.Companion.newInstance((MonthPlan) plans.get(position), origin);
    }

    @Override
    public int getCount() {
        return plans.size();
    }
}
