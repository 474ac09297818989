package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.repository.FastingManager;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment;

public final class ResetTimerAction implements ed.a_2 {
    public final FragmentActivity activity;
    public final ProcessingScreenFragment fragment;

    public ResetTimerAction(FragmentActivity activity, ProcessingScreenFragment fragment) {
        this.activity = activity; this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FastingManager.Companion instances = FastingManager.instances;
        FragmentActivity activity = this.activity;
        instances.get(activity).deferUntil(activity, 0L);
        this.fragment.refreshUi();
        return Qc.q_2.a;
    }
}
