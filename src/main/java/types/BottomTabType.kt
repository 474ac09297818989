package types

/** Tabs of the main screen by the role the processing pages give them. */
object BottomTabType {
    /** The main page's tab: the start page of the tabs. */
    @JvmField
    val MainTab: types.MainTab = types.MainTab.HOME
}
