package components;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;

import app.challenge.ChallengeDataHelper;
import app.model.ChallengeModel;
import kotlin.Unit;

import priritix.zero.fastingtracker.weightloss.R;

/**
 * The challenge card of the challenge pages (progress and result): the challenge's name, and once
 * its progress is known, how many of its days are done.
 */
public final class MedalPanel {
    public final Activity activity;
    public final ChallengeModel challenge;
    public final boolean finished;
    public String name = "";

    public MedalPanel(Activity activity, ChallengeModel challenge, boolean finished) {
        this.activity = activity;
        this.challenge = challenge;
        this.finished = finished;
    }

    /** Fills the card from the challenge. */
    public final void init() {
        ChallengeDataHelper.Companion.loadChallengeName(this.activity, this.challenge.getChallengeId(), loaded -> {
            this.name = loaded;
            TextView info = this.activity.findViewById(R.id.challenge_info_tv);
            if (info != null) {
                info.setText(loaded);
            }
            return Unit.INSTANCE;
        });
    }

    /** Same as init(): the result page binds the card once. */
    public final void bind() {
        init();
    }

    /** Shows the progress details (one entry a day done) under the challenge's name. */
    public final void update(List<?> details) {
        TextView info = this.activity.findViewById(R.id.challenge_info_tv);
        if (info != null && details != null) {
            info.setText(this.name + " " + details.size());
        }
    }
}
