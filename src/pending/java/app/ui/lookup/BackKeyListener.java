package app.ui.lookup;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ShareCardDialog owner;

    public BackKeyListener(ShareCardDialog shareCardDialog) {
        this.owner = shareCardDialog;
    }

    @Override // android.content.DialogInterface$OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == 4 && event.getAction() == 0) {
            this.owner.m0();
            return true;
        }
        return false;
    }
}
