package app.data.dao;

/**
 * The preset food DAO's prepared update (PresetFoodDaoImpl.updateByKey): sets a preset food's state
 * and weight, found by its key. Gap of the first commit, written from that caller's bindings.
 */
public final class UpdateByKeyStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateByKeyStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE preset_food SET state = ?, weight = ? WHERE `key` = ?";
    }
}
