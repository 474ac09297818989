/*
 * A shared statement that removes every row of water_records; clearAll borrows it and returns it.
 */
package lanredor.dao;

public final class WaterRecordDeleteAll extends androidx.room.SharedSQLiteStatement {
    public WaterRecordDeleteAll(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM water_records";
    }
}
