/*
 * Kotlin callback for the main screen's exit dialog: invoking it finishes the held MainActivity.
 */
package main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/** The exit dialog's "exit" answer: closes the main screen. */
public final class ExitDialogListener implements Function0<Unit> {
    private final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        // Function0 must return a value, and Unit.INSTANCE is Kotlin's no-result value.
        return Unit.INSTANCE;
    }
}
