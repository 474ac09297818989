/*
 * One target field serves five callback methods, and each method casts it to its own type.
 * onCountdownEvent expects a FastingPageFragment, accept an i8.x_2.a_2, b an f1.A_2, c a J_2.a_2
 * request, and onValueChange a NumberEntryState. A method called while the target holds a
 * different type throws ClassCastException.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity;
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import app.dialog.NumberEntryState;

/**
 * Implements several callback interfaces, each forwarding to the one captured target.
 */
public final class PickerCallbackAdapter implements
        FastingCountdownView.OnCountdownListener,
        b1.f_2,
        b1.m_2.b_2,
        NumberPickerView.PickerValueListener,
        a0.c_2.c_3 {
    public final Object target;

    public PickerCallbackAdapter(Object holder) {
        this.target = holder;
    }

    @Override
    public void onCountdownEvent() {
        FragmentActivity activity = ((FastingPageFragment) this.target).l();
        // When l() is null, the status screen is not opened.
        if (activity != null) {
            int flag = FastingStatusActivity.stateFlag;
            FastingStatusActivity.Companion.start(12, activity);
        }
    }

    @Override
    public void accept(Object o) {
        R1.b_2 value = (R1.b_2) o;
        ((i8.x_2.a_2) this.target).c(value);
    }

    @Override
    public void b(Object o, Y0.n_2 flags) {
        Y0.K_2 listener = (Y0.K_2) o;
        ((f1.A_2) this.target).getClass();
        listener.getClass();
    }

    @Override
    public Object c(a0.c_2.a_2 completer) {
        app.camera.J_2.a_2 request = (app.camera.J_2.a_2) this.target;
        // The completer is handed to request.a.h.c before request.b.b is set to true, and the
        // fixed label "AePreCapture" is returned.
        request.a.h.c(completer);
        request.b.b = true;
        return "AePreCapture";
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int i) {
        NumberEntryState state = (NumberEntryState) this.target;
        // Changes are counted only while tracking is on and entry is not finished. For example,
        // two picker moves raise changeCount by 2 and cause two refresh(false) calls.
        if (state.trackChanges && !state.isFinished) {
            state.changeCount += 1;
            state.refresh(false);
        }
    }
}
