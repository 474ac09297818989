package util;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/** Schema-check helper of the generated databases: adds the last column of a table and returns a new empty set. */
public final class IndexUtil {
    private IndexUtil() {
    }

    public static HashSet putAndCreateSet(HashMap columns, String name, TableInfo.Column column, int capacity) {
        columns.put(name, column);
        return new HashSet(capacity);
    }

    /** A column of a table's schema check, from the arguments in the order that the generated code gives them. */
    public static TableInfo.Column column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
