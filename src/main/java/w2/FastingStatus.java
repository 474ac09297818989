package w2;

// The body's stages during a fast, each named by its span of fasting hours.
public enum FastingStatus {
    STAGE_0_2,
    STAGE_2_5,
    STAGE_5_8,
    STAGE_8_10,
    STAGE_10_12,
    STAGE_12_18,
    STAGE_18_24,
    STAGE_24_48,
    STAGE_48_56,
    STAGE_56_72,
    STAGE_AFTER_72
}
