package app.model

/**
 * What a scan that the details page starts again is for (`fasting/widget/ViewClickHandler` kind 5):
 * the foods of the entry shown, the time of its record and the kind of scan (2: a rescan). The scanner
 * page keeps it as `CameraScanFoodActivity3.scanRequest`. Gap of the first commit, written from its caller.
 */
class FastingSession(
    @JvmField val foods: List<FoodAiModel>,
    @JvmField val recordTime: Long,
    @JvmField val kind: Int,
)
