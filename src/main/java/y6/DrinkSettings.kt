package y6

import lanredor.dao.LanreDorPrefs

/** The drink module's switches, from the water module's settings. */
object DrinkSettings {
    @JvmStatic
    fun isModuleEnabled(): Boolean = LanreDorPrefs.INSTANCE.getModuleEnable2()

    /** Time between two reminders, in ms. */
    @JvmStatic
    fun getReminderInterval(): Long = LanreDorPrefs.INSTANCE.getReminderInterval2().toLong()
}
