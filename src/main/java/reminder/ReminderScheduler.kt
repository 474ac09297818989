/*
 * Holds shared reminder state in one singleton and decides whether reminders may run. It checks
 * two things: whether exact alarms may be scheduled, which is always true below Android 12 (S),
 * and an optional rule from config, which passes when there is no config or no rule.
 * ensureExactAlarmPermission returns true only when both pass. Otherwise it requests whichever one
 * is missing. Each notification posted through showNotification keeps its builder in
 * notificationBuilders under the same id until cancelNotification removes it.
 */
package reminder

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.ui2.AppLaunchState
import config.FoodListViewModel
import notification.AppNotificationBuilder
import notification.NotificationPermission
import screen.ScreenActivityBase
import lanredor.dao.LanreDorPrefs
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

object ReminderScheduler {

    /**
     * When this is 1, getMessageId returns one fixed id instead of picking at random.
     */
    var mode: Int = 0
    /**
     * While this is null, every rule check counts as allowed and getMessageId uses the default
     * pool.
     */
    var config: FoodListViewModel? = null
    var receiverClass: Class<out ScreenActivityBase>? = null
    var started = false

    /**
     * A ConcurrentHashMap, so posting and cancelling from different threads leaves the map
     * consistent.
     */
    val notificationBuilders = ConcurrentHashMap<Int, AppNotificationBuilder>()

    // Default pool of message resource ids
    val messageIds = arrayListOf(
        2131821165, 2131821171, 2131821172, 2131821173, 2131821174, 2131821175,
        2131821176, 2131821177, 2131821178, 2131821166, 2131821167, 2131821168,
        2131821169, 2131821170
    )

    /**
     * Adds one calendar day in the default time zone, so across a daylight-saving change the gap
     * can be 23 or 25 hours instead of 86,400,000 ms.
     */
    fun nextDay(last: Long): Long =
        Calendar.getInstance().apply { timeInMillis = last; add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis

    /** Whether the app may post notifications (switched on for it, and on Android 13+ granted). */
    fun canPostNotifications(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun canScheduleExact(context: Context): Boolean {
        val allowed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true else (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        return allowed && (config?.getRule()?.isAllowed(context) ?: true)
    }

    /**
     * A false result means a request was started or could not be made, and the check has to be
     * repeated later.
     */
    fun ensureExactAlarmPermission(context: Context): Boolean {
        val allowed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true else (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        if (allowed) {
            val isAllowed = config?.getRule()?.isAllowed(context) ?: true
            if (isAllowed) return true
            // Only reached when a rule exists and denies, because a null config or rule makes
            // isAllowed true.
            config?.getRule()?.let { AppLaunchState.requestPermission(context) }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun requestExactAlarmPermission(context: Context) {
        val isAllowed = config?.getRule()?.isAllowed(context) ?: true
        if (!isAllowed) {
            config?.getRule()?.let { AppLaunchState.requestPermission(context) }
        }
    }

    fun isAllowedByConfig(context: Context): Boolean =
        config?.getRule()?.isAllowed(context) ?: true

    fun canRemind(context: Context): Boolean {
        // Any stored reminder mode other than 2 returns false before the alarm checks run.
        if (LanreDorPrefs.reminderMode.c(LanreDorPrefs.INSTANCE, LanreDorPrefs.properties[8]) != 2) return false
        return canScheduleExact(context)
    }

    fun getMessageId(): Int {
        if (mode == 1) return 2131823162

        val pool = config?.getMessageIds()?.value ?: messageIds
        // An empty pool makes random throw NoSuchElementException.
        return pool.random(Random.Default)
    }

    fun formatTime(timestamp: Long): String =
        Calendar.getInstance().apply { timeInMillis = timestamp }.time.toString()

    fun cancelNotification(notificationId: Int, context: Context) {
        // A null tag matches notifications that were posted without a tag.
        NotificationPermission(context).manager.cancel(null, notificationId)
        notificationBuilders.remove(notificationId)
    }

    fun showNotification(context: Context, uid: Int, notificationBuilder: AppNotificationBuilder) =
        NotificationPermission(context).notify(uid, notificationBuilder.build()).also { notificationBuilders[uid] = notificationBuilder }
}
