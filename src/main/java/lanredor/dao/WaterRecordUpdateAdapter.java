/*
 * Writes every column of a WaterRecord back to the water_records row whose identity equals the
 * record's, aborting the statement on a constraint conflict.
 */
package lanredor.dao;

public final class WaterRecordUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public WaterRecordUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `water_records` SET `identity` = ?,`date` = ?,`capacity_volume` = ?,`capacity_unit` = ?,`record_type` = ?,`record_time` = ?,`last_edit_timestamp` = ? WHERE `identity` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        WaterRecord value = (WaterRecord) entity;
        statement.bindLong(1, value.identity);
        statement.bindLong(2, value.recordDate);
        statement.bindLong(3, value.capacityVolume);
        statement.bindLong(4, value.capacityUnit);
        statement.bindLong(5, value.recordType);
        statement.bindLong(6, value.recordTime);
        statement.bindLong(7, value.lastEditTimestamp);
        // Position 8 fills the WHERE clause with identity again; since position 1 sets identity to
        // that same value, the matched row keeps its key.
        statement.bindLong(8, value.identity);
    }
}
