/*
 * Returns one setting for a Context, chosen by kind. Kind 0 gives the Long stored under
 * "pl_lffsp_ad", or 0 when unset. Any other kind gives true only when the user's time format is
 * HOUR_24.
 */
package app.repository;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import app.prefs.PrefKeys;
import app.ui2.PreferenceStore2;

import java.util.List;

public final class PrefsFlagSupplier implements kotlin.jvm.functions.Function0<Object> {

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
                // Any format other than HOUR_24 yields false.
                return Boolean.valueOf(AppPreferences2.InstanceProvider.getInstance(context).getUserTimeFormat() == TimeFormat.HOUR_24);
        }
    }
}
