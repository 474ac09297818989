package common;

import android.app.Activity;
import android.view.View;

/** Click listener shared by several screens; kind selects the screen's action. */
public final class ShowDarkModeDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ShowDarkModeDialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 8:
            case 11:
                // the close icon of the screen
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
