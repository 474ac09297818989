package n4;

import m4.PeriodTag;

/** One stretch of the plan grid (a fast or an eating window) and whether the user picked it. */
public final class PeriodItem {
    public long startMillis;
    public long endMillis;
    public boolean selected;
    public PeriodTag tag;

    public void setTag(PeriodTag tag) {
        this.tag = tag;
    }
}
