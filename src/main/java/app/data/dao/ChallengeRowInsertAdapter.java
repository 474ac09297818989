/*
 * Writes a CacheEntry into one insert statement by binding its 23 fields to numbered positions.
 * Room calls bind once for each entity it inserts, reusing the statement whose text createQuery
 * supplies. The binding order must match the placeholder order in that text.
 */
package app.data.dao;

import app.model.CacheEntry;
import app.text.Strings;

/**
 * Room compiles createQuery once per adapter and reuses the statement across inserts.
 */
public final class ChallengeRowInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ChallengeRowInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return Strings.get("",
                "");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statementWrapper, Object obj) {
        // Room hands entities over as Object; anything that is not a CacheEntry throws
        // ClassCastException here.
        CacheEntry entry = (CacheEntry) obj;
        // Positions are 1-based and fixed: timestamp is 1 and note is 23.
        statementWrapper.bindLong(1, entry.getTimestamp());
        String title = entry.getTitle();
        // Strings that are null are bound as SQL NULL, because the statement does not accept a
        // null bindString argument.
        if (title == null) {
            statementWrapper.bindNull(2);
        } else {
            statementWrapper.bindString(2, title);
        }
        String url = entry.getUrl();
        if (url == null) {
            statementWrapper.bindNull(3);
        } else {
            statementWrapper.bindString(3, url);
        }
        // Integer fields are bound as longs whatever their Java width.
        statementWrapper.bindLong(4, entry.getPageCount());
        String name = entry.getName();
        if (name == null) {
            statementWrapper.bindNull(5);
        } else {
            statementWrapper.bindString(5, name);
        }
        statementWrapper.bindLong(6, entry.getCreatedAt());
        String payload = entry.getPayload();
        if (payload == null) {
            statementWrapper.bindNull(7);
        } else {
            statementWrapper.bindString(7, payload);
        }
        // Positions 8 through 15 are eight consecutive numeric counters and times, bound without
        // null checks.
        statementWrapper.bindLong(8, entry.getHits());
        statementWrapper.bindLong(9, entry.getMisses());
        statementWrapper.bindLong(10, entry.getRetries());
        statementWrapper.bindLong(11, entry.getErrors());
        statementWrapper.bindLong(12, entry.getExpiresAt());
        statementWrapper.bindLong(13, entry.getLastAccess());
        statementWrapper.bindLong(14, entry.getSize());
        statementWrapper.bindLong(15, entry.getVersion());
        // Positions 16 and 17 are stored as floating-point values.
        statementWrapper.bindDouble(16, entry.getScore());
        statementWrapper.bindDouble(17, entry.getWeight());
        String author = entry.getAuthor();
        if (author == null) {
            statementWrapper.bindNull(18);
        } else {
            statementWrapper.bindString(18, author);
        }
        String category = entry.getCategory();
        if (category == null) {
            statementWrapper.bindNull(19);
        } else {
            statementWrapper.bindString(19, category);
        }
        String tag = entry.getTag();
        if (tag == null) {
            statementWrapper.bindNull(20);
        } else {
            statementWrapper.bindString(20, tag);
        }
        String source = entry.getSource();
        if (source == null) {
            statementWrapper.bindNull(21);
        } else {
            statementWrapper.bindString(21, source);
        }
        String region = entry.getRegion();
        if (region == null) {
            statementWrapper.bindNull(22);
        } else {
            statementWrapper.bindString(22, region);
        }
        String note = entry.getNote();
        if (note == null) {
            statementWrapper.bindNull(23);
        } else {
            statementWrapper.bindString(23, note);
        }
    }
}
