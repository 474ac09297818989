package a3;

public final class MathUtils {
    private MathUtils() {
    }

    // (a - b) * scale + offset: a length that moves from offset + scale at b = 0 to offset at b = a
    public static float interpolate(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
