package data;

import java.util.List;

/** List access of the data pages. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The {@code fromEnd}-th element counted from the end (1: the last). */
    public static <T> T get(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** As {@link #get}: the {@code fromEnd}-th element counted from the end (the plan view's name). */
    public static <T> T elementAt(List<T> list, int fromEnd) {
        return get(list, fromEnd);
    }
}
