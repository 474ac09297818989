/*
 * Maps a BodyDataModel onto the eight positional parameters of an insert statement for Room's
 * insertion adapter, whose SQL text comes from Strings.join.
 */
package app.data.dao;

import app.model.BodyDataModel;
import app.text.Strings;

public final class PageInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public PageInsertAdapter(androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return Strings.join("", "");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object object) {
        // The cast fails with ClassCastException if any other type is passed in.
        BodyDataModel model = (BodyDataModel) object;
        // Nullable strings at positions 1 and 8 are bound as SQL NULL rather than passed as null
        // to bindString.
        if (model.getKey() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, model.getKey());
        }
        stmt.bindLong(2, model.getTimestamp());
        stmt.bindDouble(3, model.getBodyCM());
        // The deleted flag is stored as 1 or 0.
        stmt.bindLong(4, model.isDeleted() ? 1 : 0);
        stmt.bindLong(5, model.getLastEditTimestamp());
        stmt.bindLong(6, model.getBodyType());
        stmt.bindLong(7, model.getOtherLong());
        if (model.getOtherInfo() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, model.getOtherInfo());
        }
    }
}
