/*
 * A time-set listener. When a time is picked, it gets the FastingManager for the held activity,
 * calls updateDeferredUntil with the picked value, and then asks the fragment to refresh its
 * streak status.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DayTimePickerDialog;
import app.repository.FastingManager;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3;

/**
 * Applies the selected time to the fasting manager.
 */
public final class TimerTickListener implements DayTimePickerDialog.OnTimeSetListener {

    private final FragmentActivity activity;
    private final ProcessingFragment3 processor;

    public TimerTickListener(FragmentActivity activity, ProcessingFragment3 processor) {
        this.activity = activity;
        this.processor = processor;
    }

    @Override
    public final void onTimeSelected(long timeDelta) {
        FastingManager.Companion holder = FastingManager.instances;
        FragmentActivity ctx = activity;
        FastingManager manager = holder.get(ctx);
        manager.updateDeferredUntil(ctx, timeDelta);
        // The fragment is refreshed only after the manager has been given the new value.
        processor.updateStreakStatus();
    }
}
