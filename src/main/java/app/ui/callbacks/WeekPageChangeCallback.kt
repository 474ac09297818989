package app.ui.callbacks

import androidx.viewpager2.widget.ViewPager2

/** Paging the week strip shows or hides the "back to today" button. */
class WeekPageChangeCallback(private val fragment: DailyFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.updateBackTodayVisibility()
    }
}
