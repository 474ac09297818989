package app.data.dao;

import app.util.Strings;

public final class PresetFoodDeleteAllStatement extends n2.p_2 {
    public PresetFoodDeleteAllStatement(n2.k_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // The result of this first lookup is not used.
        Strings.lookup("",
                "");
        final String _query = Strings.lookup("",
                "");
        return _query;
    }
}
