/*
 * One callback class whose behavior depends on mode, with first and second cast to different types
 * for each mode. Mode 0 receives an optional weight model, passes its kilogram weight to a
 * WeightEntryFragment and then invokes the ViewLookup2 held in second. Any other mode receives
 * challenge stats, stores them on a ChallengeProcessActivity and redraws its medal, title,
 * progress bar, percent text, calendar and stats view. It draws them from those stats and the
 * CloudItemModel in second, and clears the activity's isUpdating flag last.
 */
package app.dialog

import android.text.SpannableString
import android.widget.TextView
import app.challenge.ChallengeDataHelper
import app.model.CloudItemModel
import app.model.WeightModel
import app.repository.ChallengeManager
import app.ui.lookup.ViewLookup2
import app.ui2.ThemeResources
import app.util.ErrorMessages
import app.util.GoalTextFormatter
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar
import challenge.ui.ChallengeCalendarView
import challenge.ui.ChallengeViewBase

/**
 * first, second and the invoke argument must match the types for the mode, because every cast uses
 * as and throws ClassCastException on a mismatch.
 */
class ChallengeProgressUpdater(
    val mode: Int,
    val first: Any,
    val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A null model gives a null weight, which is passed on unchanged.
                val weightNow = (it as WeightModel?)?.weightKG
                (first as WeightEntryFragment).setWeightInput(weightNow)
                val update = second as ViewLookup2
                update()
            }
            else -> {
                val stats = it as ChallengeManager.ChallengeStats
                val slot: ChallengeProcessActivity = first as ChallengeProcessActivity
                slot.challengeStats = stats
                // Special challenges get a square icon that uses the special width for both sides;
                // other challenges keep that width but take the normal height.
                if (ChallengeDataHelper.isSpecialChallenge(slot.challengeInfo().type, slot)) {
                    slot.medalIconView().layoutParams.width =
                        slot.resources.getDimension(R.dimen.process_medal_special_width).toInt()
                    slot.medalIconView().layoutParams.height =
                        slot.resources.getDimension(R.dimen.process_medal_special_width).toInt()
                    slot.medalIconView().requestLayout()
                } else {
                    slot.medalIconView().layoutParams.width =
                        slot.resources.getDimension(R.dimen.process_medal_special_width).toInt()
                    slot.medalIconView().layoutParams.height =
                        slot.resources.getDimension(R.dimen.process_medal_normal_height).toInt()
                    slot.medalIconView().requestLayout()
                }
                // The medal gets the percent from the stats, the fixed value 2, and yellow or
                // white by highlight. It then gets brand when medalFlag is true or category when
                // it is false, followed by the name and the flag itself.
                slot.medalIconView()
                    .setMedal(
                        ChallengeDataHelper.floatToIntSafe(
                            stats.progressPercent,
                            (second as CloudItemModel).formatDescription()
                        ), 2,
                        if (second.isHighlighted()) {
                            slot.getColor(R.color.color_yellow)
                        } else {
                            slot.getColor(R.color.color_white)
                        }, if (slot.medalFlag.value as Boolean) {
                            second.brand
                        } else {
                            second.category
                        }, second.name, slot.medalFlag.value as Boolean
                    )
                // The title is second.price with every %s replaced by a goal string built from the
                // description, two fixed strings and the formatted day count.
                val goalText = GoalTextFormatter.formatGoal(
                    second.formatDescription(),
                    "Lw==",
                    "GgKD1PTs",
                    ErrorMessages.formatDays(stats.dayCount)
                )
                (slot.progressTitleView.value as TextView).setText(
                    SpannableString(
                        second.price.replace(
                            "%s",
                            goalText
                        )
                    )
                )
                // Computed the same way as the medal's percent, so the medal, bar and text show
                // one value; for example, 45 gives 0.45 on the bar and "45" in the text.
                val percent = ChallengeDataHelper.floatToIntSafe(
                    stats.progressPercent,
                    second.formatDescription()
                )
                (slot.progressBar.value as MineMedalProgressBar).setBgColor(
                    if (second.isHighlighted()) {
                        // 20% 透明度的高亮色
                        val color = slot.getColor(R.color.color_yellow)
                        // 0.2 * 255 gives 51, so the alpha byte is 0x33 shifted into the top byte;
                        // masking the color to its RGB bits keeps the addition from carrying into
                        // alpha.
                        val alpha = (0.2f * 255).toInt().coerceIn(0, 255)
                        (alpha shl 24) + (color and 0xffffff)
                    } else when (ThemeReader.readThemeIndex(
                        ThemeResources.instance,
                        slot.themeSource,
                        "themeType"
                    )) {
                        // The non-highlighted background comes from the theme index: 0 and 1 map
                        // to fixed colors, and any other index throws
                        // NoWhenBranchMatchedException.
                        0 -> -0x151404
                        1 -> -0xcdc3ae
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                (slot.progressBar.value as MineMedalProgressBar).setProgress(
                    percent.toFloat() / 100f,
                    if (second.isHighlighted()) {
                        slot.getColor(R.color.color_yellow)
                    } else {
                        slot.getColor(R.color.color_white)
                    }
                )
                (slot.percentView.value as TextView).text =
                    slot.getString(R.string.challenge_process_complete, percent.toString())
                (slot.calendarView.value as ChallengeCalendarView).markDays(stats.uniqueDays)
                (slot.statsView.value as ChallengeViewBase).bind(stats)
                slot.refreshViews()
                // Cleared only after every view above has been updated.
                slot.isUpdating = false
            }
        }
    }
}
