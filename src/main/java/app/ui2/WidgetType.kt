package app.ui2

import priritix.zero.fastingtracker.weightloss.R

/** A home-screen widget kind and the layout it is drawn with. */
enum class WidgetType(val layoutId: Int) {
    FASTING_PROGRESS_MEDIUM_WIDGET_PROVIDER(R.layout.widget_fasting_progress_medium)
}
