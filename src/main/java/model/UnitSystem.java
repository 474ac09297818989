package model;

/** The unit system the user weighs and measures in (the same choice as app.model.WeightUnit, by order). */
public enum UnitSystem {
    METRIC,
    IMPERIAL
}
