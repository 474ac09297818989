package model;

/** The pregnancy answer of the guide (asked of women only); NONE until answered. */
public enum PregnantState {
    NONE,
    PREGNANT,
    NOT_PREGNANT
}
