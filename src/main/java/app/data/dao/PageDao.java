/*
 * Declares the data-access contract for BodyDataModel records: single and batch inserts, several
 * list queries that each return an ArrayList, and two single-record lookups, one by an int and one
 * by an int and long pair.
 */
package app.data.dao;

import java.util.ArrayList;

import app.model.BodyDataModel;

public interface PageDao {

    ArrayList<BodyDataModel> getAllPages();

    void insert(BodyDataModel model);

    void insertAll(ArrayList entries);

    ArrayList<BodyDataModel> getCompletedPages();

    ArrayList<BodyDataModel> getRecentPages();

    BodyDataModel findPageByType(int story);

    BodyDataModel findPageByKey(int flightId, long userId);

    ArrayList<BodyDataModel> getPagesSorted();

    ArrayList<BodyDataModel> getPagesDescending();

    ArrayList<BodyDataModel> getPages();

    ArrayList<BodyDataModel> getPendingPages();

    ArrayList<BodyDataModel> getArchivedPages();
}
