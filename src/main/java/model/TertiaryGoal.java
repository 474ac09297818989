package model;

/**
 * Goals the user picks in the old guide, in the order of
 * priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType (which the guide saves).
 */
public enum TertiaryGoal {
    LOSE_WEIGHT,
    GET_FITTER,
    MORE_ENERGETIC,
    MENTAL_CLARITY,
    REJUVENATE_SKIN,
    EXTEND_LONGEVITY,
    DETOX
}
