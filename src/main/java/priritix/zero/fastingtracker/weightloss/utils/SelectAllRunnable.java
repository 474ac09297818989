package priritix.zero.fastingtracker.weightloss.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Puts the cursor in an input field with all its text selected, and opens the keyboard for it. */
public final class SelectAllRunnable implements Runnable {
    private final EditText editText;
    private final Activity activity;

    public SelectAllRunnable(EditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void run() {
        editText.requestFocus();
        editText.selectAll();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
