package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ValueSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: one hour before end notification switch
        16 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_ohben", true)
        // FoodReminderSettingActivity: opened from the notification-permission prompt (the boolean extra its starters put)
        20 -> (target as FoodReminderSettingActivity).intent.getBooleanExtra(Strings.decode("", ""), false)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
