/*
 * Declares the data-access contract for ChallengeModel entries: delete all, single and batch
 * insert, and three list queries.
 */
package app.data.dao;

import java.util.ArrayList;

import app.model.ChallengeModel;

public interface SessionDao {
    void deleteAll();

    void insertAll(ArrayList entries);

    ArrayList<ChallengeModel> getSessions();

    ArrayList<ChallengeModel> getSessionsSorted();

    ArrayList<ChallengeModel> getCompletedSessions();

    void insert(ChallengeModel entry);
}
