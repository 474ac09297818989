/*
 * Binds a WeightModel to four positional parameters of a Room insertion statement whose text comes
 * from Strings.lookup; the superclass is raw, so bind takes Object and casts.
 */
package app.data.dao;

import app.model.WeightModel;
import app.text.Strings;

public final class WeightEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public WeightEntryInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return Strings.lookup("",
                "");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        WeightModel entity = (WeightModel) item;
        statement.bindLong(1, entity.getTimestamp());
        statement.bindDouble(2, entity.getWeightKG());
        // SQLite has no boolean type, so the deleted flag is written as 1 or 0.
        statement.bindLong(3, entity.isDeleted() ? 1 : 0);
        statement.bindLong(4, entity.getLastEditTimestamp());
    }
}
