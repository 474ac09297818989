package plandata;

import java.io.Serializable;

/**
 * One day row of the weekly plan editor: its place, label and day key (yyyyMMdd), whether the user
 * keeps it free (custom), and its fast as offsets from midnight (start after end: the fast runs
 * over midnight).
 */
public final class DayItem implements Serializable {
    public final int index;
    public final String label;
    public final long dayKey;
    public boolean custom;
    public long startOffset;
    public long endOffset;

    public DayItem(int index, String label, long dayKey) {
        this.index = index;
        this.label = label;
        this.dayKey = dayKey;
    }
}
