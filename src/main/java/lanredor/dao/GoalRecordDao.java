/*
 * Declares the operations on the daily water goal rows: single and bulk inserts, clearing
 * everything, and reads by time range, ascending order, or latest before an id.
 */
package lanredor.dao;

import java.util.ArrayList;

/** Rows of water_goal_records, the daily water goals. */
public interface GoalRecordDao {

    void insert(WaterGoalRecord goal);

    void insertAll(ArrayList goals);

    void clearAll();

    ArrayList getGoalRecordsInRange(long start, long end);

    WaterGoalRecord getLatestGoalRecordBefore(long id);

    ArrayList getGoalRecordsAsc();

    ArrayList getAll();
}
