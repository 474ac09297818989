package shared.module.drink.data.prefs

/** How the drink widget shows itself; mode 2 shows it in the notification bar too. */
object WidgetSettings : pc.b_2(0) {
    override fun d(): String = "drink_widget_pref"

    private val displayModePref = qc.c_2(0, "display_mode", this)

    var displayMode: Int by displayModePref
}
