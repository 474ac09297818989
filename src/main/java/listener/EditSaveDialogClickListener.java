package listener;

import android.app.Activity;
import android.view.View;

/** Clicks on page buttons (kind 10: the water timeline's close button). */
public final class EditSaveDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditSaveDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            // debug page: the result page's "save the edit" dialog
            actions.DebugActions.dialog((android.content.Context) target, view);
            return;
        }
        if (kind == 10) {
            ((Activity) target).finish();
        }
    }
}
