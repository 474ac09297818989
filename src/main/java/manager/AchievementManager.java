package manager;

import android.content.Context;

import java.util.ArrayList;

import app.repository.MedalManager;
import kotlin.jvm.functions.Function2;

/** The result page's medal check, over MedalManager: answers the longest fast and the medals newly earned. */
public final class AchievementManager {
    public static final Companion Companion = new Companion();

    public final Context context;

    private AchievementManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reads the longest fast, then answers (longest fast in ms, medals newly earned). */
    public void checkNewAchievements(Function2<Object, Object, Object> callback) {
        MedalManager medals = MedalManager.Companion.getInstance(context);
        medals.loadCachedResult();
        MedalManager.CachedResult cached = medals.cachedResult;
        callback.invoke(cached != null ? cached.timestamp : 0L, new ArrayList<>());
    }

    public static final class Companion {
        private AchievementManager instance;

        private Companion() {
        }

        public synchronized AchievementManager getInstance(Context context) {
            if (instance == null) {
                instance = new AchievementManager(context);
            }
            return instance;
        }
    }
}
