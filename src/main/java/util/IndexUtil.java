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
}
