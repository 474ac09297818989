package l3;

/** The gender as the activity page reads it (by name); a = male, b = female. */
public enum UserGender {
    MALE,
    FEMALE,
    OTHER;

    public static final UserGender a = MALE;
    public static final UserGender b = FEMALE;
}
