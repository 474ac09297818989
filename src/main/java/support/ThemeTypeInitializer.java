/*
 * Each invoke asks ThemePreferences, through the owner view's context, for the app's current
 * theme.
 */
package support;

import android.view.View;

import app.model.ThemeType;

import common.ThemePreferences;

import kotlin.jvm.functions.Function0;

// Lazy value of a view (index 2: RecordFastingBgView): the app's theme.
public final class ThemeTypeInitializer implements Function0<ThemeType> {
    public final Object owner;
    public final int index;

    public ThemeTypeInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final ThemeType invoke() {
        // The owner must be a View, or this cast fails.
        return ThemePreferences.Companion.getInstance(((View) this.owner).getContext()).getThemeType();
    }
}
