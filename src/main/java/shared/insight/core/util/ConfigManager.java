package shared.insight.core.util;

import android.content.Context;

import insightkit.ThemeManager;

/** The insight pages' settings: whether they draw dark (the theme that {@link ThemeManager} reads). */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isDarkMode(Context context) {
        return ThemeManager.getInstance().isDarkMode(context);
    }
}
