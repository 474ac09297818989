package app.data.dao;

import util.Strings;

public final class DeleteAllStatement extends n2.p_2 {
    public DeleteAllStatement(n2.k_2 database) {
        super(database);
    }

    @Override
    public String b() {
        Strings.join("", "");
        return Strings.join("", "");
    }
}
