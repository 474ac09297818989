package app.binding

import android.view.View
import android.widget.TextView
import app.model.ThemeType
import app.repository.FastingManager
import app.ui.callbacks.BaseDailyViewHolder
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment
import com.airbnb.lottie.LottieAnimationView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.StartFastingDiffusionView

/** The daily page's fasting card: whether a fast runs and for how long, over spreading rings. */
class DailyViewHolder3(itemView: View) : BaseDailyViewHolder(itemView) {

    /** The day's fasting figures the card shows. */
    /**
     * The day's fast: the running fast's times, and the fasting part of a record that falls on the day, as the daily loader
     * (`FastingCalendarUtils.FastingCalendarLoader`) makes it: its plan, the plan's end, the part's start and end, whether it
     * is a fasting part and the running fast; [stage] counts the day's parts.
     */
    class DayInfo(
        var planId: Long = 0L,
        var goalMillis: Long = 0L,
        var startMillis: Long = 0L,
        var elapsedMillis: Long = 0L,
        var isFasting: Boolean = false,
        var isActive: Boolean = false
    ) {
        var fastedMillis: Long = 0L
        var plannedMillis: Long = 0L
        var stage: Int = 0
        var isPaused: Boolean = false

        fun copyFrom(other: DayInfo) {
            planId = other.planId
            goalMillis = other.goalMillis
            startMillis = other.startMillis
            elapsedMillis = other.elapsedMillis
            isFasting = other.isFasting
            isActive = other.isActive
        }
    }

    val diffusionView: StartFastingDiffusionView = itemView.findViewById(R.id.daily_fasting_diffusion)
    val diffusionViewAlt: StartFastingDiffusionView = itemView.findViewById(R.id.daily_fasting_diffusion_alt)
    private val progressRing: LottieAnimationView = itemView.findViewById(R.id.daily_fasting_ring)
    private val stateText: TextView = itemView.findViewById(R.id.daily_fasting_state)
    private val timeText: TextView = itemView.findViewById(R.id.daily_fasting_time)

    fun getProgressRing(): LottieAnimationView = progressRing

    override fun bind(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState) {
        val manager = FastingManager.getInstance(itemView.context)
        dayState.metrics.fastedMillis = manager.fastedMillis
        dayState.metrics.plannedMillis = manager.plannedMillis
        update(dailyFragment)
        if (sAnimating) {
            diffusionView.start()
            diffusionViewAlt.start()
        }
    }

    /** Shows the running fast's state and elapsed time again. */
    fun update(fragment: DailyFragment) {
        val context = fragment.context ?: return
        val manager = FastingManager.getInstance(context)
        val fasting = manager.state == types.FastingState.ACTIVE
        stateText.setText(if (fasting) R.string.daily_fasting_now else R.string.daily_fasting_not_started)
        if (fasting) {
            val minutes = (System.currentTimeMillis() - manager.userStartTime).coerceAtLeast(0L) / 60000L
            timeText.text = String.format("%02d:%02d", minutes / 60, minutes % 60)
        } else {
            timeText.text = ""
        }
    }

    companion object {
        /** Debug builds show the card's test state. */
        @JvmField
        var sDebugMode = false

        /** Whether the rings spread (the page is in front). */
        @JvmField
        var sAnimating = true
    }
}
