package model;

/** How much of the user's body data the guide got: none, or height and weight. */
public enum ProfileStatus {
    NONE,
    COMPLETE
}
