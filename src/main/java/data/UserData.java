package data;

import android.content.Context;

import app.repository.AppPrefs;
import model.GuideMode;

/** The guide's answers about the user's body, as the pregnancy page reads and writes them (kept in {@link AppPrefs}). */
public final class UserData {
    public static final Companion Companion = new Companion();

    private final AppPrefs prefs;

    private UserData(Context context) {
        this.prefs = AppPrefs.Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public UserData getInstance(Context context) {
            return new UserData(context);
        }
    }

    /** The gender given on the gender page. */
    public GuideMode getGender() {
        return prefs.getGuideMode();
    }

    public static void setPregnantState(Context context, String state) {
        AppPrefs.Companion.getInstance(context).setPregnantState(state);
    }
}
