package priritix.zero.fastingtracker.weightloss.data.enumerate;

/** How clock times are shown: 12-hour with AM/PM, or 24-hour. */
public enum TimeFormat {
    FORMAT_12H,
    FORMAT_24H;

    public static final TimeFormat HOUR_12 = FORMAT_12H;
    public static final TimeFormat HOUR_24 = FORMAT_24H;
}
