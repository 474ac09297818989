/*
 * Tracks whether the app is in the foreground by counting started activities in the application's
 * activityCount. The first start after a background period logs open events, stops the
 * food-recognition service, posts the fasting phase and cancels pending delayed work. The last
 * stop logs session and reading durations, restarts that service if it is running, and queues a
 * delayed message whose handler refreshes SingletonState and asks AppOpenManager for an app-open
 * request. Pauses of listed return-ad activities set a static return flag, and destroying the main
 * or result screen pushes the current fasting state to every home-screen widget.
 */
package priritix.zero.fastingtracker.weightloss.base

import app.ads2.SingletonState
import app.analytics.Logger as AnalyticsDebugLog
import app.analytics.AnalyticsLogger
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.AnalyticsLogger as EventReporter
import app.analytics.RetentionTracker
import app.analytics.ScreenTracker
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import priritix.zero.fastingtracker.weightloss.widgets.FastingVelmeVioWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingWaterProgressWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingWeightProgressWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.Original4x2WidgetProvider
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.insight.ui.detail.ArticleDetailActivity
import events.PhaseEvent as FastingPhaseEvent
import app.type.FastingPhase
import types.FastingState
import reminder.ReminderScheduler
import ads.OpenAdManager as AppOpenManager
import app.repository.AppPreferences2 as AppPreferences
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.text.Strings

/**
 * Must be registered on the application as activity lifecycle callbacks, and it shares counters
 * and flags with BaseApplication, so their values depend on the order of these callbacks.
 */
class AppLifecycleObserver(
    @JvmField var application: BaseApplication
) : Application.ActivityLifecycleCallbacks {

    /**
     * Runs on the main looper, so the delayed background work runs on the UI thread after the app
     * has stayed backgrounded for the whole delay.
     */
    inner class DelayedStopHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what 1 carrying the stopped Activity is handled. onActivityStarted removes that
            // same code, so a quick return cancels this work.
            if (msg.what == 1 && msg.obj is Activity) {
                (msg.obj as Activity).let {
                    SingletonState.accessor.instance.refresh()
                    AppOpenManager.getInstance(it).tryRequestAppOpen(it, false)
                }
            }
        }
    }

    /**
     * Shared between onActivityStopped, which queues message 1, and onActivityStarted, which
     * checks for it and removes it.
     */
    @JvmField
    var stopHandler = DelayedStopHandler(Looper.getMainLooper())

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Keeps the class name of the foreground activity; onActivityDestroyed clears it when the main
     * or result screen goes away.
     */
    override fun onActivityResumed(activity: Activity) {
        BaseApplication.currentActivity = activity.javaClass.name
    }

    /**
     * The main-screen flag read here was set by the previous pause. For example, if MainActivity
     * pauses and a listed ad activity then pauses, the condition holds for the ad activity.
     */
    override fun onActivityPaused(activity: Activity) {
        if (
            application.isMainScreenOpened &&
            BaseApplication.returnAdActivities.any {
                it == activity.javaClass.name
            }
        ) {
            // A billing proxy activity sets the flag directly; any other listed activity must
            // first pass the tag checks below.
            if (activity.javaClass.name != ProxyBillingActivity::class.java.name) {
                // Only NewYearDiscountDialogActivity gets a tag, from its product type; every
                // other activity gets an empty tag.
                when {
                    activity is NewYearDiscountDialogActivity -> {
                        ScreenTracker.EventNames.typeName(activity.productType())
                    }
                    else -> {
                        ""
                    }
                }.let {
                    // The flag is set only when the tag passes all three comparisons against
                    // decoded strings.
                    if (it != Strings.decode("", "") && !it.contains(
                            Strings.decode("", "")
                        )
                        && it != Strings.decode("", "")
                    ) {
                        BaseApplication.isReturnFromAdsPause = true
                    }
                }
            } else {
                BaseApplication.isReturnFromAdsPause = true
            }
        }

        // Updated on every pause, after the check above, so the next pause sees whether this
        // activity was MainActivity.
        application.isMainScreenOpened = (activity.javaClass.name == MainActivity::class.java.name)
    }

    override fun onActivityStarted(activity: Activity) {
        // A count of zero means no activity was visible, so this start brings the app to the
        // foreground. Moving between activities starts the next one before the previous stops, so
        // the count never reaches zero then.
        if (application.activityCount == 0) {
            BaseApplication.isOpeningOtherApp = false
            application.appStartTime = System.currentTimeMillis()
            ArticleDetailActivity.totalReadTime = 0
            ArticleDetailActivity.readIndexMap?.clear()

            // The service is stopped while the app is visible; onActivityStopped starts it again
            // on leaving if it is still marked running.
            FoodRecognizeService.ServiceHelper.stop(activity, false)

            val applicationContext = CoreEventAnalyticsHelper.getInstance(activity).applicationContext
            AnalyticsLogger.logEvent(applicationContext, "open_app")
            AppPreferences.getInstance(applicationContext)
            if (AppPreferences.getInstance(applicationContext).isVip(applicationContext)) {
                AnalyticsLogger.logEvent(applicationContext, "open_iap")
            }
            // The feature-retention event is sent only for installs whose first recorded version
            // code is at least 154.
            if (AppPreferences.getInstance(applicationContext).firstOpenAppVersionCode >= 154L) {
                val features = RetentionTracker.featureSummary()
                EventReporter.init(applicationContext)
                val bundle = Bundle()
                bundle.putString("open_app", features)
                EventReporter.logEventBundle(applicationContext, bundle, "features_retention")
                AnalyticsDebugLog.log("features_retention", "open_app_$features")
            }

            if (FastingManager.getInstance(activity).hasActivePlan()) {
                EventDispatcher.getDefault().post(FastingPhaseEvent(FastingPhase.FASTING))
            }

            // No pending message means the app stayed away longer than 400 ms, or this is the
            // first start. A quicker return skips the notification cancel and the refresh, and the
            // removal below also drops the queued refresh and app-open request.
            if (!stopHandler.hasMessages(1)) {
                try {
                    ReminderScheduler.cancelNotification(3300, activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                SingletonState.accessor.instance.refresh()
            }
            stopHandler.removeMessages(1)
        }
        // Counted after the foreground check so that the check sees the value from before this
        // start.
        application.activityCount++
    }


    override fun onActivityStopped(activity: Activity) {
        // When the count drops to zero, no activity remains visible and the app counts as
        // backgrounded.
        application.activityCount--
        if (application.activityCount == 0) {
            BaseApplication.isOpeningOtherApp = true

            // Drops the helper singleton so that the next foreground start builds a new one.
            CoreEventAnalyticsHelper.instance = null

            // Whole seconds in the foreground. For example, a start at 10,000 ms and a stop at
            // 72,500 ms give 62; a visit shorter than one second gives 0 and is not logged.
            val timeStayed: Long =
                (System.currentTimeMillis() - application.appStartTime) / 1000
            if (timeStayed > 0) {
                EventReporter.init(application)
                EventReporter.logEvent(
                    application,
                    "App_duration",
                    java.lang.Long.toString(timeStayed), true
                )
            }

            if (ArticleDetailActivity.totalReadTime > 0) {
                EventReporter.init(application)
                EventReporter.logEvent(
                    application,
                    "insight_duration",
                    java.lang.Long.toString(ArticleDetailActivity.totalReadTime), true
                )
            }
            // The number of distinct entries in the read map is logged as the count of articles
            // read in this session.
            if (ArticleDetailActivity.readIndexMap != null && ArticleDetailActivity.readIndexMap!!.size > 0) {
                EventReporter.init(application)
                EventReporter.logEvent(
                    application,
                    "insight_number",
                    ArticleDetailActivity.readIndexMap!!.size.toString(), true
                )
            }

            FoodRecognizeService.ServiceHelper.log(Strings.decode("", ""))

            // The service is restarted from the stopping activity only if its running flag is
            // still set; a failure to start is caught and logged, so it never stops the lifecycle
            // callback.
            if (FoodRecognizeService.running) {

                FoodRecognizeService.ServiceHelper.log(Strings.decode("", ""))

                try {
                    FoodRecognizeService.ServiceHelper.log(Strings.decode("", ""))

                    val foreIntent = Intent(activity, FoodRecognizeService::class.java)
                    activity.startService(foreIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FoodRecognizeService.ServiceHelper.log(Strings.decode("", "") + e.message)
                }
            }
            // Dropped again in onActivityStarted if the app returns within the delay
            val msg = Message()
            // Code 1 is the code that DelayedStopHandler handles and that onActivityStarted checks
            // for and removes.
            msg.what = 1
            msg.obj = activity
            // The delay of 400 ms is the grace period; a start within it cancels the refresh and
            // the app-open request.
            stopHandler.sendMessageDelayed(msg, 400)
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the main screen and the result screen trigger the widget refresh; other activities
        // leave the widgets as they are.
        if (activity.javaClass.name == ResultActivity::class.java.name ||
            activity.javaClass.name == MainActivity::class.java.name
        ) {
            BaseApplication.currentActivity = null
            // The state is read once and the same value goes to each widget provider, so all
            // widgets show one consistent snapshot.
            val fastingState: FastingState = FastingManager.getInstance(application.applicationContext).state
            FastingProgressSmallWidgetProvider.update(application.applicationContext, fastingState)
            FastingWaterProgressWidgetProvider.update(application.applicationContext, fastingState)
            FastingProgressMediumWidgetProvider.updateWidget(application.applicationContext, fastingState)

            FastingWeightProgressWidgetProvider.update(application.applicationContext, fastingState)
            FastingVelmeVioWidgetProvider.update(application.applicationContext, fastingState)
            FastingMealWaterWidgetProvider.update(application.applicationContext, fastingState)
            FastingMealWaterWeightWidgetProvider.update(application.applicationContext, fastingState)
            Original4x2WidgetProvider.update(application.applicationContext, fastingState)

        }
    }

}
