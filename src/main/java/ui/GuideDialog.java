package ui;

import android.app.Activity;
import android.app.Dialog;

/** A dialog over the guide's last page; shown again when the page comes back. */
public class GuideDialog extends Dialog {
    private final Activity activity;

    public GuideDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** The page is in front again: the dialog shows, unless the page is going. */
    public void resume() {
        if (!isShowing() && !activity.isFinishing()) {
            show();
        }
    }
}
