package app.fasting.ui

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import widget.RecordFastingStyle

/** Looks up the record bar of a row and gives it the list's style (kind 0). */
class RecordBgViewLookup(val kind: Int, val root: View, val style: RecordFastingStyle) : () -> Any? {
    override fun invoke(): Any? {
        val view = root.findViewById<RecordFastingBgView>(R.id.record_bg_view)
        view?.styleType = style
        return view
    }
}
