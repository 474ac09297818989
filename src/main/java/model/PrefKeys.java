package model;

/** Which days a meal time is for: PRIMARY = workdays, SECONDARY = weekends. */
public enum PrefKeys {
    PRIMARY,
    SECONDARY
}
