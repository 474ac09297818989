package app.data.dao;

import app.model.FastingHistory;
import app.util.Strings;

public final class ChallengeStatusInsertAdapter extends n2.d_2 {
    public ChallengeStatusInsertAdapter(n2.k_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return Strings.get("", "");
    }

    @Override
    public void d(s2.e_2 statementWrapper, Object obj) {
        statementWrapper.G(1, ((FastingHistory) obj).identity);
    }
}
