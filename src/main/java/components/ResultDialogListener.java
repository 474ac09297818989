package components;

import app.repository.ChallengeManager;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity;
import ui.ConfirmDialog;

/**
 * Challenge progress page, the dialog of an ended challenge: "got it" opens the challenge's result
 * page, "try again" joins the challenge again from today.
 */
public final class ResultDialogListener implements ConfirmDialog.Listener {
    public final ChallengeProcessActivity activity;

    public ResultDialogListener(ChallengeProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(ConfirmDialog dialog) {
        dialog.dismiss();
        ChallengeResultActivity.Launcher.start(this.activity, this.activity.getChallengeRecord(), false);
        this.activity.finish();
    }

    @Override
    public void onNegative(ConfirmDialog dialog) {
        dialog.dismiss();
        ChallengeManager.joinChallenge(this.activity, this.activity.getChallengeRecord().getChallengeId(), true);
        this.activity.resultDialog = null;
        this.activity.finish();
    }
}
