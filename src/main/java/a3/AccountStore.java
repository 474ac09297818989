/*
 * Keeps one AccountStore per process, built on the first Companion.getInstance call and held in
 * the static instance field. Its preferences are opened through the application context, so the
 * store does not hold on to the caller's activity.
 */
package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in account of the backup, kept in shared preferences ("account_store"). */
public final class AccountStore {
    public static final Companion Companion = new Companion();
    public static AccountStore instance;

    public final SharedPreferences prefs;

    private AccountStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("account_store", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized, so two first calls cannot build two stores. Later calls ignore their
         * context.
         */
        public synchronized AccountStore getInstance(Context context) {
            if (instance == null) {
                instance = new AccountStore(context);
            }
            return instance;
        }
    }

    /** Forgets everything kept here. */
    public void clear() {
        // commit writes on the calling thread, so the file is empty once clear returns.
        prefs.edit().clear().commit();
    }
}
