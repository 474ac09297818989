package priritix.zero.fastingtracker.weightloss.page.challenge;

import org.greenrobot.eventbus.EventBus;

import app.repository.ChallengeManager;
import event.ChallengeUpdateEvent;
import ui.ConfirmDialog;

/** Challenge progress page, "are you sure" before the goal: "end challenge" leaves it (its progress is not kept), "continue" stays. */
public final class EndChallengeListener implements ConfirmDialog.Listener {
    public final ChallengeProcessActivity activity;

    public EndChallengeListener(ChallengeProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(ConfirmDialog dialog) {
        dialog.dismiss();
        ChallengeManager.Companion.getInstance(this.activity).quitChallenge();
        EventBus.getDefault().post(new ChallengeUpdateEvent());
        this.activity.finish();
    }

    @Override
    public void onNegative(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
