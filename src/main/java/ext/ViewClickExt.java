/*
 * Holds one static helper; a null view throws, because the call is made on the view directly.
 */
package ext;

import android.view.View;

public final class ViewClickExt {
    private ViewClickExt() {
    }

    // Sets the view's click listener
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
