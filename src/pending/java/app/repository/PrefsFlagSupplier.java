package app.repository;

import android.content.Context;

import app.enums.PlanState;
import app.prefs.PrefKeys;
import app.ui2.PreferenceStore2;

import java.util.List;

public final class PrefsFlagSupplier implements ed.Function0 {

    public final int kind;

    public final Context context;

    public PrefsFlagSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch(this.kind) {
            case 0:
                PreferenceStore2 store = PreferenceStore2.Companion.getInstance(context);
                List<String> keys = PrefKeys.KEYS;
                return Long.valueOf(store.getLong("pl_lffsp_ad", 0L));
            default:
                return Boolean.valueOf(AppRegistry.Companion.getInstance(context).getPlanState() == PlanState.ACTIVE);
        }
    }
}
