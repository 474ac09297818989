package app.data.dao;

import app.sql.DatabaseHandle;
import app.sql.StatementPool;
import app.text.Strings;

public final class DeleteAllSessionsQuery extends StatementPool {

    @Override
    public final String createQuery() {
        Strings.resolve("", "");
        return Strings.resolve("", "");
    }

    public DeleteAllSessionsQuery(DatabaseHandle handle) {
        super(handle);
    }
}
