package app.click.handlers

import app.repository.WeightRepository
import app.ui.callbacks.ScreenAction
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity

/** Body of the coroutine that opens the start weight goal dialog. */
fun startWeightGoalDialogCoroutine(activity: PersonalDataActivity) {
    WeightRepository.getInstance(activity).loadStartWeightGoalDate(ScreenAction(activity, 2))
}
