/*
 * Reads or writes one preference chosen by kind. Kind 0 returns the Long stored under "pl_ltpad",
 * or 0 when unset. Any other kind stores an empty string under the key from Strings.decode and
 * returns Unit.
 */
package app.repository;

import android.content.Context;

import app.prefs.PrefKeys;
import app.ui2.PreferenceStore2;
import app.text.Strings;

import java.util.List;

public final class PrefsAccessor implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Context context;

    public PrefsAccessor(Context context, int i) {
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
                return Long.valueOf(store.getLong("pl_ltpad", 0L));
            default:
                PreferenceStore2.Companion.getInstance(context).putString(Strings.decode("", ""), "");
                return kotlin.Unit.INSTANCE;
        }
    }
}
