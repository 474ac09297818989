package w;

/** The ordinal of an enum constant that is kept as its number (1 for the first constant). */
public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int constant) {
        if (constant == 0) {
            throw null;
        }
        return constant - 1;
    }
}
