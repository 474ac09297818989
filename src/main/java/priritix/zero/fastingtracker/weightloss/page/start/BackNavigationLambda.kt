package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.ui2.roundToDecimals
import app.text.Strings
import app.model.WeightUnit

class BackNavigationLambda(private val activity: YGuideStartLifestyleActivity) {
    suspend operator fun invoke() {
        val oldWeight = WeightRepository.getInstance(activity).getWeightAtTimestamp(-1L)
        val targetWeight = WeightRepository.getInstance(activity).getDisplayGoalWeight(oldWeight)

        val weightUnit = UserProfileStore.getInstance(activity).getDefaultUnit(activity)
        val selectedTargetWeight = WeightRepository.getInstance(activity).goalWeight

        // Without a target weight, go back to the target weight page.
        if (selectedTargetWeight == null) {
            YGuideTargetWeightActivity.start(activity)
            activity.finish()
            return
        }

        // Both weights are compared in the user's unit, rounded to one decimal.
        val selectedTargetWeightDisplay = if (weightUnit == WeightUnit.KG) {
            roundToDecimals(selectedTargetWeight, 1)
        } else {
            roundToDecimals(selectedTargetWeight * 2.2046225f, 1)
        }

        val targetWeightDisplay = if (weightUnit == WeightUnit.KG) {
            roundToDecimals(targetWeight, 1)
        } else {
            roundToDecimals(targetWeight * 2.2046225f, 1)
        }

        // The comparison page is shown only when the selected target is below the default weight.
        if (selectedTargetWeightDisplay < targetWeightDisplay) {
            val intent = Intent(activity, YGuideWeightCompareActivity::class.java)
            intent.putExtra(Strings.b("", ""), true)
            activity.startActivity(intent)
        } else {
            YGuideTargetWeightActivity.start(activity)
        }

        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
