package app.data.dao;

import app.model.CacheEntry;
import app.util.Strings;

public final class ChallengeRowInsertAdapter extends n2.e_2 {
    public ChallengeRowInsertAdapter(n2.k_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return Strings.get("",
                "");
    }

    @Override
    public void d(s2.e_2 statementWrapper, Object obj) {
        CacheEntry entry = (CacheEntry) obj;
        statementWrapper.G(1, entry.timestamp);
        String title = entry.title;
        if (title == null) {
            statementWrapper.k0(2);
        } else {
            statementWrapper.n(2, title);
        }
        String url = entry.url;
        if (url == null) {
            statementWrapper.k0(3);
        } else {
            statementWrapper.n(3, url);
        }
        statementWrapper.G(4, entry.pageCount);
        String name = entry.name;
        if (name == null) {
            statementWrapper.k0(5);
        } else {
            statementWrapper.n(5, name);
        }
        statementWrapper.G(6, entry.createdAt);
        String payload = entry.payload;
        if (payload == null) {
            statementWrapper.k0(7);
        } else {
            statementWrapper.n(7, payload);
        }
        statementWrapper.G(8, entry.hits);
        statementWrapper.G(9, entry.misses);
        statementWrapper.G(10, entry.retries);
        statementWrapper.G(11, entry.errors);
        statementWrapper.G(12, entry.expiresAt);
        statementWrapper.G(13, entry.lastAccess);
        statementWrapper.G(14, entry.size);
        statementWrapper.G(15, entry.version);
        statementWrapper.w(16, entry.score);
        statementWrapper.w(17, entry.weight);
        String author = entry.author;
        if (author == null) {
            statementWrapper.k0(18);
        } else {
            statementWrapper.n(18, author);
        }
        String category = entry.category;
        if (category == null) {
            statementWrapper.k0(19);
        } else {
            statementWrapper.n(19, category);
        }
        String tag = entry.tag;
        if (tag == null) {
            statementWrapper.k0(20);
        } else {
            statementWrapper.n(20, tag);
        }
        String source = entry.source;
        if (source == null) {
            statementWrapper.k0(21);
        } else {
            statementWrapper.n(21, source);
        }
        String region = entry.region;
        if (region == null) {
            statementWrapper.k0(22);
        } else {
            statementWrapper.n(22, region);
        }
        String note = entry.note;
        if (note == null) {
            statementWrapper.k0(23);
        } else {
            statementWrapper.n(23, note);
        }
    }
}
