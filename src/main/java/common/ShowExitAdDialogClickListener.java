package common;

import android.app.Activity;
import android.view.View;

/** Click listener shared by several screens; kind selects the screen's action. */
public final class ShowExitAdDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ShowExitAdDialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 15:
                // "got it": the screen has been read
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
