package app.listeners;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment;

import app.base.BaseDialog;
import app.dialog.StartTimePickerDialog;

public final class ShowDialogAction
        implements ed.a_2 {
    public final ProcessingScreenFragment fragment;
    public final FragmentActivity activity;
    public final StartTimePickerDialog dialog;

    public ShowDialogAction(ProcessingScreenFragment fragment, FragmentActivity activity, StartTimePickerDialog dialog) {
        this.fragment = fragment; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        BaseDialog dialog = this.dialog;
        Fragment fragment = this.fragment;
        if (fragment.x()) {
            androidx.fragment.app.M_2 owner = fragment.u();
            owner.b();
            if (owner.d.d.a(Lifecycle.State.RESUMED)) {
                Activity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed() && !fragment.p().L()) {
                    try {
                        dialog.show();
                    } catch (Throwable th) {
                        C8.g_2.a().b(th);
                    }
                }
            }
        }
        return Qc.q_2.a;
    }
}
