/*
 * Contract for weight records: single and batch inserts, full lists in descending or ascending
 * order, single lookups by time, id, first or latest, a range query and clear-all.
 */
package app.data.dao;

import java.util.ArrayList;

import app.model.WeightModel;

public interface WeightEntryDao {
    void insert(WeightModel weight);

    void insertAll(ArrayList<WeightModel> weights);

    ArrayList<WeightModel> getAllDesc();

    ArrayList<WeightModel> getAllAsc();

    WeightModel getAtTime(long time);

    WeightModel getAfter(long time);

    WeightModel getById(long time);

    WeightModel getFirst();

    WeightModel getLatest();

    ArrayList<WeightModel> getRange(long from, long to);

    void deleteAll();

}
