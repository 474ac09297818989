/*
 * Keeps a process-wide list of open activities, which the screens add and remove themselves, and
 * finishes all of them when an ExitAppEvent arrives on the main thread. The single instance
 * registers with the default EventBus when it is first created and stays registered.
 */
package y3;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import u2.ExitAppEvent;

/** The open screens of the guide; an {@link ExitAppEvent} closes them all. */
public final class ActivityTracker {
    public static final Companion Companion = new Companion();
    private static ActivityTracker instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
        EventBus.getDefault().register(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized ActivityTracker getInstance() {
            if (instance == null) {
                instance = new ActivityTracker();
            }
            return instance;
        }
    }

    public void add(Activity activity) {
        // Duplicates are ignored, so each activity appears only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitAppEvent event) {
        // A copy is iterated so the list can change while the activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
