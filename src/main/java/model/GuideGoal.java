package model;

/** A goal the user can pick on the guide's goal page (several at once). */
public enum GuideGoal {
    LOSE_WEIGHT,
    LOOK_BETTER,
    MORE_ENERGETIC,
    IMPROVE_MENTAL_CLARITY,
    IMPROVE_IMMUNE_SYSTEM,
    IMPROVE_HEALTH,
    DETOX_AND_CLEANSE;

    /** The first three goals, under the names the plan-making page uses (its weight-loss card). */
    public static final GuideGoal FIRST = LOSE_WEIGHT;
    public static final GuideGoal SECOND = LOOK_BETTER;
    public static final GuideGoal THIRD = MORE_ENERGETIC;

    /** The goals in the same order, under the names the X guide's commitment page uses (the first three as above). */
    public static final GuideGoal DIET = LOSE_WEIGHT;
    public static final GuideGoal HABITS = LOOK_BETTER;
    public static final GuideGoal ROUTINE = MORE_ENERGETIC;
    public static final GuideGoal OTHER = IMPROVE_MENTAL_CLARITY;
    public static final GuideGoal SLEEP = IMPROVE_IMMUNE_SYSTEM;
    public static final GuideGoal HORMONES = IMPROVE_HEALTH;
}
