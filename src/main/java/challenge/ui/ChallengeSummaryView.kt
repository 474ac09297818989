/*
 * Builds the summary panel for an activity-based challenge. It inflates a layout once and hands it
 * out from createView. On each bind it shows or hides an empty-state message and redraws a weight
 * chart from the challenge's records. All child views and the chart controller are looked up
 * lazily from the inflated root, so createView and bind may run in either order, and stats that
 * are not ActivityStats leave the panel unchanged.
 */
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
import app.repository.ChallengeManager.ActivityStats
import app.repository.ChallengeManager.ChallengeStats
import app.fasting.ui.KgUnitStyle
import app.repository.UserProfileStore
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.R

class ChallengeSummaryView(activity: Activity, challengeModel: ChallengeModel, challengeConfig: ChallengeConfig) : ChallengeViewBase(activity, challengeModel, challengeConfig) {
    /**
     * These lookups are deferred, so they can refer to rootLayout even though it is declared
     * further down; each one inflates the root on first use if needed.
     */
    private val titleLayout = lazy { rootLayout.value.findViewById<View>(R.id.container_challenge_stats) }
    private val emptyStateView = lazy { rootLayout.value.findViewById<View>(R.id.view_index_empty) }
    private val emptyStateText = lazy { rootLayout.value.findViewById<AppCompatTextView>(R.id.text_empty_state) }
    private val rootLayout = lazy { LayoutInflater.from(activity).inflate(R.layout.layout_challenge_summary, null) as ConstraintLayout }
    /**
     * One chart controller is created on first bind and reused by every later bind.
     */
    private val statsBinder = lazy { WeightChartController(activity, KgUnitStyle(), rootLayout.value.findViewById(R.id.weight_chart)) }

    override fun createView(): View {
        return rootLayout.value
    }

    override fun bind(info: ChallengeStats) {
        if (info !is ActivityStats) return
        // The empty-state view and its text are toggled together, visible only when there are no
        // records.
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
        // A missing goal weight becomes 0f before it reaches the chart.
        val goalWeight = WeightRepository.get(activity).goalWeight?.toFloat() ?: 0f
        val mode = ExecutionMode.DAY
        // Each record becomes one point of its timestamp and weight in kilograms, passed to the
        // chart as an ArrayList with day mode and a null last argument.
        val dataPoints = info.activityRecords.map { DataPoint(it.timestamp, it.weightKG) }
        weightController.updateChart(theme, unitType, goalWeight, mode, ArrayList(dataPoints), null)
    }
}
