package priritix.zero.fastingtracker.weightloss.data.enumerate;

/** What the user wants from fasting; the guide lets them pick several. */
public enum GoalType {
    LOSE_WEIGHT,
    GET_FITTER,
    MORE_ENERGETIC,
    IMPROVE_MENTAL_CLARITY,
    REJUVENATES_THE_SKIN,
    EXTEND_LONGEVITY,
    DETOX_AND_CLEANSING,
    OTHER_GOAL,
    IMPROVING_HEALTH,
    WEIGHT_BENEFIT,
    LOOK_BETTER,
    FLOW_DOCTOR_ADVICE,
    HEALTH_BENEFIT,
    BETTER_SLEEP;

    /** Names that the old guide's second goal page uses for the same goals. */
    public static final GoalType REJUVENATE_SKIN = REJUVENATES_THE_SKIN;
    public static final GoalType DETOX_AND_CLEANSE = DETOX_AND_CLEANSING;
}
