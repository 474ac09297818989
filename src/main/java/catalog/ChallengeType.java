package catalog;

/**
 * The kinds of challenge of the challenge progress page, by what they count; {@code target} is the
 * count that finishes the challenge (hours, weight records or fasts).
 */
public enum ChallengeType {
    FASTING_HOURS(100),
    WEIGHT_RECORD(30),
    FASTS_16_8(30),
    FASTS(30),
    FASTS_20_4(30),
    TOTAL_FASTING_HOURS(100);

    public final int target;

    ChallengeType(int target) {
        this.target = target;
    }
}
