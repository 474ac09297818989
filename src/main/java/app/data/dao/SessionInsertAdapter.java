/*
 * Maps a ChallengeModel onto the twelve positional parameters of Room's insertion statement: ten
 * numeric values followed by two nullable strings.
 */
package app.data.dao;

import app.model.ChallengeModel;
import app.text.Strings;

public final class SessionInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public SessionInsertAdapter(androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return Strings.join("", "");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        // The cast fails with ClassCastException for anything other than a ChallengeModel.
        ChallengeModel entry = (ChallengeModel) object;
        statement.bindLong(1, entry.getDateKey());
        statement.bindLong(2, entry.getChallengeId());
        statement.bindLong(3, entry.getLastEditTime());
        statement.bindLong(4, entry.getChallengeStartTime());
        statement.bindLong(5, entry.getChallengeEndTime());
        // These is-accessors return numeric values that are bound as they are, with no 1 or 0
        // conversion, unlike the deleted flag in PageInsertAdapter.
        statement.bindLong(6, entry.isShowFinishDialog());
        statement.bindLong(7, entry.isShowResultPage());
        statement.bindLong(8, entry.isDeleted());
        statement.bindLong(9, entry.getOtherLong());
        statement.bindLong(10, entry.getOtherLongTwo());
        // Both trailing strings may be null; each is then bound as SQL NULL at its position.
        if (entry.getOtherInfo() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entry.getOtherInfo());
        }
        if (entry.getOtherInfoTwo() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entry.getOtherInfoTwo());
        }
    }
}
