package components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;

/** Challenge progress page: once the challenge's result is known (progress 0..100), an ended challenge shows its result dialog. */
public final class MedalResultCallback extends Lambda implements Function1 {
    public final ChallengeProcessActivity activity;

    public MedalResultCallback(ChallengeProcessActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object progress) {
        if (!this.activity.isDestroyed()) {
            ChallengeProcessActivity.showResultDialog(this.activity);
        }
        return Unit.INSTANCE;
    }
}
