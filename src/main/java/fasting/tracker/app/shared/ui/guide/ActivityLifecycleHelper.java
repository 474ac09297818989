/*
 * Keeps one process-wide list of open guide activities. The list is reached through companion,
 * ActivityStackManager.Companion or the static getInstance, and all three return the same lazily
 * made instance. Screens join with add or its aliases, which skip duplicates, and leave with
 * remove or its aliases. Every back and close name routes to goBack. finishAll and
 * finishActivities finish each listed screen from a copy of the list, then clear it.
 */
package fasting.tracker.app.shared.ui.guide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens of the new-user guide, so that back and the guide's end act on all of them. */
public final class ActivityLifecycleHelper {
    public static final Companion companion = new Companion();

    private ActivityLifecycleHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ActivityStackManager getInstance() {
            return ActivityStackManager.getInstance();
        }
    }

    /** The open guide screens, oldest first. */
    public static final class ActivityStackManager {
        public static final Companion Companion = new Companion();
        /**
         * Created on the first getInstance call, under the class lock, so concurrent first calls
         * share one instance.
         */
        private static ActivityStackManager instance;

        /**
         * Holds strong references; a screen stays listed until remove is called for it.
         */
        public final List<Activity> activities = new ArrayList<>();

        private ActivityStackManager() {
        }

        public static final class Companion {
            private Companion() {
            }

            public ActivityStackManager getInstance() {
                return ActivityStackManager.getInstance();
            }
        }

        public static synchronized ActivityStackManager getInstance() {
            if (instance == null) {
                instance = new ActivityStackManager();
            }
            return instance;
        }

        public void add(Activity activity) {
            // The check stops a screen that is shown again through pageShown from being listed
            // twice.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }

        public void addActivity(Activity activity) {
            add(activity);
        }

        public void register(Activity activity) {
            add(activity);
        }

        public void remove(Activity activity) {
            // Removing a screen that is not listed does nothing.
            activities.remove(activity);
        }

        public void removeActivity(Activity activity) {
            remove(activity);
        }

        public void unregister(Activity activity) {
            remove(activity);
        }

        public void pageShown(Activity activity) {
            add(activity);
        }

        /** Back on a guide screen: it leaves the stack and closes, showing the screen before it. */
        public void goBack(Activity activity) {
            // The screen is unlisted before finish, so a later finishAll does not finish it again.
            remove(activity);
            activity.finish();
        }

        public void back(Activity activity) {
            goBack(activity);
        }

        public void onBackPressed(Activity activity) {
            goBack(activity);
        }

        public void handleBack(Activity activity) {
            goBack(activity);
        }

        public void navigateBack(Activity activity) {
            goBack(activity);
        }

        public void close(Activity activity) {
            goBack(activity);
        }

        public void finishActivity(Activity activity) {
            goBack(activity);
        }

        /** Closes every guide screen. */
        public void finishAll() {
            // The loop runs over a copy, so a screen removing itself during the loop cannot
            // disturb the iteration.
            for (Activity open : new ArrayList<>(activities)) {
                open.finish();
            }
            activities.clear();
        }

        /** Leaves the guide: every guide screen closes, this one last. */
        public void finishActivities(Activity activity) {
            for (Activity open : new ArrayList<>(activities)) {
                // The identity check skips the given screen so that it finishes last, after the
                // list is cleared.
                if (open != activity) {
                    open.finish();
                }
            }
            activities.clear();
            // It finishes even when it was never listed.
            activity.finish();
        }

        /** The guide's last step is done: with {@code finishGuide} all guide screens close. */
        public void next(Activity activity, boolean finishGuide) {
            // next(a, true) closes the whole guide; next(a, false) behaves like a back press on a.
            if (finishGuide) {
                finishActivities(activity);
            } else {
                goBack(activity);
            }
        }
    }
}
