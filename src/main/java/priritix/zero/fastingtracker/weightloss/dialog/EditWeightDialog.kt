package priritix.zero.fastingtracker.weightloss.dialog

import android.os.Bundle
import priritix.zero.fastingtracker.weightloss.data.settings.AppSettings

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity's history list): edits the
 * weigh-in at [timestamp], keeping the new weight there; [callback] is told when the dialog ends.
 */
class EditWeightDialog(private val timestamp: Long, private val callback: WeightEditCallback) : WeightInputDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startKg = AppSettings.settings(requireContext()).weightRecords.lastOrNull { it.timestamp == timestamp }?.weight ?: 0f
        onWeight = { unit, weight ->
            AppSettings.settings(requireContext()).saveWeight(requireContext(), timestamp, weight, unit)
            callback.onFinish()
        }
        onCancel = { callback.onFinish() }
    }
}
