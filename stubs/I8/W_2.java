package I8;

/**
 * Stand-in for Firebase Crashlytics' rollout assignment of a report (obfuscated name; Firebase is not served by any
 * registry): a rollout variant, a parameter key and value, and the template version, made by its builder.
 */
public final class W_2 {
    public final X_2 rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    W_2(X_2 rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    /** The builder: rollout variant {@code a}, key {@code b}, value {@code c}, template version {@code d}; bit 1 of {@code e} tells that {@code d} was set. */
    public static final class a_2 {
        public X_2 a;
        public String b;
        public String c;
        public long d;
        public int e;

        /** The assignment, once each of its properties was set. */
        public W_2 a() {
            if ((e & 1) != 0 && a != null && b != null && c != null) {
                return new W_2(a, b, c, d);
            }
            StringBuilder missing = new StringBuilder();
            if (a == null) missing.append(" rolloutVariant");
            if (b == null) missing.append(" parameterKey");
            if (c == null) missing.append(" parameterValue");
            if ((e & 1) == 0) missing.append(" templateVersion");
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
