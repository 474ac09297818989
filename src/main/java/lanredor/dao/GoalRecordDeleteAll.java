/*
 * A reusable Room statement whose query empties water_goal_records; each run deletes every row,
 * with no condition or placeholder to bind.
 */
package lanredor.dao;

/** Removes every water goal record. */
public final class GoalRecordDeleteAll extends androidx.room.SharedSQLiteStatement {
    public GoalRecordDeleteAll(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM water_goal_records";
    }
}
