/*
 * Set on a page's background view, a click asks the system input method manager to close the soft
 * keyboard tied to the clicked view's window.
 */
package r3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A tap on the page outside the fields: hides the keyboard. */
public final class ParentClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ParentClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
