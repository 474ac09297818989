package fasting.app.common.lib.data.model;

/** Who the user said they are, for the texts written for men or for women. */
public enum UserProfile {
    MALE,
    FEMALE
}
