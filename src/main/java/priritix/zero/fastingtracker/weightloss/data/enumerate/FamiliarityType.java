package priritix.zero.fastingtracker.weightloss.data.enumerate;

/** How well the user knows fasting: never tried, tried now and then, or an experienced faster. */
public enum FamiliarityType {
    NEVER,
    OCCASIONALLY,
    EXPERIENCED_FASTER
}
