/*
 * Gives an input field focus and asks the system keyboard to show for it, leaving any existing
 * text and cursor as they are; as a Runnable it can be posted to run later.
 */
package priritix.zero.fastingtracker.weightloss.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Puts the cursor in an empty input field and opens the keyboard for it. */
public final class ShowKeyboardRunnable implements Runnable {
    private final EditText editText;
    private final Activity activity;

    public ShowKeyboardRunnable(EditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focus comes first, because showSoftInput acts on the view that currently holds input
        // focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system
            // may decline to show the keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
