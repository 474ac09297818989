package b3;

import android.content.Context;

import entity.MealTimes;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import z2.DayTimes;

/** The user's meal times through the day (breakfast, lunch, dinner), for work days and weekends. */
public final class SunTimes {
    /** Length of the day the meal times divide, in milliseconds. */
    public static int dayPeriod = 86400000;

    private SunTimes() {
    }

    public static final class Provider {
        private Provider() {
        }

        /** The meal times of the given kind of day, from the user's meal-time settings. */
        public static DayTimes getTimes(Context context, DayType dayType) {
            GoalStore store = GoalStore.get(context);
            MealTimes times = dayType == DayType.WEEKEND ? store.getWeekendMealTimes() : store.getWorkDayMealTimes();
            return new DayTimes(times.breakfast, times.lunch, times.dinner);
        }
    }
}
