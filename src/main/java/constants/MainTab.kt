package constants

/** Tabs of the main screen by the role the fasting page (new) gives them. */
object MainTab {
    /** The discover tab: the learn tab with its articles and recipes. */
    @JvmField
    val DISCOVER: types.MainTab = types.MainTab.LEARN
}
