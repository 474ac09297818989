/*
 * Each accessor, on the companion or static, returns
 * ActivityLifecycleHelper.ActivityStackManager.getInstance() unchanged. No state is kept here, so
 * every path gives what the manager itself hands out.
 */
package priritix.zero.fastingtracker.weightloss.common.activity;

import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;

/** The guide's screen stack under the name the newer guide pages use. */
public final class ActivityTracker {
    /**
     * Lets Java callers write ActivityTracker.Companion.getInstance(), as from a Kotlin companion.
     */
    public static final Companion Companion = new Companion();

    private ActivityTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ActivityLifecycleHelper.ActivityStackManager getInstance() {
            return ActivityLifecycleHelper.ActivityStackManager.getInstance();
        }

        public ActivityLifecycleHelper.ActivityStackManager get() {
            return ActivityLifecycleHelper.ActivityStackManager.getInstance();
        }
    }

    public static ActivityLifecycleHelper.ActivityStackManager getInstance() {
        return ActivityLifecycleHelper.ActivityStackManager.getInstance();
    }
}
