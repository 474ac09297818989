package o3;

import android.app.Activity;
import android.view.View;

/** A (page, kind) click on a button; kind 1 (the fasting-over-24-hours page's end button) has no action its callers show. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                break;
        }
    }
}
