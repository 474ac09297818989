package support;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.challenge.ChallengeDataHelper;
import app.repository.ChallengeManager;
import catalog.ChallengeType;

/** Texts, medal art and counts of the challenge progress page, by challenge id. */
public final class ChallengeUtils {
    private ChallengeUtils() {
    }

    /** The kind of the challenge {@code challengeId} (ids 1 to 5; any other counts total fasting hours). */
    public static ChallengeType getType(int challengeId) {
        switch (challengeId) {
            case 1:
                return ChallengeType.FASTING_HOURS;
            case 2:
                return ChallengeType.WEIGHT_RECORD;
            case 3:
                return ChallengeType.FASTS_16_8;
            case 4:
                return ChallengeType.FASTS;
            case 5:
                return ChallengeType.FASTS_20_4;
            default:
                return ChallengeType.TOTAL_FASTING_HOURS;
        }
    }

    /** The challenge's name from its definition. */
    public static String getTitle(Context context, int challengeId) {
        return ChallengeDataHelper.Companion.getChallengeOrDefault(challengeId, context).text("name");
    }

    /** The joined count of the challenge (the user counted in when it is theirs); the small medals show with it. */
    public static void bindJoinInfo(TextView joinView, View smallMedalTwo, View smallMedalThree, int challengeId, boolean joined) {
        Context context = joinView.getContext();
        long count = ChallengeManager.Companion.getInstance(context).addExtraDays(0L, challengeId, joined);
        joinView.setText(String.valueOf(count));
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        smallMedalTwo.setVisibility(visibility);
        smallMedalThree.setVisibility(visibility);
    }

    /** The medal art (assets path) the challenge shows while in progress. */
    public static String getMedalTitle(Context context, int challengeId) {
        return "medal/challenge_" + challengeId + ".png";
    }

    /** As getMedalTitle, for the dark theme. */
    public static String getAlternateMedalTitle(Context context, int challengeId) {
        return "medal/challenge_" + challengeId + "_dark.png";
    }

    /** The medal art (assets path) of the finished challenge. */
    public static String getMedalSubtitle(Context context, int challengeId) {
        return "medal/challenge_" + challengeId + "_complete.png";
    }

    /** {@code current} of {@code goal} in whole percent, 0..100. */
    public static int getPercent(int goal, int current) {
        if (goal <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(100, current * 100 / goal));
    }
}
