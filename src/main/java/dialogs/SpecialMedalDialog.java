/*
 * A BaseDialogFragment that shows one TextView with the medal item's id, dimmed unless the item's
 * state is 1. The item is set as a field by Companion.newInstance, so after recreation it is null
 * and the dialog closes itself.
 */
package dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import medalitems.MedalListItems;

/** A special (event) medal of the medal list; these have ids from 1000 on. */
public final class SpecialMedalDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();
    public MedalListItems.MedalItem item;

    public static final class Companion {
        private Companion() {
        }

        public boolean isSpecial(int medalId) {
            // The bound is inclusive: 1000 counts as special, 999 does not.
            return medalId >= 1000;
        }

        public SpecialMedalDialog newInstance(MedalListItems.MedalItem item) {
            SpecialMedalDialog dialog = new SpecialMedalDialog();
            dialog.item = item;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // 24 dp to pixels on every side.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Without an item, the dialog closes and returns the bare padded view.
        if (item == null) {
            dismissAllowingStateLoss();
            return view;
        }
        view.setText(String.valueOf(item.medal.getId()));
        view.setAlpha(item.state == 1 ? 1.0f : 0.4f);
        return view;
    }
}
