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
    OTHER_GOAL
}
