package priritix.zero.fastingtracker.weightloss.page.challenge;

import app.repository.ChallengeManager;
import ui.ConfirmDialog;

/** Challenge progress page, ending a challenge whose goal is reached: "got it" opens its result page, "try again" joins it again. */
public final class FinishedDialogListener implements ConfirmDialog.Listener {
    public final ChallengeProcessActivity activity;

    public FinishedDialogListener(ChallengeProcessActivity activity) {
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
        this.activity.finish();
    }
}
