package listener;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity;

/** Click listener shared by the share screens; {@code kind} selects which action runs on {@code target}. */
public final class ShareCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShareCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 23:
                ((ChallengeShareActivity) this.target).finish();
                return;
            default:
        }
    }
}
