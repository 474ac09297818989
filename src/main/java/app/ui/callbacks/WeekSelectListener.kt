package app.ui.callbacks

/** The daily page's answer to a new day picked on the week strip: show that day's cards. */
class WeekSelectListener(private val fragment: DailyFragment) : WeekPagerAdapter.Listener {

    override fun onResetToToday(isScrollInterrupt: Boolean) {
        fragment.updateBackTodayVisibility()
        fragment.updateDataList()
    }

    override fun onDateSelected(date: Long) {
        fragment.updateBackTodayVisibility()
        fragment.updateDataList()
    }
}
