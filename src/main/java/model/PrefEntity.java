package model;

/** Which meal a meal time is for: DEFAULT = the first meal of the day, LAST = the last one. */
public enum PrefEntity {
    DEFAULT,
    LAST
}
