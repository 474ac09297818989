/*
 * Each interface method expects a different type behind the one target field. onCountdownEvent
 * expects a ProcessingFragment4, b expects an s_2 storage source, and c expects an
 * AtomicReference. Calling a method whose expected type does not match the target throws
 * ClassCastException. The countdown event opens FastingStatusActivity with 12. b notifies an
 * OnCompleteListener, and c stores a P_2 wrapping the completer and returns a fixed label.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity;
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.atomic.AtomicReference;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4;

/**
 * Implements several callback interfaces, each forwarding to the one captured target.
 */
public final class CallbackAdapter implements
        FastingCountdownView.OnCountdownListener,
        com.google.firebase.storage.w_2.a_2,
        a0.c_2.c_3 {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onCountdownEvent() {
        FragmentActivity activity = ((ProcessingFragment4) this.target).l();
        // l() may return null, and then nothing opens.
        if (activity != null) {
            int flag = FastingStatusActivity.stateFlag;
            FastingStatusActivity.Companion.start(12, activity);
        }
    }

    @Override
    public void b(Object listener, Object snapshot) {
        OnCompleteListener onCompleteListener = (OnCompleteListener) listener;
        com.google.firebase.storage.s_2.a_2 taskSnapshot = (com.google.firebase.storage.s_2.a_2) snapshot;
        com.google.firebase.storage.s_2 source = (com.google.firebase.storage.s_2) this.target;
        source.getClass();
        // t_2.c.a runs on the source before the listener's onComplete is called with it.
        com.google.firebase.storage.t_2.c.a(source);
        onCompleteListener.onComplete(source);
    }

    @Override
    public Object c(a0.c_2.a_2 completer) {
        app.camera.P_2 callback = new app.camera.P_2(completer);
        ((AtomicReference) this.target).set(callback);
        return "OnScreenFlashUiApplied";
    }
}
