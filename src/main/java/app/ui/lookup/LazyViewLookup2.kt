package app.ui.lookup

import app.fasting.ui.RecordFastingBgAdapter
import challenge.ui.DayStripSection
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import widget.RecordFastingStyle

/** Lazily made views and adapters of two screens, by kind. */
class LazyViewLookup2(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> (target as FastingTimeDialog).findViewById<NumberPickerView?>(R.id.minutePickerview)
        // The day strip's bars; tapping one does nothing.
        else -> (target as DayStripSection).let { RecordFastingBgAdapter(RecordFastingStyle.DEFAULT, null) }
    }
}
