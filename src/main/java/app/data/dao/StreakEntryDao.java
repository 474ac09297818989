/*
 * Contract for storing, listing, time-range querying and clearing StreakEntry rows, implemented
 * over Room by StreakEntryDaoImpl.
 */
package app.data.dao;

import java.util.ArrayList;

import app.model.StreakEntry;

public interface StreakEntryDao {
    void insertAll(ArrayList<StreakEntry> entries);

    ArrayList<StreakEntry> getAll();

    ArrayList<StreakEntry> getBetween(long startTime, long endTime);

    void deleteAll();
}
