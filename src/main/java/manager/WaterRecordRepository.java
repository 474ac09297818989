/*
 * Keeps the water page's cups as one JSON array string under a single preferences key and serves
 * them through callbacks. Every read and write runs on one single-thread executor, so a save's
 * read, change and write never interleave with another load or save, and finished work is posted
 * to the main looper. The cached WaterData is set by full loads and by each save, so loadAll
 * without force can answer from memory, while loadById always reads the stored list.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.WaterRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The cups of the water settings page, kept as a JSON list in shared preferences. Loads run off
 * the main thread; the callbacks run on it.
 */
public final class WaterRecordRepository {
    public static final Companion Companion = new Companion();
    private static final String PREFS = "water_cups";
    private static final String KEY_CUPS = "cups";
    private static WaterRecordRepository instance;

    private final SharedPreferences prefs;
    /**
     * One worker thread runs tasks in submission order, so a load queued after a save sees the
     * saved list.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last list read in full or written; null until the first loadAll or save. It is written on
     * the worker thread and read on loadAll's calling thread.
     */
    private WaterData cached;

    private WaterRecordRepository(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public WaterRecordRepository getInstance(Context context) {
            synchronized (WaterRecordRepository.class) {
                if (instance == null) {
                    instance = new WaterRecordRepository(context);
                }
                return instance;
            }
        }
    }

    /** What a load hands over: the cups it found. */
    public static final class WaterData {
        public final ArrayList<WaterRecord> records = new ArrayList<>();
    }

    /** All cups; a cached list unless {@code force}. */
    public void loadAll(Context context, boolean force, Function1<? super WaterData, Unit> callback) {
        WaterData current = cached;
        // On a cache hit the callback runs at once on the calling thread instead of being posted.
        if (current != null && !force) {
            callback.invoke(current);
            return;
        }
        executor.execute(() -> {
            WaterData data = new WaterData();
            data.records.addAll(read());
            cached = data;
            mainHandler.post(() -> callback.invoke(data));
        });
    }

    /** Just the cup with this id (none when it is not saved). */
    public void loadById(Context context, long id, Function1<? super WaterData, Unit> callback) {
        executor.execute(() -> {
            WaterData data = new WaterData();
            for (WaterRecord record : read()) {
                if (record.id == id) {
                    data.records.add(record);
                }
            }
            mainHandler.post(() -> callback.invoke(data));
        });
    }

    /** Saves the cup (a new one gets the next free id), then runs {@code done} on the main thread. */
    public void save(Context context, WaterRecord record, Runnable done) {
        executor.execute(() -> {
            ArrayList<WaterRecord> records = read();
            // A negative id marks a new cup: it gets one more than the largest saved id, e.g.
            // saved ids 0 and 3 give 4, and an empty list gives 0.
            if (record.id < 0) {
                long next = 0;
                for (WaterRecord saved : records) {
                    next = Math.max(next, saved.id + 1);
                }
                record.id = next;
            }
            boolean replaced = false;
            // The loop does not stop at the first match, so every stored entry with this id is
            // replaced; with no match the cup is appended.
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id == record.id) {
                    records.set(i, record);
                    replaced = true;
                }
            }
            if (!replaced) {
                records.add(record);
            }
            write(records);
            WaterData data = new WaterData();
            data.records.addAll(records);
            cached = data;
            mainHandler.post(done);
        });
    }

    private ArrayList<WaterRecord> read() {
        ArrayList<WaterRecord> records = new ArrayList<>();
        try {
            // Nothing saved reads as an empty array, and missing fields come back as 0 through
            // optLong and optInt. If parsing throws, the cups read before the failure are still
            // returned.
            JSONArray array = new JSONArray(prefs.getString(KEY_CUPS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                records.add(new WaterRecord(item.optLong("id"), item.optInt("unit"), item.optInt("amount"),
                        item.optInt("type"), item.optLong("time"), 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return records;
    }

    private void write(ArrayList<WaterRecord> records) {
        JSONArray array = new JSONArray();
        try {
            for (WaterRecord record : records) {
                array.put(new JSONObject().put("id", record.id).put("unit", record.unit).put("amount", record.amount)
                        .put("type", record.type).put("time", record.time));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // read on the worker thread already sees this list.
        prefs.edit().putString(KEY_CUPS, array.toString()).apply();
    }
}
