package listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page clicks; {@code kind} selects which. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // the bottom button: finish the fast (or save the edited record)
                ((ResultActivity) target).handleFinish();
                return;
            default:
        }
    }
}
