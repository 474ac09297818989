package app.click.handlers

import data.AppSettings
import model.GenderType
import org.greenrobot.eventbus.EventBus
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import shared.SettingsChangedEvent

/** The personal data page's gender picker: keeps the picked gender and has the page show it. */
class GenderSelectListener(val activity: PersonalDataActivity) : ValueCallback {
    override fun onValueSelected(gender: GenderType) {
        AppSettings.get(activity).setGender(gender)
        EventBus.getDefault().post(SettingsChangedEvent(SettingsChangedEvent.GENDER))
    }
}
