package model;

/** The hunger page's answer: {@code a} while none is picked, then its four answers in order. */
public enum HungerLevel {
    a,
    ONE,
    TWO,
    THREE,
    FOUR
}
