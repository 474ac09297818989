/*
 * Lets the user switch meal reminders on or off and shows the breakfast, lunch and dinner reminder
 * times. The switch state is recomputed from three checks: notification permission,
 * exact-scheduling permission and a stored first-run flag. It is refreshed on create, on resume
 * and on window focus. Meal times come from saved hour and minute preferences once
 * `saveTimeSettings` has stored them, and otherwise from the user profile's meal durations. Two
 * flags, `permissionRequested` and `resumeCheckPending`, carry pending work across a trip to
 * system settings, so they are restored in `onCreate` and written in `onSaveInstanceState`.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.os.Bundle
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.galnevel.FoodReminderScheduler
import app.galnevel.ReminderMealTypeCoroutine
import app.analytics.EventLogger2
import app.fasting.widget.MultiActionClickListener
import app.repository.AppPreferences
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.ui.callbacks.ActivityClickListener2
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ClickListenerFive
import app.ui.listeners.ClickListenerFour
import app.ui.listeners.NavigationClickListener2
import app.ui2.ActivityUtils2
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.EmojiUtils
import app.ui2.InsightConfig
import base.BaseActivity as ActivityHost
import events.Analytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import reminder.ReminderScheduler
import app.text.Strings
import app.ui.lookup.ValueSupplier
import app.ui.lookup.ViewValueSupplier

class FoodReminderSettingActivity : ActivityHost() {

    lateinit var containerView: View
    lateinit var reminderSwitch: SwitchCompat
    lateinit var reminderDetailsView: View
    lateinit var breakfastTimeView: TextView
    lateinit var lunchTimeView: TextView
    lateinit var dinnerTimeView: TextView
    lateinit var fastingSwitch: SwitchCompat
    lateinit var reminderHintView: View

    /**
     * Working copies of the three meal times, filled by `updateTimeLabels` and written back to
     * preferences only by `saveTimeSettings`.
     */
    var breakfastHour = 0
    var breakfastMinute = 0
    var lunchHour = 0
    var lunchMinute = 0
    var dinnerHour = 0
    var dinnerMinute = 0

    /**
     * Set in `initTopBar` when notifications were blocked, so that `onResume` can report once they
     * become allowed; no shown code clears it.
     */
    var permissionRequested = false
    /**
     * While set, each `onResume` either reschedules all reminders and clears the flag, or resets
     * the first-run flag if any of the three checks fails.
     */
    var resumeCheckPending = false
    val needsPermission = lazy(ValueSupplier(this, 20)) as Lazy<Boolean>

    val descriptionView = lazy(ViewValueSupplier(this, 26)) as Lazy<TextView>

    override fun getLayoutResId(): Int {
        return 2131427402
    }

    override fun initTopBar() {
        val prefs = AppPreferences.instance
        prefs.setupWindowShown = true
        setupTopView(2131232622)

        // The event is logged and the flag set only when `needsPermission` is true and
        // notifications cannot currently be posted.
        if (needsPermission.value && !ReminderScheduler.canPostNotifications(this)) {
            EventLogger2.reportDeduplicated(
                this,
                Strings.decode("", "")
            )
            permissionRequested = true
        }
    }

    override fun initView() {
        findViewById<TextView>(2131233050)
        containerView = findViewById(2131232628)
        reminderSwitch = findViewById(2131233410)
        reminderDetailsView = findViewById(2131232598)
        breakfastTimeView = findViewById(2131234274)
        lunchTimeView = findViewById(2131234629)
        dinnerTimeView = findViewById(2131234417)
        fastingSwitch = findViewById(2131233396)
        reminderHintView = findViewById(2131232540)

        val backButton = findViewById<View>(2131232015)
        backButton.setOnClickListener(ClickListenerFour(this, 3))

        val addItemButton = findViewById<View>(2131233312)
        addItemButton.setOnClickListener(ClickListenerFive(this, 4))

        findViewById<View>(2131233316).setOnClickListener(
            ActivityClickListener2(
                this,
                9
            )
        )
        findViewById<View>(2131233313).setOnClickListener(
            ActionClickListener2(
                this,
                6
            )
        )

        ActivityUtils2.setupActivity(this)

        val description = getString(2131822291)
        // Prepends the code point 128276 to the description string before the span is computed.
        val emojiDescription = EmojiUtils.prependEmoji(
            128276,
            description
        )

        // Everything after the first space is drawn dimmed
        val spaceIndex = emojiDescription.indexOf(' ')
        // Example: for "X abc" the space is at 1, so dimming starts at 2; with no space `indexOf`
        // gives -1 and the whole text is dimmed from 0.
        val startIndex = spaceIndex.takeIf { it >= 0 }?.plus(1) ?: 0

        val spannable = SpannableString(emojiDescription)
        // Skips the span when the only space is the last character, because the start would then
        // equal the length.
        if (startIndex < emojiDescription.length) {
            spannable.setSpan(
                HalfAlphaSpan(),
                startIndex,
                emojiDescription.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        descriptionView.value.text = spannable
        fastingSwitch.setOnClickListener(NavigationClickListener2(this, 8))
        reminderSwitch.setOnClickListener(MultiActionClickListener(this, 7))

        // The switch state is set before the IO coroutine starts; the time labels and fasting
        // switch are filled right after the launch, without waiting for it.
        updateReminderState()

        lifecycleScope.launch(
            Dispatchers.IO,
            block = ReminderMealTypeCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        updateTimeLabels()
        updateFastingSwitch()
    }

    fun updateReminderState() {
        val canPost = ReminderScheduler.canPostNotifications(this)
        val firstRunDone = AppPreferences.instance.isFirstRunDone
        val canSchedule = ReminderScheduler.canScheduleExact(this)
        // All three checks must pass; for example, notifications allowed but exact scheduling
        // denied leaves the switch unchecked and the details hidden.
        val toggleResult = canPost && firstRunDone && canSchedule
        reminderSwitch.isChecked = toggleResult
        // 0 and 8 are `View.VISIBLE` and `View.GONE`.
        reminderDetailsView.visibility = if (toggleResult) 0 else 8

        val params = reminderHintView.layoutParams as LinearLayout.LayoutParams
        // The hint's top margin switches between two dimensions so its spacing follows whether the
        // details block is shown.
        params.topMargin = resources.getDimension(
            if (toggleResult) 2131100176 else 2131100284
        ).toInt()
        reminderHintView.layoutParams = params
    }

    fun updateFastingSwitch() {
        // Without notification permission the switch shows off, whatever the profile stores.
        if (ReminderScheduler.canPostNotifications(this)) {
            AppPreferences2.instanceProvider.getInstance(
                this
            ).refresh(this, 0)
            fastingSwitch.isChecked = UserProfileStore.storeProvider.getInstance(this).isFastingAlertEnabled
        } else {
            fastingSwitch.isChecked = false
        }
    }

    fun updateTimeLabels() {
        val app = AppPreferences.instance
        // `isSoundEnabled` becomes true only through `saveTimeSettings`, so the saved hour and
        // minute pairs win over the profile durations from then on.
        if (app.isSoundEnabled) {
            breakfastHour = app.getTimeoutSeconds()
            breakfastMinute = app.getRetryCount()
            lunchHour = app.getMaxItems()
            lunchMinute = app.getCacheSize()
            dinnerHour = app.getVolume()
            dinnerMinute = app.getBrightness()
        } else {
            // Each duration is turned into a calendar and split into hour and minute fields.
            val durations = UserProfileStore.storeProvider.getInstance(this).getMealDurations()
            val breakfastCal = DateHelpers.DateHelper.getCalendar(
                durations.breakfastMillis,
                true
            )
            val lunchCal = DateHelpers.DateHelper.getCalendar(
                durations.lunchMillis,
                true
            )
            val dinnerCal = DateHelpers.DateHelper.getCalendar(
                durations.dinnerMillis,
                true
            )
            breakfastHour = breakfastCal.get(11)
            breakfastMinute = breakfastCal.get(12)
            lunchHour = lunchCal.get(11)
            lunchMinute = lunchCal.get(12)
            dinnerHour = dinnerCal.get(11)
            dinnerMinute = dinnerCal.get(12)
        }

        // Each hour and minute pair is turned back into a millisecond offset and formatted for
        // display.
        breakfastTimeView.text = DateFormats.DateFormatter.formatHourMinute(
            DateHelpers.DateHelper.toMillisOffset(
                breakfastHour,
                breakfastMinute, 1
            ),
            this,
            true
        )
        lunchTimeView.text = DateFormats.DateFormatter.formatHourMinute(
            DateHelpers.DateHelper.toMillisOffset(
                lunchHour,
                lunchMinute, 1
            ),
            this, true
        )
        dinnerTimeView.text = DateFormats.DateFormatter.formatHourMinute(
            DateHelpers.DateHelper.toMillisOffset(
                dinnerHour,
                dinnerMinute, 1
            ),
            this, true
        )
    }

    override fun onBackPressed() {
        // Posts an `Analytics` event on the default bus before closing the screen.
        EventBus.getDefault().post(Analytics())
        finish()
        super.onBackPressed()
    }

    class HalfAlphaSpan : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            // Alpha 127 out of 255 draws the spanned text at about half opacity.
            tp.alpha = 127
        }
    }

    suspend fun syncSettings(activity: FoodReminderSettingActivity) {
        // Reschedules every reminder for the given activity; this is the same call `onResume`
        // makes on the IO dispatcher.
        FoodReminderScheduler.instance.rescheduleAllReminders(
            activity
        )
    }

    override fun onResume() {
        super.onResume()
        updateFastingSwitch()
        // Runs before the pending check below, so a first-run reset made there shows only at the
        // next refresh.
        updateReminderState()

        // Reports each time the screen resumes while the flag is set and notifications can be
        // posted.
        if (permissionRequested) {
            if (ReminderScheduler.canPostNotifications(this)) {
                EventLogger2.reportDeduplicated(
                    this,
                    Strings.decode("", "")
                )
            }
        }

        if (resumeCheckPending) {
            if (ReminderScheduler.canPostNotifications(this) &&
                ReminderScheduler.canScheduleExact(this) &&
                AppPreferences.instance.isFirstRunDone
            ) {
                // The flag is cleared before the coroutine starts, so a later resume will not
                // reschedule again.
                resumeCheckPending = false
                lifecycleScope.launch(Dispatchers.IO) {
                    FoodReminderScheduler.instance.rescheduleAllReminders(this@FoodReminderSettingActivity)
                }
            } else {
                // Clearing the first-run flag keeps the reminder switch unchecked in later
                // `updateReminderState` calls until it is set again.
                AppPreferences.instance.putFirstRunDone(false)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes refresh both switches only when `InsightConfig.isEnabled()` returns true.
        if (hasFocus && InsightConfig.isEnabled()) {
            updateFastingSwitch()
            updateReminderState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are restored before `super.onCreate`, so they are already in place when the
        // base class's creation code runs.
        if (savedInstanceState != null) {
            permissionRequested = savedInstanceState.getBoolean(
                Strings.decode("", ""),
                false
            )
            resumeCheckPending = savedInstanceState.getBoolean(savedStateKey, false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only `resumeCheckPending` is written here, under `savedStateKey`.
        outState.putBoolean(savedStateKey, resumeCheckPending)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // `permissionRequested` is written only in this persistable overload, under a separate
        // key.
        outState.putBoolean(
            Strings.decode("", ""),
            permissionRequested
        )
    }

    companion object {
        @JvmField
        val savedStateKey =
            Strings.decode("", "")

        @JvmStatic
        fun saveTimeSettings(activity: FoodReminderSettingActivity) {
            AppPreferences.instance.putSoundEnabled(true)
            AppPreferences.instance.putTimeoutSeconds(activity.breakfastHour)
            AppPreferences.instance.putRetryCount(activity.breakfastMinute)
            AppPreferences.instance.putMaxItems(activity.lunchHour)
            AppPreferences.instance.putCacheSize(activity.lunchMinute)
            AppPreferences.instance.putVolume(activity.dinnerHour)
            AppPreferences.instance.putBrightness(activity.dinnerMinute)
        }
    }
}
