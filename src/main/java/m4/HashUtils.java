package m4;

/** Hash helpers of data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + the value's hash) * multiplier; a null value counts 0. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
