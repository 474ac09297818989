package app.ui2

/** Layout settings of the food scan page. */
object LayoutSettings {
    /** How the scan page shows its result; [code] is the number reported with it. */
    enum class DisplayMode(val code: Int) {
        DEFAULT(0),
        NORMAL(1),
        DETAIL(2),
        EDIT(3),
    }
}
