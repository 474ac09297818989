package o3;

/** toString helpers of data classes. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the value and then the next field's label (whose hidden name is in the two pieces). */
    public static void appendField(StringBuilder builder, Object value, String first, String second) {
        builder.append(value).append(first).append(second);
    }
}
