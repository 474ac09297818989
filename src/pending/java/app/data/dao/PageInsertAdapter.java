package app.data.dao;

import app.model.BodyDataModel;
import util.Strings;

public final class PageInsertAdapter extends n2.e_2 {
    public PageInsertAdapter(n2.k_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return Strings.join("", "");
    }

    @Override
    public void d(s2.e_2 stmt, Object object) {
        BodyDataModel model = (BodyDataModel) object;
        if (model.key == null) {
            stmt.k0(1);
        } else {
            stmt.n(1, model.key);
        }
        stmt.G(2, model.timestamp);
        stmt.w(3, model.bodyCM);
        stmt.G(4, model.isDeleted ? 1 : 0);
        stmt.G(5, model.lastEditTimestamp);
        stmt.G(6, model.bodyType);
        stmt.G(7, model.otherLong);
        if (model.otherInfo == null) {
            stmt.k0(8);
        } else {
            stmt.n(8, model.otherInfo);
        }
    }
}
