package lanredor.dao;

import java.util.ArrayList;

/**
 * The range methods treat both startTime and endTime as inclusive.
 */
public interface WaterRecordDao {

    void insert(WaterRecord record);

    void insertAll(ArrayList records);

    void clearAll();

    int update(WaterRecord record);

    /** Deletes the record with the given record's identity; the number of rows removed. */
    int deleteRecord(WaterRecord record);

    ArrayList getRecordsInRange(long startTime, long endTime);

    ArrayList getRecordsOfTypeDesc();

    ArrayList getRecordsOfTypeInRange(long startTime, long endTime);

    ArrayList getAll();
}
