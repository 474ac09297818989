/*
 * A click listener that asks the fragment's presenter to show a fixed list of items, unless the
 * fragment's dialog is currently showing. The fragment and the list are both bound when the
 * listener is built.
 */
package app.galnevel;

import android.app.Dialog;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

import java.util.ArrayList;

public final class VelmeVioClickListener implements View.OnClickListener {
    public final VelmeVioFragment fragment;
    /**
     * Stored by reference, so changes made to this list before a click are what showItems
     * receives.
     */
    public final ArrayList items;

    public VelmeVioClickListener(VelmeVioFragment velmeVioFragment, ArrayList arrayList) {
        this.fragment = velmeVioFragment;
        this.items = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
        VelmeVioFragment velmeVioFragment = this.fragment;
        // The dialog field may be null when no dialog was created, which the check below treats
        // the same as one that is not showing.
        Dialog dialog = velmeVioFragment.getDialogState().dialog;
        // Ignore the click while the dialog is on screen
        if (dialog == null || !dialog.isShowing()) {
            velmeVioFragment.getPresenter().showItems(this.items, true);
        }
    }
}
