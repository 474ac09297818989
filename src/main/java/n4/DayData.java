package n4;

import java.util.ArrayList;

/** One day column of the plan grid: its place, its span and the stretches that touch it. */
public final class DayData {
    public int index;
    public long startMillis;
    public long endMillis;
    public ArrayList<PeriodItem> items = new ArrayList<>();
}
