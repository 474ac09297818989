package support;

import android.content.res.Configuration;
import android.view.View;

import app.model.ThemeType;

import kotlin.jvm.functions.Function0;

// Lazy value of a view (index 2: RecordFastingBgView): the theme its context shows, dark in night mode.
public final class ThemeTypeInitializer implements Function0<ThemeType> {
    public final Object owner;
    public final int index;

    public ThemeTypeInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final ThemeType invoke() {
        int nightMode = ((View) this.owner).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? ThemeType.DARK : ThemeType.LIGHT;
    }
}
