package app.model;

/** The unit system the user weighs and measures in: kilograms and centimetres, or pounds and inches. */
public enum WeightUnit {
    KG,
    LB;

    /** Other names that the app's screens use for the same two systems. */
    public static final WeightUnit METRIC = KG;
    public static final WeightUnit KILOGRAMS = KG;
    public static final WeightUnit IMPERIAL = LB;
    public static final WeightUnit LBS = LB;
    public static final WeightUnit PRIMARY = KG;
    public static final WeightUnit SECONDARY = LB;
}
