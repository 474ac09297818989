package app.data.dao;

import app.model.WeightModel;
import app.util.Strings;

public final class WeightEntryInsertAdapter extends n2.e_2 {
    public WeightEntryInsertAdapter(n2.k_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return Strings.lookup("",
                "");
    }

    @Override
    public final void d(s2.e_2 statement, Object item) {
        WeightModel entity = (WeightModel) item;
        statement.G(1, entity.timestamp);
        statement.w(2, entity.weightKG);
        statement.G(3, entity.isDeleted ? 1 : 0);
        statement.G(4, entity.lastEditTimestamp);
    }
}
