package personal

import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity

/**
 * Job of the personal data page, run in its lifecycle scope: shows the stored data again (age,
 * gender, height, weight goal, goal).
 * Gap of the first commit, written from its caller (DialogClickListener kind 4).
 */
class PersonalDataTask(
    private val activity: PersonalDataActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateAgeText()
        activity.updateGenderText()
        activity.updateHeightText()
        activity.updateWeightText()
        activity.updateGoalText()
    }
}
