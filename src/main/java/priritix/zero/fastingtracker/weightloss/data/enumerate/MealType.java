package priritix.zero.fastingtracker.weightloss.data.enumerate;

/** The meals whose usual times the user gives: the first meal, lunch and the last meal. */
public enum MealType {
    BREAKFAST,
    LUNCH,
    DINNER;

    /** The eating window's start (the first meal) and end (the last meal). */
    public static final MealType START = BREAKFAST;
    public static final MealType END = DINNER;
}
