/*
 * Contract for a screen that shows a message and can dismiss it.
 */
package app.ui3;

import android.content.Context;

public interface MessageView {
    void dismiss();

    Context getContext();

    void showMessage(String message);
}
