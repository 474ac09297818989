package app.analytics

import android.content.Context
import android.util.Log

/**
 * The screens' analytics events. No analytics service is part of the build, so each event is
 * written to the log under TAG, with its name.
 */
object AnalyticsHelper {
    private const val TAG = "Analytics"

    /** The page the user is on, -1 when none is recorded. */
    @JvmField
    var pageIndex: Int = -1

    enum class Event(val eventName: String) {
        CLICK("click"),
        END_FAST("end_fast"),
        PREMIUM_BUTTON("premium_button"),
        QUICK_PLAN("quick_plan"),
        TIMELINE_BUTTON("timeline_button"),
        TIMELINE_CARD("timeline_card")
    }

    enum class AnalyticsEvent(val eventName: String) {
        ACTION_CLICK("action_click"),
        CHALLENGE_TAP("challenge_tap"),
        CHART_ITEM_CLICK("chart_item_click"),
        CLICK("click"),
        DAILY_WEEK("daily_week"),
        FOOD_SEARCH("food_search"),
        INSIGHT_LIST("insight_list"),
        PLAN_CLICK("plan_click"),
        RESULT_DECLINED("result_declined"),
        SHOW_PLAN("show_plan"),
        STREAK("streak"),
        TYPE_CLICK("type_click"),
        WATER_CARD_CLICK("water_card_click"),
        WIDGET_TAP("widget_tap")
    }

    /** The same events, for callers that go through a tracker. */
    object AnalyticsTracker {
        @JvmStatic
        fun track(context: Context, event: Any) = AnalyticsHelper.track(context, event)
    }

    @JvmField
    val tracker = AnalyticsTracker

    private fun nameOf(event: Any): String = when (event) {
        is Event -> event.eventName
        is AnalyticsEvent -> event.eventName
        else -> event.toString()
    }

    /** Gets the log ready for the events of the given context. */
    @JvmStatic
    fun prepare(context: Context) {
        Log.d(TAG, "prepare " + context.packageName)
    }

    @JvmStatic
    fun track(context: Context, event: Any) {
        Log.i(TAG, nameOf(event))
    }

    @JvmStatic
    fun log(context: Context, event: Any) = track(context, event)

    /** An event with a value, e.g. a key and its content; the flag is passed on by callers and not used. */
    @JvmStatic
    fun log(context: Context, event: Any, value: String, flag: Boolean) {
        Log.i(TAG, nameOf(event) + " " + value)
    }

    @JvmStatic
    fun logEvent(context: Context, event: Any) = track(context, event)

    @JvmStatic
    fun trackEvent(context: Context, event: Any) = track(context, event)

    @JvmStatic
    fun report(context: Context, event: Any) = track(context, event)

    @JvmStatic
    fun logAction(context: Context, event: Any) = track(context, event)

    @JvmStatic
    fun logClick(context: Context, event: Any) = track(context, event)
}
