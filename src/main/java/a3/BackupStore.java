package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The state of the cloud backup (last upload, last restore), kept in shared preferences ("backup_store"). */
public final class BackupStore {
    public static final Companion Companion = new Companion();
    public static BackupStore instance;

    public final SharedPreferences prefs;

    private BackupStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("backup_store", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized BackupStore getInstance(Context context) {
            if (instance == null) {
                instance = new BackupStore(context);
            }
            return instance;
        }
    }

    /** Forgets everything kept here. */
    public void clear() {
        prefs.edit().clear().commit();
    }
}
