/*
 * Reports a result to DailyFragment: on false it tracks a declined event with the week pager's
 * context, then it always refreshes the back-to-today control and the data list.
 */
package app.ui.callbacks

import app.analytics.AnalyticsHelper

class ResultHandler
{
    val target: Any
    constructor(owner: DailyFragment) { this.target = owner }
    constructor(id: String) { this.target = id }
    fun handleResult(success: Boolean)
    {
        val owner = target as DailyFragment; if (!success) { val context = owner.getWeekPager().getContext(); AnalyticsHelper.tracker.track(context, AnalyticsHelper.AnalyticsEvent.RESULT_DECLINED) }
        owner.updateBackTodayVisibility(); owner.updateDataList()
    }
}
