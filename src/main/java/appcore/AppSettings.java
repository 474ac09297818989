package appcore;

import android.content.Context;

import store.AdLauncher;

/** App settings of the weekly plan editor: {@link #refresh} stores the plan as edited. */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public void refresh(Context context) {
        AdLauncher.companion.getInstance().save(context);
    }
}
