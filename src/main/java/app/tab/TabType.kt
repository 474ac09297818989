package app.tab

/** The tabs of the tab picker dialog; [code] is the value stored for the chosen tab. */
enum class TabType(val code: Int) {
    GUIDE(0),
    HOME(1),
    RECORD(2),
    PROFILE(3);

    companion object {
        /** The tab chosen when none was stored. */
        @JvmField
        val DEFAULT = HOME
    }
}
