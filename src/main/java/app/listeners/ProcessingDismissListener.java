/*
 * A dismiss listener that sets the fragment's sheetDialog field to null and then invokes the
 * supplied callback. It writes the field directly rather than through a setter.
 */
package app.listeners;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;
import kotlin.jvm.functions.Function0;

/**
 * Clears the fragment's sheet dialog and runs the callback on dismiss.
 */
public final class ProcessingDismissListener implements DialogInterface.OnDismissListener {

    private final ProcessingFragment6 processor;
    private final Function0 callback;

    public ProcessingDismissListener(ProcessingFragment6 processor, Function0 callback) {
        this.processor = processor;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Because the field is nulled first, the callback runs with no sheet dialog recorded on
        // the fragment.
        processor.sheetDialog = null;
        callback.invoke();
    }
}
