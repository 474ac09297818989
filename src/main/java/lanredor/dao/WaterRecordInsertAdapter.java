/*
 * Turns one WaterRecord into an INSERT OR REPLACE row of water_records, replacing any stored row
 * it conflicts with.
 */
package lanredor.dao;

public final class WaterRecordInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public WaterRecordInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `water_records` (`identity`,`date`,`capacity_volume`,`capacity_unit`,`record_type`,`record_time`,`last_edit_timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1 to 7 follow the column list in createQuery, so adding or reordering a column
     * means changing both; int fields are widened to long.
     */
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
    }
}
