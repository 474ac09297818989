package app.data.dao;

import app.model.ChallengeModel;
import util.Strings;

public final class SessionInsertAdapter extends n2.e_2 {
    public SessionInsertAdapter(n2.k_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return Strings.join("", "");
    }

    @Override
    public void d(s2.e_2 statement, Object object) {
        ChallengeModel entry = (ChallengeModel) object;
        statement.G(1, entry.dateKey);
        statement.G(2, entry.challengeId);
        statement.G(3, entry.lastEditTime);
        statement.G(4, entry.challengeStartTime);
        statement.G(5, entry.challengeEndTime);
        statement.G(6, entry.isShowFinishDialog);
        statement.G(7, entry.isShowResultPage);
        statement.G(8, entry.isDeleted);
        statement.G(9, entry.otherLong);
        statement.G(10, entry.otherLongTwo);
        if (entry.otherInfo == null) {
            statement.k0(11);
        } else {
            statement.n(11, entry.otherInfo);
        }
        if (entry.otherInfoTwo == null) {
            statement.k0(12);
        } else {
            statement.n(12, entry.otherInfoTwo);
        }
    }
}
