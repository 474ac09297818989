package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The store of the user's fasting records, opened once per process. */
public final class FastingRecordStore {
    public static final Companion Companion = new Companion();
    private static FastingRecordStore instance;

    public final SharedPreferences prefs;

    private FastingRecordStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("fasting_records", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized FastingRecordStore getInstance(Context context) {
            if (instance == null) {
                instance = new FastingRecordStore(context);
            }
            return instance;
        }
    }
}
