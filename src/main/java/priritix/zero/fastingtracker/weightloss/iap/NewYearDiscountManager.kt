/*
 * Provides a process-wide singleton that decides whether a time-limited discount promo is live and
 * drives countdown ticks for it. Two main-looper handlers re-post themselves: one every 1000 ms
 * calls onTick on mCurRunningListener, and one every 10 ms does the same for mWillRefreshListener.
 * isPromoAvailable and markShown start or stop the first loop, and isTimedPromoAvailable starts or
 * stops the second. The promo lasts INTERVAL from the time markShown stores under TAG_N_W; the
 * timed window lasts SHOW_DELAY_MS from the time stored under TAG_SHR_W. Stored times are read
 * from PreferenceStore2 once and then cached.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import app.premium.ui.CloudRecipeTab
import app.premium.ui.DateRange
import app.premium.ui.IapStateObserver
import app.repository.AppConstants
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.ui2.PreferenceStore2
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray

class NewYearDiscountManager {
    private val TAG: String = Strings.get("", "")
    private val wulouPiaopiao: String = Strings.get("", "")
    private val itsbeengs: String = Strings.get("", "")

    private val TAG_N_W: String = Strings.get("", "")
    private val TAG_V_W: String = Strings.get("", "")
    private val TAG_DT: String = Strings.get("", "")
    private val TAG_SHR_W: String = Strings.get("", "")

    /**
     * Both handlers use this what value, but they are separate Handler objects, so removing it
     * from one leaves the other loop running.
     */
    private val MSG_N_T = 1

    /**
     * 每秒通知一次的监听
     * 使用线程安全的Map
     */
    private val mCurRunningListener: MutableMap<Int, IapStateObserver> = ConcurrentHashMap()

    /**
     * 每10毫秒通知一次的监听
     * 使用线程安全的Map
     */
    private val mWillRefreshListener: MutableMap<Int, IapStateObserver> = ConcurrentHashMap()


    /**
     * Each tick removes any pending tick and posts the next one 1000 ms later before notifying, so
     * at most one tick is queued. The loop runs until removeMessages is called, and listeners are
     * called on the main thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_N_T) {
                removeMessages(MSG_N_T)
                sendEmptyMessageDelayed(MSG_N_T, 1000)
                // 通知所有状态更新了
                for (listener in mCurRunningListener.values) {
                    listener.onTick()
                }
            }
        }
    }

    /**
     * Runs the same loop with a 10 ms period; isTimedPromoAvailable starts and stops it.
     */
    private val mTimeHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_N_T) {
                removeMessages(MSG_N_T)
                sendEmptyMessageDelayed(MSG_N_T, 10)
                // 通知所有状态更新了
                for (listener in mWillRefreshListener.values) {
                    listener.onTick()
                }
            }
        }
    }

    companion object {
        private val TAG_ONE: String = Strings.get("", "")
        private val TAG_SHOWING: String = Strings.get("", "")
        private val TAG_LAST: String = Strings.get("", "")


        /**
         * Volatile, so the unlocked null check in getInstance sees an instance fully published by
         * another thread.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sSelf: NewYearDiscountManager? = null

        /**
         * (30 × 60 × 1000) × 2 = 3,600,000 ms, which is one hour.
         */
        private const val INTERVAL = (30 * 60 * 1000L) * 2
        const val SHOW_DELAY_MS = 3L * 60 * 1000


        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4
        const val MODE_FIVE = 5
        const val MODE_SIX = 6
        const val MODE_SEVEN = 7
        const val MODE_EIGHT = 8

        /**
         * The second check inside synchronized stops two racing callers from each creating an
         * instance.
         */
        fun getInstance(): NewYearDiscountManager {
            if (sSelf == null) {
                synchronized(this) {
                    if (sSelf == null) {
                        sSelf = NewYearDiscountManager()
                    }
                }
            }
            return sSelf!!
        }

        /**
         * [开始日期yyyyMMdd, 结束日期yyyyMMdd]
         */
        fun parseDateRange(content: String): DateRange {
            // Each element is a yyyyMMdd number split by arithmetic: % 100 gives the day, / 100 %
            // 100 gives the month, lowered by one because Calendar months start at 0, and / 10000
            // gives the year. JSONArray throws if content is not an array with two numeric
            // elements.
            val array = JSONArray(content)
            val sDay = (array.getLong(0) % 100).toInt()
            val sMonth = ((array.getLong(0) / 100) % 100).toInt() - 1
            val sYear = ((array.getLong(0) / 10000) % 10000).toInt()
            val sCal = Calendar.getInstance()
            sCal.set(sYear, sMonth, sDay, 0, 0, 0)
            val sStart = sCal.timeInMillis

            val eDay = (array.getLong(1) % 100).toInt()
            val eMonth = ((array.getLong(1) / 100) % 100).toInt() - 1
            val eYear = ((array.getLong(1) / 10000) % 10000).toInt()
            val eCal = Calendar.getInstance()
            // Setting the end to 23:59:59 makes the range include the whole last day, in the
            // default time zone.
            eCal.set(eYear, eMonth, eDay, 23, 59, 59)
            val eStart = eCal.timeInMillis
            return DateRange(sStart, eStart)
        }

        fun startDialog(
            activity: Activity, isLock: Boolean, isGiveGold: Boolean,
            origin: CloudRecipeTab, otherInfo: String,
            fromTypeString: String, fastingOrChallengId: String
        ) {
            NewYearDiscountDialogActivity.start(
                activity, isLock, isGiveGold,
                origin, otherInfo, fromTypeString, fastingOrChallengId
            )
        }
    }


    /**
     * Each of these fields is null until it is read from preferences, and a stored -1 means no
     * time was saved.
     */
    private var mIsShowingTime: Long? = null
    private var mIntervalCount: Long? = null
    private var mIntervalShowed: Boolean? = null
    private var mIgnoreFirstTime: Long? = null


    /**
     * Reads TAG_SHR_W once and keeps it for the instance's lifetime, so a later change to the
     * stored value is not seen here.
     */
    fun getIgnoreFirstTime(context: Context): Long {
        if (mIgnoreFirstTime == null) {
            mIgnoreFirstTime = PreferenceStore2.PreferencesFactory.getInstance(context)
                .getLong(TAG_SHR_W, -1L)
        }
        return mIgnoreFirstTime!!
    }

    /**
     * Calls onTick immediately so the listener shows the current state before the next tick, then
     * replaces any listener under the same key. It does not start the loop.
     */
    fun registerListener(key: Int, listener: IapStateObserver) {
        listener.onTick()
        mCurRunningListener[key] = listener
    }

    fun removeListener(key: Int) {
        try {
            mCurRunningListener.remove(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only while 0 ≤ now − last markShown time ≤ INTERVAL and the device check is
     * false, and it starts the 1-second loop if the loop is idle. For example, a check 30 minutes
     * after showing gives 1,800,000 ≤ 3,600,000, so it returns true. With nothing stored, -1 makes
     * the interval now + 1, so it returns false.
     */
    fun isPromoAvailable(context: Context): Boolean {
        if (UserProfileStore.getInstance(context).isSupportedOnDevice(context)) {
            handler.removeMessages(MSG_N_T)
            return false
        }
        val now = System.currentTimeMillis()
        val interval = now - getLastShowedTime(context)
        val delay = INTERVAL
        if (interval <= delay && interval >= 0) {
            if (!UserProfileStore.getInstance(context).isSupportedOnDevice(context)) {
                if (!handler.hasMessages(MSG_N_T)) {
                    handler.sendEmptyMessage(MSG_N_T)
                }
                return true
            }
        }
        // The loop keeps running until more than 1000 ms past the hour, so listeners can still get
        // ticks just after expiry. A negative interval from a clock set back stops the loop at
        // once.
        if (interval > delay) {
            // 过期超过1秒后才停止刷新
            if (interval - delay > 1000L) {
                handler.removeMessages(MSG_N_T)
            }
        } else {
            handler.removeMessages(MSG_N_T)
        }
        return false
    }

    /** [isPromoAvailable], under the name the Me tab's premium card calls. */
    fun canShowPromo(context: Context): Boolean = isPromoAvailable(context)

    /**
     * markShown overwrites this cache, so reads within the process stay current.
     */
    fun getLastShowedTime(context: Context): Long {
        if (mIsShowingTime == null) {
            mIsShowingTime = PreferenceStore2.PreferencesFactory.getInstance(context)
                .getLong(TAG_N_W, -1L)
        }
        return mIsShowingTime!!
    }

    /**
     * 保存上次显时时间
     */
    fun markShown(context: Context) {
        // mIsShowingTime is set before it is saved; putLong takes the value first and the key
        // second.
        mIntervalShowed = false
        mIsShowingTime = System.currentTimeMillis()
        PreferenceStore2.PreferencesFactory.getInstance(context).putLong(mIsShowingTime!!, TAG_N_W)
        PreferenceStore2.PreferencesFactory.getInstance(context).putBoolean(TAG_DT, mIntervalShowed!!)
        // Re-enables the three banner flags; shouldShowFirstPromo reads the fasting flag and
        // shouldShowSecondPromo reads the feeding flag.
        AppPreferences2.getInstance(context).setShowFastingDisBanner(context, true)
        AppPreferences2.getInstance(context).setShowDailyDisBanner(context, true)
        AppPreferences2.getInstance(context).setShowFeedingDisBanner(context, true)

        // Restarting the loop gives listeners an immediate tick and then one every second.
        handler.removeMessages(MSG_N_T)
        handler.sendEmptyMessage(MSG_N_T)
    }

    /**
     * Returns true while 0 ≤ now − the TAG_SHR_W time ≤ 180,000 ms and the device check is false,
     * and it starts the 10 ms loop if the loop is idle. With nothing stored, -1 makes the interval
     * now + 1, so it returns false.
     */
    fun isTimedPromoAvailable(context: Context): Boolean {
        val now = System.currentTimeMillis()
        val interval = now - getIgnoreFirstTime(context)
        val delay = SHOW_DELAY_MS
        if (interval > delay || interval < 0) {
            mTimeHandler.removeMessages(MSG_N_T)
            return false
        }
        if (UserProfileStore.getInstance(context).isSupportedOnDevice(context)) {
            mTimeHandler.removeMessages(MSG_N_T)
            return false
        }

        if (!mTimeHandler.hasMessages(MSG_N_T)) {
            mTimeHandler.sendEmptyMessage(MSG_N_T)
        }
        return true
    }

    /**
     * For premium users the method returns before isPromoAvailable runs, so the loop is left
     * untouched. Otherwise isPromoAvailable runs first and may start the loop even when the banner
     * flag or isSuppressed makes the result false.
     */
    fun shouldShowFirstPromo(context: FragmentActivity): Boolean {
        if (AppConstants.AppSettings.isPremium(context)) return false
        return isPromoAvailable(context) &&
            AppPreferences2.getInstance(context).isShowFastingDisBanner &&
            !isSuppressed
    }

    fun shouldShowSecondPromo(context: FragmentActivity): Boolean {
        if (AppConstants.AppSettings.isPremium(context)) return false
        return isPromoAvailable(context) &&
            AppPreferences2.getInstance(context).isShowFeedingDisBanner &&
            !isSuppressed
    }

    /**
     * Held only in memory and never saved; while it is true, both should…Promo checks return
     * false.
     */
    var isSuppressed: Boolean = false
}
