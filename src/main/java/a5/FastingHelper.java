package a5;

import w2.FastingStatus;

public final class FastingHelper {
    // Start and end hour of each stage, in the order of FastingStatus; the last stage has no end of its own
    private static final int[][] RANGES = {
            {0, 2}, {2, 5}, {5, 8}, {8, 10}, {10, 12}, {12, 18}, {18, 24}, {24, 48}, {48, 56}, {56, 72}, {72, 96}
    };

    private FastingHelper() {
    }

    // The stage reached after the given fasting time in millis
    public static FastingStatus statusOf(long fastingMillis) {
        FastingStatus[] statuses = FastingStatus.values();
        for (int i = 0; i < statuses.length - 1; i++) {
            if (fastingMillis < RANGES[i][1] * 3600000L) {
                return statuses[i];
            }
        }
        return FastingStatus.STAGE_AFTER_72;
    }

    // Start and end hour of the stage
    public static Integer[] rangeOf(FastingStatus status) {
        int[] range = RANGES[status.ordinal()];
        return new Integer[]{range[0], range[1]};
    }
}
