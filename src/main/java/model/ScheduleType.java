package model;

/** Which days a meal time is for (the last meal page's names; see {@link PrefKeys}): workdays, weekends. */
public enum ScheduleType {
    PRIMARY,
    SECONDARY
}
