package l3;

/** How well the user knows fasting, as answered on the guide's familiarity page (UNSET until then). */
public enum Familiarity {
    UNSET,
    NEVER,
    YES_OCCASIONALLY,
    EXPERIENCED_FASTER
}
