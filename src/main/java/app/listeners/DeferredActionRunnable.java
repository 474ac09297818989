/*
 * Runs one of four deferred actions chosen by kind, casting target and payload to the types that
 * kind expects. Kind 0 restarts stay tracking on a fasting fragment, kind 1 passes a Uri to
 * l9_2.a, and kind 2 runs a callback. Any other kind tells a callback reached through the target
 * that a CameraDevice opened. Time can pass between posting and running, so kinds 0 and 2 check
 * the current state before they act.
 */
package app.listeners;

import android.app.Activity;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.inmobi.media.l9_2;

public final class DeferredActionRunnable implements Runnable {
    // selects which deferred action run() performs
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FastingPageFragment fragment = (FastingPageFragment)
                        this.target;
                // All three checks must pass; if the page is hidden or paused when this runs,
                // tracking is left untouched.
                if (fragment.isVisible()
                        && fragment.isResumed()
                        && fragment.isVisibleToUser()) {
                    FragmentActivity activity =
                            (FragmentActivity) this.payload;
                    // Ending before starting closes the current stay span before a new one opens
                    // for the same activity.
                    fragment.endStayTracking(activity, true);
                    fragment.startStayTracking(activity);
                }
                break;
            }
            case 1: {
                l9_2.a((l9_2) this.target, (Uri) this.payload);
                break;
            }
            case 2: {
                Activity activity = (Activity) this.target;
                // If the activity is finishing or destroyed, the callback is dropped rather than
                // run against a dead screen.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ((kotlin.jvm.functions.Function0) this.payload).invoke();
                }
                break;
            }
            default: ((w.p_2.b_2) this.target).a.onOpened((CameraDevice) this.payload); break;
        }
    }
}
