package mapper;

import android.content.Context;

import adapter.ChallengeItem;
import bean.Challenge;

/** Makes the challenge list's rows. */
public final class ChallengeItemMapper {
    private ChallengeItemMapper() {
    }

    /** The row of {@code challenge}; it is marked running when its id is {@code currentId}. */
    public static ChallengeItem toItem(Context context, Challenge challenge, int currentId) {
        return new ChallengeItem(challenge, challenge.id == currentId);
    }
}
