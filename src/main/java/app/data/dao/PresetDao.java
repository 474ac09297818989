/*
 * Declares preset storage over Item: single and list inserts, lookups by one name, several names
 * or a list of values, an update by key, and a caller-built raw query.
 */
package app.data.dao;

import app.model.Item;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public interface PresetDao {
    void insert(Item preset);

    void insertAll(List<Item> presets);

    Item findByName(String name);

    ArrayList<Item> findByValues(ArrayList<String> values);

    void insertItems(List<Item> presets);

    void updateByKey(int state, int weight, String key);

    ArrayList<Item> rawQuery(SupportSQLiteQuery query);

    ArrayList<Item> findByNames(List<String> names);
}
