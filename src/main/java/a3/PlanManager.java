package a3;

import android.content.Context;

/** The plan the user follows, cached for the pages; dropping {@link #instance} makes the next use read it again. */
public final class PlanManager {
    public static final Companion Companion = new Companion();
    public static PlanManager instance;

    public final Context context;

    private PlanManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized PlanManager getInstance(Context context) {
            if (instance == null) {
                instance = new PlanManager(context);
            }
            return instance;
        }
    }
}
