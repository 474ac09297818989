package profile;

import android.view.View;

import app.ui.callbacks.MenuClickListener;

/**
 * The personal data page's age row (kind 12): hands on to the first commit's age picker,
 * MenuClickListener kind 2 (PickerDialog), whose done button keeps the picked age.
 */
public final class AgeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AgeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 12) {
            new MenuClickListener(this.target, 2).onClick(view);
        }
    }
}
