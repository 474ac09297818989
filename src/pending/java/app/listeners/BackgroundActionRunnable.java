/*
 * Runs one of four background actions chosen by kind, casting target and snapshot to match. Kind 0
 * sends one of two events, picked by the FastingManager phase, and only if the fasting fragment is
 * visible, B() holds and its content is ready. Kind 1 runs a wrapped Runnable and then calls the
 * task's a(). Kind 2 passes the args' a and b to the dispatcher's w. Any other kind reports the
 * snapshot string to onCameraUnavailable.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker2;
import app.repository.FastingManager;
import app.text.StringDecoder;

public final class BackgroundActionRunnable
        implements Runnable {
    // selects which action run() performs
    public final int kind;
    public final Object target;
    public final Object snapshot;

    public BackgroundActionRunnable(int kind, Object target, Object snapshot) {
        this.kind = kind; this.target = target; this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FastingPageFragment fragment = (FastingPageFragment) this.target;
                // The three conditions are checked in order, and any false one skips the event.
                if (fragment.isVisibleToUser
                        && fragment.B()
                        && fragment.isContentReady) {
                    FastingManager.Companion instances = FastingManager.instances;
                    FragmentActivity activity = (FragmentActivity) this.snapshot;
                    // The phase is read from the FastingManager for this activity, which is passed
                    // as the snapshot.
                    boolean inPhase = instances.get(activity).phase.a();
                    EventTracker2.Dispatcher dispatcher = EventTracker2.dispatcher;
                    if (inPhase) {
                        // The event name in each branch comes from StringDecoder.decode.
                        dispatcher.sendEvent(activity, StringDecoder.decode("", ""));
                    } else {
                        dispatcher.sendEvent(activity, StringDecoder.decode("", ""));
                    }
                    break;
                }
                break;
            }
            case 1: {
                Runnable runnable = (Runnable) this.snapshot;
                h.e_2.c_2 task = (h.e_2.c_2) this.target;
                task.getClass();
                // finally makes task.a() run whether the Runnable returns or throws, and also
                // before the early return.
                try {
                    runnable.run();
                    return;
                } finally {
                    task.a();
                }
            }
            case 2: {
                i1.h_2.a_2 args = (i1.h_2.a_2) this.target;
                int what = args.a;
                i1.h_2 dispatcher = (i1.h_2) this.snapshot;
                dispatcher.w(what, args.b);
                return;
            }
            default: ((w.v_2.a_2) this.target).b.onCameraUnavailable((String) this.snapshot); break;
        }
    }
}
