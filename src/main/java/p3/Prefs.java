package p3;

import android.content.Context;

import data.UserPrefs;

/** Whether the guide's answers are logged to analytics (see {@link UserPrefs}). */
public final class Prefs {
    public static final Factory FACTORY = new Factory();
    public static final Companion INSTANCE = new Companion();
    public static final Companion Companion = INSTANCE;

    private final UserPrefs userPrefs;
    private final Context context;

    private Prefs(Context context) {
        this.context = context.getApplicationContext();
        this.userPrefs = UserPrefs.Companion.getInstance(context);
    }

    public static final class Factory {
        private Factory() {
        }

        public Prefs get(Context context) {
            return new Prefs(context);
        }
    }

    /** The same opener as {@link Factory}, under the name the exercise page uses. */
    public static final class Companion {
        private Companion() {
        }

        public Prefs getInstance(Context context) {
            return new Prefs(context);
        }

        public Prefs get(Context context) {
            return new Prefs(context);
        }
    }

    /** Whether answers may be logged (the same as {@link #shouldLog()}). */
    public boolean isEnabled() {
        return shouldLog();
    }

    /** The same as {@link #shouldLog()}. */
    public boolean isTrackingEnabled() {
        return shouldLog();
    }

    /** The same as {@link #isPaid()}. */
    public boolean isPremium() {
        return isPaid();
    }

    /** Whether the user bought premium. */
    public boolean isPaid() {
        return a3.AppSettings.isPremium(context);
    }

    /** Whether answers may be logged. */
    public boolean shouldLog() {
        return userPrefs.isTrackingEnabled();
    }

    /** Whether the answers were logged already. */
    public boolean hasLogged() {
        return userPrefs.isTrackingReported();
    }

    /** Reads the settings again after a backup was restored into them. */
    public void reload(Context context) {
        UserPrefs.Companion.reset();
    }

    /** Readies the guide's settings as the intro page opens; {@code reset} forgets earlier answers' logging. */
    public void init(Context context, boolean reset) {
        if (reset) {
            UserPrefs.Companion.getInstance(context).setTrackingReported(false);
        }
    }

    /** Notes whether the rating ask was shown. */
    public void setRatingShown(Context context, boolean shown) {
        uj.PrefsUtil.getPrefs(context).edit().putBoolean("rating_shown", shown).apply();
    }
}
