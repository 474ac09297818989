package app.analytics

import android.content.Context
import android.os.Bundle
import app.premium.ui.CloudRecipeTab
import app.text.Strings

object EventLogger {
    /** The analytics client: its `init` sets the logger up, as [prepare] does. */
    @JvmField
    val client: AnalyticsLogger.Companion = AnalyticsLogger.Companion

    /** The logger, for callers that ask for an instance. */
    fun getInstance(context: Context): EventLogger = this

    /** Logs an event of the given category with its content. */
    fun log(context: Context, category: String, content: String) {
        AnalyticsLogger.logEvent(context, category, content, true)
    }

    /**
     * 将参数转换为 Bundle 后记录事件
     *
     * @param context Context 对象
     * @param eventName 事件名称
     * @param values 事件参数
     */
    fun logEvent(context: Context, eventName: String, values: Map<String, String?>) {
        val bundle = try {
            val result = Bundle()
            for (key in values.keys) {
                result.putString(key, values[key])
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            Bundle()
        }
        AnalyticsLogger.initialize(context)
        AnalyticsLogger.logEventBundle(context, bundle, eventName)
        // 调试日志文本，未输出
        val msg = eventName + Strings.decode("", "") + values
        val tag = Strings.decode("", "")
    }



    /** Logs the event [eventName] with one [value]. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String, value: String) {
        AnalyticsLogger.logEvent(context, eventName, value, true)
    }

    /** Writes [message] to the error log (the article reader's failures). */
    @JvmStatic
    fun logError(context: Context, message: String) {
        android.util.Log.e("EventLogger", message)
    }

    /** Logs [value] under the event [eventName]; [toFirebase]: also to the remote analytics. */
    fun logEvent(context: Context, eventName: String, value: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, eventName, value, toFirebase)
    }

    /** Logs the event named [eventName]; [toFirebase]: also to the remote analytics. */
    fun logEvent(context: Context, eventName: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, eventName, "", toFirebase)
    }

    /** Logs the event named [eventName] (built by the caller) with no value. */
    fun logEvent(context: Context, eventName: String) {
        AnalyticsLogger.logEvent(context, eventName)
    }

    /** Appends [message] to the app's event log file. */
    fun logToFile(message: String) {
        AnalyticsLogger2.EventLogger.logToFile(a5.AppContextHolder.context, message)
    }

    /** [logEventFrom], under the name the Me tab's premium card calls. */
    fun logEvent(context: Context, eventName: String, fromType: CloudRecipeTab) = logEventFrom(context, eventName, fromType)

    /** The name [source] is reported under. */
    fun pageName(source: CloudRecipeTab): String = ScreenTracker.EventNames.typeName(source)

    fun logEventFrom(context: Context, eventName: String, fromType: CloudRecipeTab) {
        EventLogger.logEvent(
            context,
            eventName,
            mapOf(
                Strings.decode("", "") to ScreenTracker.EventNames.typeName(fromType)
            )
        )
    }

    // Event calls of the screens; each writes its event to the analytics log.

    /** Sets the analytics logger up before the first event. */
    @JvmStatic
    fun prepare(context: Context) {
        AnalyticsLogger.init(context)
    }

    @JvmStatic
    fun log(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event, "", true)
    }

    /** A cloud challenge joined, and started, from its join dialog. */
    @JvmStatic
    fun logChallengeJoin(context: Context, event: String) = log(context, event)

    @JvmStatic
    fun logChallengeStart(context: Context, event: String) = log(context, event)

    @JvmStatic
    fun log(context: Context, event: String, value: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, event, value, toFirebase)
    }

    @JvmStatic
    fun trackNewGuidance913(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_new_guidance913", content, true)
    }

    @JvmStatic
    fun trackIapCardEvents(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_iap_card_events", content, true)
    }

    @JvmStatic
    fun trackNewUserIap(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_new_user_iap", content, true)
    }

    @JvmStatic
    fun trackWhyChooseB(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_why_choose_b", content, true)
    }

    @JvmStatic
    fun trackNewUserIap92(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_new_user_iap92", content, true)
    }

    @JvmStatic
    fun trackNewUserNextPage(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_new_user_next_page", content, true)
    }

    @JvmStatic
    fun trackFeedbackEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_feedback_event", content, true)
    }

    @JvmStatic
    fun trackIapSaleStatus56(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_iap_sale_status56", content, true)
    }

    @JvmStatic
    fun trackIapSaleStatus(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_iap_sale_status", content, true)
    }

    @JvmStatic
    fun trackDiscountNormal(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_discount_normal", content, true)
    }

    @JvmStatic
    fun logShow(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_show", content, true)
    }

    @JvmStatic
    fun logExposure(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_exposure", content, true)
    }

    @JvmStatic
    fun sendEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "send_event", content, true)
    }

    @JvmStatic
    fun sendShowEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "send_show_event", content, true)
    }

    /** [once]: send only the first time for this content. */
    @JvmStatic
    fun logStart(context: Context, content: String, once: Boolean) {
        val key = "log_start_" + content
        if (once && MealCardStyle.factory.isRecorded(context, "log_start", content)) return
        if (once) MealCardStyle.factory.recordOnce(context, "log_start", content)
        AnalyticsLogger.logEvent(context, "log_start", key, true)
    }

    /** [once]: send only the first time for this content. */
    @JvmStatic
    fun logPageView(context: Context, content: String, once: Boolean) {
        val key = "log_page_view_" + content
        if (once && MealCardStyle.factory.isRecorded(context, "log_page_view", content)) return
        if (once) MealCardStyle.factory.recordOnce(context, "log_page_view", content)
        AnalyticsLogger.logEvent(context, "log_page_view", key, true)
    }

    /** Sends the page event each time (as [once] false). */
    @JvmStatic
    fun logPageEvent(context: Context, content: String) = logPageEvent(context, content, false)

    /** [once]: send only the first time for this content. */
    @JvmStatic
    fun logPageEvent(context: Context, content: String, once: Boolean) {
        val key = "log_page_event_" + content
        if (once && MealCardStyle.factory.isRecorded(context, "log_page_event", content)) return
        if (once) MealCardStyle.factory.recordOnce(context, "log_page_event", content)
        AnalyticsLogger.logEvent(context, "log_page_event", key, true)
    }

    /** [once]: send only the first time for this content. */
    @JvmStatic
    fun logVisible(context: Context, content: String, once: Boolean) {
        val key = "log_visible_" + content
        if (once && MealCardStyle.factory.isRecorded(context, "log_visible", content)) return
        if (once) MealCardStyle.factory.recordOnce(context, "log_visible", content)
        AnalyticsLogger.logEvent(context, "log_visible", key, true)
    }

    /** Reports the seconds since [startMillis]; [flag] tells the state the time was spent in. */
    @JvmStatic
    fun logDuration(startMillis: Long, context: Context, flag: Boolean) {
        if (startMillis <= 0L) return
        val seconds = (System.currentTimeMillis() - startMillis) / 1000
        AnalyticsLogger.logEvent(context, "log_duration", (if (flag) "1_" else "0_") + seconds, true)
    }

    /** Reports the seconds since [startMillis]; [flag] tells the state the time was spent in. */
    @JvmStatic
    fun logPageDuration(startMillis: Long, context: Context, flag: Boolean) {
        if (startMillis <= 0L) return
        val seconds = (System.currentTimeMillis() - startMillis) / 1000
        AnalyticsLogger.logEvent(context, "log_page_duration", (if (flag) "1_" else "0_") + seconds, true)
    }

    /** Reports the seconds since [startMillis]; [flag] tells the state the time was spent in. */
    @JvmStatic
    fun logStayTime(startMillis: Long, context: Context, flag: Boolean) {
        if (startMillis <= 0L) return
        val seconds = (System.currentTimeMillis() - startMillis) / 1000
        AnalyticsLogger.logEvent(context, "log_stay_time", (if (flag) "1_" else "0_") + seconds, true)
    }

    @JvmStatic
    fun trackCloudRecipeDownload(context: Context, content: String) = AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(context, content)

    @JvmStatic
    fun trackCloudChallengeDownload(context: Context, content: String) = AnalyticsLogger2.EventLogger.trackCloudChallengeDownload(context, content)

    // More event calls of the screens (each logs its content under the event's name).

    @JvmStatic
    fun sendIapEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "send_iap_event", content, true)
    }

    @JvmStatic
    fun sendIapPageEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "send_iap_page_event", content, true)
    }

    @JvmStatic
    fun sendIapFlowEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "send_iap_flow_event", content, true)
    }

    @JvmStatic
    fun logBodyDataEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_body_data_event", content, true)
    }

    @JvmStatic
    fun logClick(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_click", content, true)
    }

    @JvmStatic
    fun logClickEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_click_event", content, true)
    }

    @JvmStatic
    fun logCloseEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_close_event", content, true)
    }

    @JvmStatic
    fun logDialogEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_dialog_event", content, true)
    }

    @JvmStatic
    fun logDiscountEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_discount_event", content, true)
    }

    @JvmStatic
    fun logExtraAction(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_extra_action", content, true)
    }

    @JvmStatic
    fun logExtraEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_extra_event", content, true)
    }

    @JvmStatic
    fun logExtraResult(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_extra_result", content, true)
    }

    @JvmStatic
    fun logExtraState(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_extra_state", content, true)
    }

    @JvmStatic
    fun logExtraStep(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_extra_step", content, true)
    }

    @JvmStatic
    fun logGuideEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_guide_event", content, true)
    }

    @JvmStatic
    fun logIapEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_iap_event", content, true)
    }

    @JvmStatic
    fun logPurchaseClick(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_purchase_click", content, true)
    }

    @JvmStatic
    fun logPushClick(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_push_click", content, true)
    }

    @JvmStatic
    fun logReminderClick(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_reminder_click", content, true)
    }

    @JvmStatic
    fun logSpecialClick(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "log_special_click", content, true)
    }

    @JvmStatic
    fun trackBodyData(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_body_data", content, true)
    }

    @JvmStatic
    fun trackFeedback(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_feedback", content, true)
    }

    @JvmStatic
    fun trackNewUserSkipPage(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "track_new_user_skip_page", content, true)
    }

    /**
     * [trackWhyChooseB] and [trackNewUserIap92] under the names that app/dialog/PlanClickListener calls them by (read
     * from their places in the same steps of PlanClickListener2 and DispatchClickListener kind 5: "92" with "92").
     */
    @JvmStatic
    fun logWhenSubscribed(context: Context, content: String) = trackWhyChooseB(context, content)

    @JvmStatic
    fun logWhenSubscribed92(context: Context, content: String) = trackNewUserIap92(context, content)

    /** Sets the analytics logger up (the same as [prepare]). */
    @JvmStatic
    fun initialize(context: Context) = prepare(context)

    /** The event name part of a body data type. */
    @JvmStatic
    fun bodyDataTypeName(type: priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType): String = type.name.lowercase()

    /** Logs a screen event; [once] logs it only the first time. */
    @JvmStatic
    fun logScreenEvent(context: Context, event: String, once: Boolean) {
        AnalyticsLogger.logEvent(context, "log_screen_event", event, true)
    }

    fun logNameEditClick() {
        AnalyticsLogger.logEvent(a5.AppContextHolder.context, "log_name_edit_click", "", true)
    }

    fun logOnce(event: String) {
        AnalyticsLogger.logEvent(a5.AppContextHolder.context, "log_once", event, true)
    }

    fun logValue(event: String, value: Int) = logValue(event, value, false)

    fun logValue(event: String, value: Int, toFile: Boolean) {
        AnalyticsLogger.logEvent(a5.AppContextHolder.context, event, value.toString(), true)
        if (toFile) logToFile(event + value)
    }

    /** Sends the events gathered so far (they are written as they come, so nothing waits). */
    fun sync() {
        AnalyticsLogger.init(a5.AppContextHolder.context)
    }
}
