/*
 * Dialog key listener that closes its share-card dialog when the back key is pressed.
 */
package app.ui.lookup;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.ShareCardDialogFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ShareCardDialogFragment owner;

    public BackKeyListener(ShareCardDialogFragment shareCardDialog) {
        this.owner = shareCardDialog;
    }

    @Override // android.content.DialogInterface$OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so only the press dismisses and
        // is consumed; the release and every other key return false.
        if (keyCode == 4 && event.getAction() == 0) {
            this.owner.dismiss();
            return true;
        }
        return false;
    }
}
