package priritix.zero.fastingtracker.weightloss.data.enumerate;

/** The meals whose usual times the user gives: the first meal, lunch and the last meal. */
public enum MealType {
    BREAKFAST,
    LUNCH,
    DINNER
}
