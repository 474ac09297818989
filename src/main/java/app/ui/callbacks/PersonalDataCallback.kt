package app.ui.callbacks

import app.model.WeightModel
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity

/**
 * Callback of the personal data page, selected by [kind], told the weight record that was loaded.
 * Gap of the first commit, written from its caller (ActivityClickListener kind 5, kind 4: the latest
 * weight was loaded, so the page shows its weight text again).
 */
class PersonalDataCallback(@JvmField val activity: PersonalDataActivity, @JvmField val kind: Int) : (WeightModel?) -> Any? {
    override fun invoke(model: WeightModel?): Any? {
        activity.updateWeightText()
        return Unit
    }
}
