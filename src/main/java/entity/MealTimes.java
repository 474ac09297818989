package entity;

/** The user's usual meal times of one kind of day, in milliseconds after midnight. */
public final class MealTimes {
    public final long breakfast;
    public final long lunch;
    public final long dinner;

    public MealTimes(long breakfast, long lunch, long dinner) {
        this.breakfast = breakfast;
        this.lunch = lunch;
        this.dinner = dinner;
    }
}
