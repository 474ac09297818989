/*
 * Wraps a deferred AppComponent reset as a Runnable. run casts the stored Context to Activity, so
 * a context that is not an Activity throws ClassCastException there.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

public final class ActivityRunnable implements Runnable {
    public final AppComponent target;
    public final Context context;

    public ActivityRunnable(AppComponent target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.context;
        target.reset(activity);
    }
}
