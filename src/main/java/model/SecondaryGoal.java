package model;

/** Goals the user can pick in the second guide version. */
public enum SecondaryGoal {
    LOSE_WEIGHT,
    MORE_ENERGETIC,
    IMPROVE_MOBILITY,
    LOOK_BETTER,
    DOCTOR_ADVICE,
    IMPROVE_HEALTH,
    MENTAL_CLARITY,
    IMPROVE_IMMUNE_SYSTEM,
    PLAN_TITLE_4,
    REJUVENATE_SKIN,
    DETOX
}
