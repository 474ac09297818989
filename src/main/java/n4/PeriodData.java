package n4;

import java.util.ArrayList;

import m4.DisplayMode;

/** The plan grid's content: how it shows, when the plan starts, and its days. */
public final class PeriodData {
    public final DisplayMode mode;
    public final long startMillis;
    public final ArrayList<DayData> days;

    public PeriodData(DisplayMode mode, long startMillis, ArrayList<DayData> days) {
        this.mode = mode;
        this.startMillis = startMillis;
        this.days = days;
    }
}
