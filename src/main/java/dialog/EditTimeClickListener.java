package dialog;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page clicks; {@code kind} selects which. */
public final class EditTimeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditTimeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 29:
                // the start time row: open (or close) the start time picker
                ((ResultActivity) target).showSection(1);
                return;
            default:
        }
    }
}
