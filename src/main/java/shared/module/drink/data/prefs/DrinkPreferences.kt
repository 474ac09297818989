package shared.module.drink.data.prefs

import kotlin.reflect.KProperty

/**
 * The drink module's display settings, kept in their own SharedPreferences file: whether the drink
 * widget is also shown in the notification bar. Callers read a value through its delegate and the
 * property at its index in [delegatedProperties]; this build knows only the sixth (index 5).
 */
object DrinkPreferences : pc.b_2(0) {
    override fun d(): String = "drink_pref"

    @JvmField
    val notificationDisplay = qc.b_2(false, "notification_display", this)

    var isNotificationDisplay: Boolean by notificationDisplay

    @JvmField
    val delegatedProperties: Array<KProperty<*>?> = arrayOf(null, null, null, null, null, DrinkPreferences::isNotificationDisplay)
}
