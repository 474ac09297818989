package listener;

import android.app.Activity;
import android.view.View;

/** A click on one of a screen's buttons; {@code kind} 19: the recipe page's back arrow closes it; 24: the challenge list's close button closes it. */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActionClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 19 || kind == 24) {
            activity.finish();
        }
    }
}
