package tips

/** Gap of the first commit, written from its caller (`GuideQuickPlanProcessingNewFragment`): whether the tips list shows fasting or non-fasting tips. */
enum class TipsMode {
    FASTING,
    NOT_FASTING
}
