package model

/** The stage a fast has reached: the eating window, fasting, half way through, past its planned end. */
enum class FastingStage {
    EATING,
    FASTING,
    HALFWAY_THROUGH,
    EXTENDED
}
