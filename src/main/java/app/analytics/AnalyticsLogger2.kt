package app.analytics

import android.content.Context
import android.util.Log
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's event log. */
object AnalyticsLogger2 {
    /** The tag of the app's event log lines. */
    const val TAG = "AnalyticsLogger2"

    /** A tap on a widget's "add" card; [kind] names the widget. */
    @JvmStatic
    fun trackWidgetAddClick(kind: Int, context: Context) {
        AnalyticsLogger.logEvent(context, "widget_add", kind.toString(), true)
    }

    /** A debug line under [tag] (android.util.Log). */
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** The one logger (for callers that ask for an instance). */
    @JvmStatic
    fun getInstance(context: Context): AnalyticsLogger2 = this

    /** This logger, as the Me tab's premium card reaches it (`provider.get(context)`). */
    val provider: AnalyticsLogger2 get() = this

    fun get(context: Context): AnalyticsLogger2 = this

    /** The plan picked on a plan page ([ActivityHelper.recordPlan], as the plan list reports it). */
    @JvmStatic
    fun logPlanSelected(context: Context, type: FastingPlanType) = util.ActivityHelper.recordPlan(context, type)

    /** The kind of plan picked ([ActivityHelper.recordPlanType]). */
    @JvmStatic
    fun logPlanTypeEvent(context: Context, type: FastingPlanType) = util.ActivityHelper.recordPlanType(context, type)

    /** Logs an event through [AnalyticsLogger]. */
    fun logEvent(context: Context, category: String, content: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, category, content, toFirebase)
    }

    /** The premium card's reports (app.premium.ui.EventTracker), as [EventLogger] keeps them. */
    @JvmStatic
    fun trackDiscountNormal(context: Context, content: String) = EventLogger.trackDiscountNormal(context, content)

    @JvmStatic
    fun trackIapCardEvents(context: Context, content: String) = EventLogger.trackIapCardEvents(context, content)

    @JvmStatic
    fun trackNewUserIap(context: Context, content: String) = EventLogger.trackNewUserIap(context, content)

    @JvmStatic
    fun trackIapSaleStatus56(context: Context, content: String) = EventLogger.trackIapSaleStatus56(context, content)

    /** Writes an app event to the log ([EventLogger.logEvent]). */
    @JvmStatic
    fun logEvent(context: Context, message: String) = app.analytics.EventLogger.logEvent(context, message)

    /** A step of the start-fasting guide ([EventLogger.logGuideEvent]). */
    @JvmStatic
    fun logGuideEvent(context: Context, content: String) = app.analytics.EventLogger.logGuideEvent(context, content)

    /** A step of a cloud download (challenge resources, preset food database); [content] names it. */
    @JvmStatic
    fun logCloudChallengeDownloadEvent(context: Context, content: String) =
        AnalyticsLogger.logEvent(context, "cloud_challenge_download", content, true)

    /** The user joined a challenge / a special (dated) one; [content] names it. */
    @JvmStatic
    fun logChallengeJoin(context: Context, content: String) = AnalyticsLogger.logEvent(context, "challenge_join", content, true)

    @JvmStatic
    fun logChallengeSpecial(context: Context, content: String) = AnalyticsLogger.logEvent(context, "challenge_special", content, true)

    /** The start-time dialog of a fast was shown / viewed; [content] names where. */
    @JvmStatic
    fun logDialogShow(context: Context, content: String) = AnalyticsLogger.logEvent(context, "dialog_show", content, true)

    @JvmStatic
    fun logPageView(context: Context, content: String) = AnalyticsLogger.logEvent(context, "page_view", content, true)

    /** Steps of the new user's guide (the dialog opened from it). */
    @JvmStatic
    fun logGuideStep(context: Context, content: String) = AnalyticsLogger.logEvent(context, "guide_step", content, true)

    @JvmStatic
    fun logOnboardingStep(context: Context, content: String) = AnalyticsLogger.logEvent(context, "onboarding_step", content, true)

    @JvmStatic
    fun logNewUserStep(context: Context, content: String) = AnalyticsLogger.logEvent(context, "new_user_step", content, true)

    @JvmStatic
    fun logFirstUseStep(context: Context, content: String) = AnalyticsLogger.logEvent(context, "first_use_step", content, true)

    @JvmStatic
    fun logFunnelStep(context: Context, content: String) = AnalyticsLogger.logEvent(context, "funnel_step", content, true)

    @JvmStatic
    fun logFlowStep(context: Context, content: String) = AnalyticsLogger.logEvent(context, "flow_step", content, true)

    /** A bottom tab was shown; [content] names it. */
    @JvmStatic
    fun logTabShow(context: Context, content: String) = AnalyticsLogger.logEvent(context, "tab_show", content, true)

    /** The daily tab was shown. */
    @JvmStatic
    fun logDailyShow(context: Context, content: String) = AnalyticsLogger.logEvent(context, "daily_show", content, true)

    /** The plan tab was shown. */
    @JvmStatic
    fun logPlanShow(context: Context, content: String) = AnalyticsLogger.logEvent(context, "plan_show", content, true)

    /** A tab was shown while the user has picked no plan yet. */
    @JvmStatic
    fun logPlanUnset(context: Context, content: String) = AnalyticsLogger.logEvent(context, "plan_unset", content, true)

    /** The type of the page the user saw last. */
    @JvmField
    var lastPageType: String = ""

    /** Code of the entry (notification, widget, shortcut) the app was last opened from; "" when none. */
    @JvmField
    var entryCode: String = ""

    /** When the app was opened from [entryCode]. */
    @JvmField
    var entryTime: Long = 0L

    /** A challenge started from the challenge dialog of the medal page; [content] names it. */
    fun trackMedalChallenge(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "medal_challenge", content, true)
    }

    /** The switch events, as the water settings page's reminder switch logs them. */
    fun trackOpen(context: Context, source: String) = EventLogger.trackOpen(context, source)

    fun trackCloseEvent(context: Context, source: String) = EventLogger.trackCloseEvent(context, source)

    object EventLogger {
        /** A shown prompt of a test variant (the reminder settings' permission result); [content] names the variant. */
        @JvmStatic
        fun trackShowEvent(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "show", content, true)
        }

        /** An action of a page (the Fasting tab's lazy page actions); [content] names it. */
        @JvmStatic
        fun logActionEvent(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "page_action", content, true)
        }

        /** The plan group's name as the plan-click events report it. */
        @JvmStatic
        fun getFastingPlanCategoryName(category: plan.FastingPlanCategory): String = category.name.lowercase()

        /** A backup of the Mine tab that failed; [content] says why. */
        @JvmStatic
        fun trackBackupFailed(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "backup_failed", content, true)
        }

        /** Purchase card reports of the processing pages; [content] names card and action. */
        @JvmStatic
        fun trackDiscountNormal(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "discount_normal", content, true)
        }

        @JvmStatic
        fun trackIapCardEvents(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "iap_card", content, true)
        }

        @JvmStatic
        fun trackNewUserIap(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "newuser_iap", content, true)
        }

        @JvmStatic
        fun trackIapSaleStatus(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "iap_sale_status", content, true)
        }

        @JvmStatic
        fun trackIapSaleStatus56(context: Context, content: String) = trackIapSaleStatus(context, content)

        @JvmStatic
        fun trackWhyChooseB(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "why_choose", content, true)
        }

        @JvmStatic
        fun trackNewUserIap92(context: Context, content: String) = trackNewUserIap(context, content)

        @JvmStatic
        fun trackNewUserSkipPage(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "newuser_skip", content, true)
        }

        @JvmStatic
        fun trackUserFeedback(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "user_feedback", content, true)
        }

        /** Medal page reports; [content] names the event. */
        @JvmStatic
        fun trackMedalEvent(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "medal", content, true)
        }

        /** The widget card was shown on page [page] of the processing pages. */
        @JvmStatic
        fun trackWidgetCardShow(context: Context, page: Int) {
            AnalyticsLogger.logEvent(context, "widget_card", "show_$page", true)
        }

        /** A first fast started from the widget ended (step one / step two of the report). */
        @JvmStatic
        fun trackWidgetFirstEndOne(context: Context) {
            AnalyticsLogger.logEvent(context, "widget_first", "end_1", true)
        }

        @JvmStatic
        fun trackWidgetFirstEndTwo(context: Context) {
            AnalyticsLogger.logEvent(context, "widget_first", "end_2", true)
        }

        private const val IAP_LOG = "iap_log.txt"

        /** Appends a timestamped line to the purchase log file in the app's files folder. */
        @JvmStatic
        fun logIapToFile(context: Context, message: String) {
            try {
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                File(context.filesDir, IAP_LOG).appendText("$time $message\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Appends a timestamped line to the event log file in the app's files folder. */
        @JvmStatic
        fun logToFile(context: Context, message: String) {
            try {
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                File(context.filesDir, "event_log.txt").appendText("$time $message\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Whether [pageType] is one of the article sources whose reads are reported. */
        @JvmStatic
        fun isInsightSource(pageType: String?): Boolean =
            pageType != null && ColorPalette.values().any { it.tag == pageType }

        /** Reports that page [page] of article [id] was shown from [pageType]. */
        @JvmStatic
        fun trackInsightContentShow(context: Context, id: Int, page: Int, pageType: String) {
            AnalyticsLogger.logEvent(context, "insight_content_show", id.toString() + "_" + page + "_" + pageType, true)
        }

        /** Reports a core event of the user's use. */
        @JvmStatic
        fun trackCoreEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "core_event", event, true)
        }

        /** Logs a daily challenge card event ([content] names card and action). */
        @JvmStatic
        fun challengeDaily(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "challenge_daily", content, true)
        }

        /** Logs that the app's open switch was turned on; [source] tells from where. */
        @JvmStatic
        fun trackOpen(context: Context, source: String) {
            logEvent(context, "open $source")
        }

        /** Logs that the app's open switch was turned off; [source] tells from where. */
        @JvmStatic
        fun trackCloseEvent(context: Context, source: String) {
            logEvent(context, "close $source")
        }

        /** Logs a user action. */
        @JvmStatic
        fun logAction(context: Context, action: String) {
            logEvent(context, "action: $action")
        }

        /** Logs a change of the fasting state. */
        @JvmStatic
        fun logStateChange(context: Context, state: String) {
            logEvent(context, "state: $state")
            logToFile(context, "state: $state")
        }

        /** The entry code as an event-name suffix ("3-1" gives "3_1"). */
        @JvmStatic
        fun getEntrySuffix(): String = entryCode.replace('-', '_')

        /** Reports an event that followed an open from the entry [code]. */
        @JvmStatic
        fun sendEntryEvent(context: Context, event: String, code: String) {
            AnalyticsLogger.logEvent(context, "entry", "$event $code", true)
        }

        @JvmStatic
        fun sendExperimentEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "experiment", event, true)
        }

        @JvmStatic
        fun sendFastingEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "fasting", event, true)
        }

        @JvmStatic
        fun sendUserEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "user", event, true)
        }

        @JvmStatic
        fun sendGuideEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "guide", event, true)
        }

        @JvmStatic
        fun sendNotificationEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "notification", event, true)
        }

        @JvmStatic
        fun sendNotificationFirstEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "notification_first", event, true)
        }

        @JvmStatic
        fun sendSourceEvent(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "source", event, true)
        }

        /** Reports a step of the new guidance (variant A). */
        @JvmStatic
        fun trackNewGuidanceA(context: Context, step: String) {
            AnalyticsLogger.logEvent(context, "newguidance_a", step, true)
        }

        /** Reports whether notifications are allowed (notification5 funnel). */
        @JvmStatic
        fun trackNotification5Allow(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "notification5_allow", content, true)
        }

        /** Reports a notification content the user saw (notification5 funnel). */
        @JvmStatic
        fun trackNotification5Passing(context: Context, content: String) {
            AnalyticsLogger.logEvent(context, "notification5_passing", content, true)
        }

        /** Logs a challenge fasting event. */
        @JvmStatic
        fun trackChallengeFasting(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "challenge_fasting", event, true)
        }

        /** Logs a challenge feeding event. */
        @JvmStatic
        fun trackChallengeFeeding(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "challenge_feeding", event, true)
        }

        /** Logs a challenge plan event. */
        @JvmStatic
        fun trackChallengePlan(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "challenge_plan", event, true)
        }

        /** Logs a challenge overall event. */
        @JvmStatic
        fun trackChallengeOverall(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "challenge_overall", event, true)
        }

        /** Logs a step of a cloud recipe download. */
        @JvmStatic
        fun trackCloudRecipeDownload(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "cloud_recipe_download", event, true)
        }

        /** Logs a step of a cloud challenge download. */
        @JvmStatic
        fun trackCloudChallengeDownload(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, "cloud_challenge_download", event, true)
        }

        /** Writes an app event to the log. */
        @JvmStatic
        fun logEvent(context: Context, message: String) {
            Log.i("event", message)
        }

        /** Records a purchase-flow fault in the log and the purchase log file. */
        @JvmStatic
        fun trackIapException(context: Context, message: String) {
            Log.e("iap", message)
            logIapToFile(context, "exception: $message")
        }

        /** Writes the ChallengeCloudJoin event to the log. */
        @JvmStatic
        fun trackChallengeCloudJoin(context: Context, event: String) {
            logEvent(context, "ChallengeCloudJoin $event")
        }

        /** Writes the ChallengeDaily event to the log. */
        @JvmStatic
        fun trackChallengeDaily(context: Context, event: String) {
            logEvent(context, "ChallengeDaily $event")
        }

        /** Writes the ChallengeTanchuang event to the log. */
        @JvmStatic
        fun trackChallengeTanchuang(context: Context, event: String) {
            logEvent(context, "ChallengeTanchuang $event")
        }

        /** Writes the FastingClickDetails event to the log. */
        @JvmStatic
        fun trackFastingClickDetails(context: Context, event: String) {
            logEvent(context, "FastingClickDetails $event")
        }

        /** Writes the HabitFeedback event to the log. */
        @JvmStatic
        fun trackHabitFeedback(context: Context, event: String) {
            logEvent(context, "HabitFeedback $event")
        }

        /** Writes the NewGuidanceC event to the log. */
        @JvmStatic
        fun trackNewGuidanceC(context: Context, event: String) {
            logEvent(context, "NewGuidanceC $event")
        }

        /** Writes the NewGuidance913 event (a step of the start-fasting guide) to the log. */
        @JvmStatic
        fun trackNewGuidance913(context: Context, event: String) {
            logEvent(context, "NewGuidance913 $event")
        }

        /** Writes the NewUserNextPage event to the log. */
        @JvmStatic
        fun trackNewUserNextPage(context: Context, event: String) {
            logEvent(context, "NewUserNextPage $event")
        }

        /** Writes that an insight item was shown, with where it was shown. */
        @JvmStatic
        fun trackInsightShow(context: Context, id: Any, from: Any) {
            logEvent(context, "InsightShow $from $id")
        }
    }
}
