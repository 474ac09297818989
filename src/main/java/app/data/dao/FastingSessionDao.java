/*
 * Declares the session store's operations: single and batch inserts of HungerLog, deleting
 * everything, and reads filtered by a type code, a delete flag and a start and end time.
 */
package app.data.dao;

import app.model.HungerLog;

import java.util.ArrayList;

public interface FastingSessionDao {
    void insert(HungerLog session);

    void insertAll(ArrayList<HungerLog> sessions);

    ArrayList<HungerLog> getAll();

    void deleteAll();

    ArrayList<HungerLog> findByStatusInRange(int typeCode, long startTime, long endTime);

    ArrayList<HungerLog> findByStatusAndRange(int deleteFlag, int typeCode);

    ArrayList<HungerLog> findInRange(long startTime, int deleteFlag, int typeCode, long endTime);

    ArrayList<HungerLog> findByStatus(int typeCode);
}
