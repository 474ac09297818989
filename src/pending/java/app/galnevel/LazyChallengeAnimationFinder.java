/*
 * A no-argument supplier whose owner is an ActivityHost, cast to a concrete activity by kind. Kind
 * 0 looks up the second food animation view in a camera scan activity. Any other kind builds a new
 * challenge calendar view from a challenge process activity's data and the challenge found for
 * that data's key.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;

import com.airbnb.lottie.LottieAnimationView;

import base.ActivityHost;
import challenge.ui.ChallengeCalendarView;
import app.challenge.ChallengeDataHelper;
import ed.a_2;

public final class LazyChallengeAnimationFinder implements a_2 {
    /**
     * 0 expects a CameraScanFoodActivity3 owner, and any other value expects a
     * ChallengeProcessActivity.
     */
    public final int kind;
    /**
     * Typed only as ActivityHost, so each branch casts it and throws ClassCastException on a
     * mismatched owner.
     */
    public final ActivityHost owner;

    public LazyChallengeAnimationFinder(ActivityHost activityHost, int kind) {
        this.kind = kind;
        this.owner = activityHost;
    }

    @Override
    public final Object invoke() {
        ActivityHost activityHost = this.owner;
        switch (this.kind) {
            case 0:
                CameraScanFoodActivity3.CameraScanCompanion cameraScanCompanion = CameraScanFoodActivity3.companion;
                // The cast to LottieAnimationView throws if food_anim2 is a different view type.
                return (LottieAnimationView) ((CameraScanFoodActivity3) activityHost).findViewById(R.id.food_anim2);
            default:
                int state = ChallengeProcessActivity.staticState;
                ChallengeProcessActivity challengeProcessActivity = (ChallengeProcessActivity) activityHost;
                // getChallengeData is read twice, once to pass through and once for its
                // challengeKey, which getChallengeOrDefault resolves with the activity. A new
                // calendar view is built on every call, with false as its last argument.
                return new ChallengeCalendarView(challengeProcessActivity, challengeProcessActivity.getChallengeData(), ChallengeDataHelper.Companion2.getChallengeOrDefault(challengeProcessActivity.getChallengeData().challengeKey, challengeProcessActivity), false);
        }
    }
}
