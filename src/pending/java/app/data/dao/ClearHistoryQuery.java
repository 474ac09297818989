package app.data.dao;

import app.util.Strings;

public final class ClearHistoryQuery extends n2.p_2 {
    public ClearHistoryQuery(n2.k_2 database) {
        super(database);
    }

    @Override
    public String b() {
        Strings.get("", "");
        return Strings.get("", "");
    }
}
