/*
 * Orders FastingHistory entries by ascending user end timestamp.
 */
package app.repository;

import app.model.FastingHistory;
import java.util.Comparator;

public final class LogTimeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        FastingHistory first = (FastingHistory) obj;
        FastingHistory second = (FastingHistory) obj2;
        long firstTime = first.getUserEndTimestamp();
        long secondTime = second.getUserEndTimestamp();
        // Explicit comparison avoids the overflow that subtracting two longs can cause. For
        // example, 5 against 9 gives -1, and equal times give 0.
        return firstTime > secondTime ? 1 : firstTime < secondTime ? -1 : 0;
    }
}
