package chart;

/** How the weight chart groups the weigh-ins: one point a day, a week or a month. */
public enum ChartMode {
    DAY,
    WEEK,
    MONTH
}
