package a3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The store of the user's fasting records, opened once per process. */
public final class FastingRecordStore {
    public static final Companion Companion = new Companion();
    private static FastingRecordStore instance;

    public final SharedPreferences prefs;

    /** The application context (for background steps such as manager.DeleteRecordCoroutine). */
    public final Context appContext;

    /** How many times each plan (by its type's name) was started from its detail page. */
    public final HashMap<String, Integer> planStartCounts = new HashMap<>();

    private FastingRecordStore(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = context.getApplicationContext().getSharedPreferences("fasting_records", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(START_COUNT_PREFIX) && entry.getValue() instanceof Integer) {
                planStartCounts.put(entry.getKey().substring(START_COUNT_PREFIX.length()), (Integer) entry.getValue());
            }
        }
    }

    /** The user's fasting records, as the record repository (app.repository.AppStartupManager) holds them. */
    public final java.util.ArrayList<app.model.FastingHistory> records = new java.util.ArrayList<>();

    public java.util.ArrayList<app.model.FastingHistory> getRecords() {
        return new java.util.ArrayList<>(records);
    }

    /** Keeps a deleted record (isDeleted set) in the repository, so the deletion syncs. */
    public void markDeleted(app.model.FastingHistory record) {
        record.setDeleted(true);
    }

    /** Saves the record through the record repository, then runs done. */
    public void saveRecord(Context context, app.model.FastingHistory record, kotlin.jvm.functions.Function0<?> done) {
        app.repository.AppStartupManager.Companion.getInstance(context).uploadHistory(context, record, () -> {
            if (done != null) done.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The store, for callers that ask the class itself (app.fasting.handlers.CreateFastRecordAction). */
    public static FastingRecordStore getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** Loads the records again from the record repository and tells the screens. */
    public void reload(Context context) {
        app.repository.AppStartupManager.Companion.getInstance(context).refresh(context);
        notifyChanged(context);
    }

    /** Tells the screens that the records changed. */
    public void notifyChanged(Context context) {
        records.clear();
        records.addAll(app.repository.AppStartupManager.Companion.getInstance(context).getRecords());
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.DataChangedEvent(new int[0]));
    }

    private static final String START_COUNT_PREFIX = "plan_start_count_";

    /** Counts one more start of the plan planType (a type's name) and keeps the count. */
    public void recordPlanStart(String planType) {
        Integer count = planStartCounts.get(planType);
        int next = count == null ? 1 : count + 1;
        planStartCounts.put(planType, next);
        prefs.edit().putInt(START_COUNT_PREFIX + planType, next).apply();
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
