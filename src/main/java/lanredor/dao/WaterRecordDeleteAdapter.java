/*
 * Room deletion adapter for water_records: bind puts the given record's identity into the query's
 * single placeholder, so a call removes the row with that identity, or nothing if none matches.
 */
package lanredor.dao;

/** Deletes one row of water_records by its identity (WaterRecordDao.deleteRecord). */
public final class WaterRecordDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public WaterRecordDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `water_records` WHERE `identity` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((WaterRecord) entity).identity);
    }
}
