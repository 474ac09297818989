package challenge;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity;

/**
 * Result page: shows how the challenge ended once ChallengeManager.checkResult has its progress
 * (0..100). A finished challenge flashes its stars and marks the flash view (the page then tells the
 * main screen on leaving); an unfinished one offers to try again.
 */
public final class ChallengeResultCallback extends Lambda implements Function1 {
    public final ChallengeResultActivity activity;

    public ChallengeResultCallback(ChallengeResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        ChallengeResultActivity page = this.activity;
        if (page.isDestroyed()) {
            return Unit.INSTANCE;
        }
        int percent = (int) ((Float) result).floatValue();
        ((TextView) page.titleProgressTv$delegate.getValue()).setText(page.getString(R.string.x_percent, String.valueOf(percent)));
        boolean finished = percent >= 100;
        ((TextView) page.processInfoTv$delegate.getValue()).setText(finished ? R.string.challenge_over : R.string.good_effort);
        page.getTryAgainTv().setVisibility(finished ? View.GONE : View.VISIBLE);
        if (finished) {
            View flash = page.getFlashBgView();
            flash.setTag(Boolean.TRUE);
            page.fadeInThenOut(flash, 0L, 0L);
            page.fadeInThenOut(page.getStarOneView(), 200L, 200L);
            page.fadeInThenOut(page.getStarTwoView(), 400L, 400L);
            page.fadeInThenOut(page.getStarThreeView(), 600L, 600L);
        }
        return Unit.INSTANCE;
    }
}
