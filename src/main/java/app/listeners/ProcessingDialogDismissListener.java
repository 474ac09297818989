/*
 * A dismiss listener that clears the fragment's time-picker dialog with setTimePickerDialog(null)
 * and then invokes the supplied callback.
 */
package app.listeners;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment;
import kotlin.jvm.functions.Function0;

/**
 * Clears the fragment's sheet dialog and runs the callback on dismiss.
 */
public final class ProcessingDialogDismissListener implements DialogInterface.OnDismissListener {

    private final FastingProcessingFragment processor;
    private final Function0 callback;

    public ProcessingDialogDismissListener(FastingProcessingFragment processor, Function0 callback) {
        this.processor = processor;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        FastingProcessingFragment fragment = this.processor;
        // The reference is cleared first, so the fragment no longer holds the dismissed dialog by
        // the time the callback runs.
        fragment.setTimePickerDialog(null);
        this.callback.invoke();
    }
}
