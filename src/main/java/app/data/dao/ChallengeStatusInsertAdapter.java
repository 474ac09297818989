/*
 * Binds one FastingHistory's identity as the only parameter of a Room delete-or-update statement.
 */
package app.data.dao;

import app.model.FastingHistory;
import app.text.Strings;

public final class ChallengeStatusInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ChallengeStatusInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return Strings.get("", "");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statementWrapper, Object obj) {
        // Only the identity is bound, at position 1, so the statement finds its row by that single
        // key.
        statementWrapper.bindLong(1, ((FastingHistory) obj).getIdentity());
    }
}
