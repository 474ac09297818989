/*
 * Sends focus changes of one edit field on the goal-adjustment screen back to its activity. Losing
 * focus calls onEditFocusLost, and gaining focus passes this same EditText to handleFocusedEdit.
 */
package app.galnevel;

import android.view.View;
import android.widget.EditText;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy;

public final class AdjustGoalFocusListener
        implements View.OnFocusChangeListener {
    public final GalneVelAdjustGoalActvitiy activity;
    public final EditText editText;

    public AdjustGoalFocusListener(EditText editText, GalneVelAdjustGoalActvitiy activity) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        GalneVelAdjustGoalActvitiy.GalneVelAdjustGoalCompanion companion = GalneVelAdjustGoalActvitiy.Companion;
        // Exceptions from onEditFocusLost are printed and swallowed, so they never leave the focus
        // callback; the focus-gained path has no such guard.
        if (!hasFocus) {
            try {
                activity.onEditFocusLost();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.handleFocusedEdit(editText);
        }
    }
}
