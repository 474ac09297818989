package priritix.zero.fastingtracker.weightloss.data.enumerate

import priritix.zero.fastingtracker.weightloss.R

/**
 * How the daily page's top calendar shows the days: as plain dates (NORMAL) or as each day's
 * fasting progress (PROGRESS); the icon of the switch in either theme.
 */
enum class DailyTopCalendarType(val lightIconRes: Int, val darkIconRes: Int) {
    NORMAL(R.drawable.ic_daily_calendar_normal, R.drawable.ic_daily_calendar_normal_dark),
    PROGRESS(R.drawable.ic_daily_calendar_progress, R.drawable.ic_daily_calendar_progress_dark);

    companion object {
        /** Names the menu's first and second option use for the two kinds. */
        @JvmField
        val FIRST_OPTION = NORMAL

        @JvmField
        val PRIMARY = NORMAL

        @JvmField
        val SECOND_OPTION = PROGRESS

        @JvmField
        val SECONDARY = PROGRESS
    }
}
