package action;

import android.view.View;
import android.view.ViewGroup;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity;

/** Layout step run once a screen is laid out; {@code kind} selects which step runs on {@code target}. */
public final class SpacerLayoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SpacerLayoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4: {
                // When the share card does not fit on the screen, the spacer above the share button gives up its room
                ChallengeShareActivity activity = (ChallengeShareActivity) this.target;
                View spacer = activity.findViewById(R.id.space_three);
                View card = activity.findViewById(R.id.parent_mcv);
                View root = (View) card.getParent();
                if (card.getBottom() > root.getHeight()) {
                    ViewGroup.LayoutParams params = spacer.getLayoutParams();
                    params.height = 0;
                    spacer.setLayoutParams(params);
                }
                return;
            }
            default:
        }
    }
}
