package app.data.dao;

import app.model.FastingHistory;

import java.util.ArrayList;

public interface ChallengeEntryDao {
    ArrayList getAllEntries();

    ArrayList getEntriesBetween(long from, long to);

    void insertEntries(ArrayList arrayList);

    void deleteEntries(ArrayList arrayList);

    void deleteEntry(FastingHistory fastingHistory);
}
