package data

/** Gap of the first commit, written from its caller (the guide's quick-plan page, `GuideQuickPlanProcessingNewFragment`): the kind of a tip. */
enum class TipsCategory {
    GENERAL,
    FASTING
}
