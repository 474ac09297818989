package tracker.fasting.app.core.page.setting.water

import android.widget.CompoundButton
import shared.module.drink.data.prefs.DrinkPreferences
import shared.module.drink.data.prefs.WidgetSettings

/** The drink widget page's notification-bar switch: on shows the widget there (display mode 2), off hides it. */
object WidgetDisplaySwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        DrinkPreferences.isNotificationDisplay = isChecked
        if (isChecked) {
            WidgetSettings.displayMode = 2
        }
    }
}
