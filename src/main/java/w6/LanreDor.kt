package w6

import android.content.Context
import z6.ReminderManager

/** The water-plan module: one per process, holding the drink reminders. */
class LanreDor private constructor(val context: Context) {

    val reminders: ReminderManager by lazy { ReminderManager(context) }

    fun getReminder(): ReminderManager = reminders

    /** The reminders, under the name that the water settings page's reminder switch uses. */
    fun getReminderManager(): ReminderManager = reminders

    /** Locale facts (layout direction) for the module's texts. */
    var drinkWaterLocaleProvider: ob.LayoutDirectionHelper? = null

    /** The app's water plan listener (workout.app.water.plan.impl.WaterPlanListenerImpl), once the app hands one. */
    var listener: Any? = null

    /** The module's setup, which remote config may override. */
    val drinkConfig = y6.DrinkConfig()

    companion object {
        @Volatile
        private var instance: LanreDor? = null

        fun getInstance(context: Context): LanreDor = get(context)

        fun get(context: Context): LanreDor = pc.b_2.init(context).let {
            instance ?: synchronized(this) {
                instance ?: LanreDor(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
