package priritix.zero.fastingtracker.weightloss.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.ChallengeEntryDao;
import app.data.dao.WeightEntryDao;

import java.util.ArrayList;

/** The Room database of fasting records and weights. */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    /** The app's one instance of this database ("fasting_body_data.db"); its small queries may run on the main thread. */
    public static AppDatabase getInstance(android.content.Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = androidx.room.Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "fasting_body_data.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract WeightEntryDao getBodyDao();

    public abstract ChallengeEntryDao getChallengeDao();

    /** Deletes the rows of every table of this database (Room's and Android's own tables stay). */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        ArrayList<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        beginTransaction();
        try {
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
