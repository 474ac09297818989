package a0;

import kotlin.jvm.internal.Intrinsics;

public final class EnumHelper {
    private EnumHelper() {
    }

    // The ordinal of a value that must not be null; the message comes in two pieces
    public static int ordinalOf(String first, String second, Enum<?> value) {
        Intrinsics.checkNotNullExpressionValue(value, first + second);
        return value.ordinal();
    }
}
