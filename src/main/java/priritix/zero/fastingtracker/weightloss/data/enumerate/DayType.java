/*
 * Two day kinds, with static aliases for other names.
 */
package priritix.zero.fastingtracker.weightloss.data.enumerate;

/** Which days a meal time is for. */
public enum DayType {
    WORKDAY,
    WEEKEND;

    /**
     * Each alias is the same object as WORKDAY or WEEKEND, so == matches either name.
     */
    public static final DayType WORK_DAY = WORKDAY;
    public static final DayType WEEKDAY = WORKDAY;
    public static final DayType DEFAULT = WORKDAY;
    public static final DayType PRIMARY = WORKDAY;
    public static final DayType SECONDARY = WEEKEND;
}
