package dialog

/** What a [WaterInputDialog] asks for: the daily water goal or the size of one cup. */
enum class WaterInputType {
    GOAL,
    CUP
}
