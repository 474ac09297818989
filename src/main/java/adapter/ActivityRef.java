package adapter;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A page held weakly by work that may outlive it. */
public final class ActivityRef {
    public final WeakReference<Activity> ref;

    public ActivityRef(Activity activity) {
        this.ref = new WeakReference<>(activity);
    }

    /** The page while it is alive and not finishing; null otherwise. */
    public final Activity get() {
        Activity activity = ref.get();
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }
}
