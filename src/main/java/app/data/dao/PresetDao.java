package app.data.dao;

import app.model.Item;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public interface PresetDao {
    void insert(Item preset);

    void insertAll(List<Item> presets);

    Item findByName(String name);

    ArrayList getAll(List ids);

    void deleteAll(List<Item> presets);

    void updateRange(int startId, int endId, String isDelete);

    ArrayList<Item> findByQuery(SimpleSQLiteQuery query);

    ArrayList findByNames(ArrayList names);
}
