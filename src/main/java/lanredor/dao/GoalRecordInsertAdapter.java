/*
 * Room insertion adapter for WaterGoalRecord: createQuery supplies the INSERT OR REPLACE text and
 * bind fills its seven placeholders from one record, so a record whose id already exists
 * overwrites that row instead of failing.
 */
package lanredor.dao;

/** Inserts a WaterGoalRecord, replacing a row with the same id. */
public final class GoalRecordInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public GoalRecordInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `water_goal_records` (`id`,`date`,`daily_goal`,`capacity_unit`,`record_type`,`record_time`,`last_edit_timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        WaterGoalRecord value = (WaterGoalRecord) entity;
        // Placeholder indexes are 1-based and must follow the column order written in the query
        // (id, date, daily_goal, capacity_unit, record_type, record_time, last_edit_timestamp);
        // changing one side alone writes values into the wrong columns.
        statement.bindLong(1, value.recordId);
        statement.bindLong(2, value.recordDate);
        statement.bindLong(3, value.dailyGoal);
        statement.bindLong(4, value.capacityUnit);
        statement.bindLong(5, value.recordType);
        statement.bindLong(6, value.recordTime);
        statement.bindLong(7, value.lastEditTimestamp);
    }
}
