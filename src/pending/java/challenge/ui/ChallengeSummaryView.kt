package challenge.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.fasting.ui.DataPoint
import app.fasting.ui.ExecutionMode
import app.fasting.ui.WeightChartController
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.repository.ChallengeInfo.ActivityStats
import app.repository.ChallengeInfo.ChallengeStats
import app.repository.UserProfileStore
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.R

class ChallengeSummaryView(activity: Activity, challengeModel: ChallengeModel, challengeConfig: ChallengeConfig) : ChallengeViewBase(activity, challengeModel, challengeConfig) {
    private val titleLayout = lazy { rootLayout.value.findViewById<View>(R.id.container_challenge_stats) }
    private val emptyStateView = lazy { rootLayout.value.findViewById<View>(R.id.view_index_empty) }
    private val emptyStateText = lazy { rootLayout.value.findViewById<AppCompatTextView>(R.id.text_empty_state) }
    private val rootLayout = lazy { LayoutInflater.from(activity).inflate(layoutId, null) as ConstraintLayout }
    private val statsBinder = lazy { WeightChartController(rootLayout.value, challengeModel) }

    override fun createView(): View {
        return rootLayout.value
    }

    override fun bind(info: ChallengeStats) {
        if (info !is ActivityStats) return
        if (info.activityRecords.size > 0) {
            emptyStateView.value.visibility = View.GONE
            emptyStateText.value.visibility = View.GONE
        } else {
            emptyStateView.value.visibility = View.VISIBLE
            emptyStateText.value.visibility = View.VISIBLE
        }

        val weightController = statsBinder.value
        val theme = UserProfileStore.getInstance(activity).getThemeType2()
        val unitType = UserProfileStore.getInstance(activity).getDefaultUnit(activity)
        val goalWeight = WeightRepository.get(activity).getGoalWeight()?.toFloat() ?: 0f
        val mode = ExecutionMode.DEFAULT
        val dataPoints = info.activityRecords.map { DataPoint(it.timestamp, it.weightKG) }
        weightController.updateChart(theme, unitType, goalWeight, mode, ArrayList(dataPoints), null)
    }
}
