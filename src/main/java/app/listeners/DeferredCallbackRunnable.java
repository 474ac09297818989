/*
 * Runs one of three deferred actions chosen by kind. Kind 0 starts stay tracking when the fasting
 * fragment is visible and resumed, and kind 1 adds the snapshot to the target's k collection. Any
 * other kind completes a CallbackToFutureAdapter completer from the camera object's x_3 state, so
 * a future waiting on it gets an answer either way.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

public final class DeferredCallbackRunnable
        implements Runnable {
    // selects which action run() performs
    public final int kind;
    public final Object target;
    public final Object snapshot;

    public DeferredCallbackRunnable(int kind, Object target, Object snapshot) {
        this.kind = kind; this.target = target; this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FastingPageFragment fragment = (FastingPageFragment) this.target;
                // Unlike kind 0 in DeferredActionRunnable, there is no isVisibleToUser check here.
                if (fragment.isVisible()
                        && fragment.isResumed()) {
                    fragment.startStayTracking((FragmentActivity) this.snapshot);
                }
                break;
            }
            case 1: {
                ((N.m_2) this.target).k.add((N.a_2) this.snapshot);
                return;
            }
            default: {
                app.camera.C_2 camera2 = (app.camera.C_2) this.target;
                app.camera.F0_2 captureResultState = camera2.x_3;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> callback = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object>) this.snapshot;
                // With no state, the future completes with false instead of staying pending.
                if (captureResultState == null) {
                    callback.set(Boolean.FALSE);
                    return;
                }
                // The session id is derived from the state and passed to camera2.a.d, and the
                // result of that call becomes the future's value.
                String captureSessionId = app.camera.C_2.y(captureResultState);
                callback.set(camera2.a.d(captureSessionId));
                return;
            }
        }
    }
}
