/*
 * Declares reads of FastingHistory records, including a read bounded by two long values, and list
 * or single inserts and deletes.
 */
package app.data.dao;

import app.model.FastingHistory;

import java.util.ArrayList;

public interface ChallengeEntryDao {
    ArrayList getAllEntries();

    ArrayList getEntriesBetween(long from, long to);

    void insertEntries(ArrayList<FastingHistory> arrayList);

    void deleteEntries(ArrayList<FastingHistory> arrayList);

    void deleteEntry(FastingHistory fastingHistory);
}
