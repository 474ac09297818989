/*
 * Handles clicks on the result page. One class serves both the "ok" feeling button and the share
 * icon, and the untyped target is cast to the result activity only inside the case that uses it.
 */
package listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page clicks; {@code kind} selects which. */
public final class SectionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SectionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 or 1 does nothing. A target that is not a ResultActivity fails
        // with ClassCastException only when the button is clicked, not when the listener is built.
        switch (kind) {
            case 0:
                // the "ok" feeling
                ((ResultActivity) target).selectFeeling(1);
                return;
            case 1:
                // the share icon
                ((ResultActivity) target).share();
                return;
            default:
        }
    }
}
