/*
 * Adapts a SortFunction to Comparator by calling it with both arguments and reading the returned
 * Number as an int.
 */
package app.jalribex;

import java.util.Comparator;

public final class SortFunctionComparator implements Comparator {
    public final SortFunction sortFunction;

    public SortFunctionComparator(SortFunction sortFunction) {
        this.sortFunction = sortFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return ((Number) this.sortFunction.invoke(a, b)).intValue();
    }
}
