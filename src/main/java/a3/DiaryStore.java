package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The food diary's local entries cache, kept in shared preferences ("diary_store"). */
public final class DiaryStore {
    public static final Companion Companion = new Companion();
    public static DiaryStore instance;

    public final SharedPreferences prefs;

    private DiaryStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("diary_store", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized DiaryStore getInstance(Context context) {
            if (instance == null) {
                instance = new DiaryStore(context);
            }
            return instance;
        }
    }

    /** Forgets everything kept here. */
    public void clear() {
        prefs.edit().clear().commit();
    }
}
