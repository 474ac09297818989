package a3;

import android.content.Context;

import app.model.WeightModel;
import app.repository.WeightRepository;

/** The weigh-ins (of the weight repository), for the settings page's data reset. */
public final class WeightStore {
    public static final Companion Companion = new Companion();
    private static WeightStore instance;

    public final Context context;

    private WeightStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized WeightStore getInstance(Context context) {
            if (instance == null) {
                instance = new WeightStore(context);
            }
            return instance;
        }
    }

    /** Marks every weigh-in deleted. */
    public void clear() {
        WeightRepository repository = WeightRepository.Companion.getInstance(context);
        long now = System.currentTimeMillis();
        for (WeightModel model : repository.getWeightDao().getAllAsc()) {
            repository.getWeightDao().insert(new WeightModel(model.getTimestamp(), model.getWeightKG(), true, now));
        }
    }
}
