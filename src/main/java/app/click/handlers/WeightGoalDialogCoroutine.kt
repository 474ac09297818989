package app.click.handlers

import app.dialog.WeightDialogFragment
import app.repository.UserProfileStore
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import app.model.WeightUnit

/** Body of the coroutine that loads the goal weight and opens the weight goal dialog. */
suspend fun weightGoalDialogCoroutine(activity: PersonalDataActivity) {
    // Both units load the goal weight the same way.
    val goalWeight = if (UserProfileStore.getInstance(activity).getDefaultUnit(activity) != WeightUnit.LBS) {
        WeightRepository.getInstance(activity).getDisplayGoalWeight(null)
    } else {
        WeightRepository.getInstance(activity).getDisplayGoalWeight(null)
    }
    val unit = UserProfileStore.getInstance(activity).getDefaultUnit(activity)
    val callback = WeightGoalDialogCallback(activity)
    val title = activity.resources.getString(R.string.diydialog_title_set_weight_goal)
    WeightDialogFragment.newInstance(unit, goalWeight, null, callback, title)
        .showDialog(activity.supportFragmentManager)
}
