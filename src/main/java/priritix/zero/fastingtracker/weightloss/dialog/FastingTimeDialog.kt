/*
 * Shows a bottom-sheet dialog in which the user picks a day and a clock time, and converts between
 * that choice and epoch milliseconds. The companion factory builds the dialog, chooses the
 * animated or static layout, logs analytics events, and wires click, inset and bottom-sheet
 * behaviour before posting a deferred action on the day picker. getDayLabels fills dayStartMillis
 * with the start of each listed day, and setSelectedTime searches that list, so the list must be
 * filled before a time is set. getSelectedTime and setSelectedTime map a timestamp to the day,
 * hour, minute and AM/PM pickers, using either a 24-hour hour picker or a 12-hour one according to
 * use24Hour.
 */
package priritix.zero.fastingtracker.weightloss.dialog

import app.ui.lookup.ActionDispatcher2
import app.ui.lookup.ExtraViewLookup
import app.ui.lookup.IndexedFunction0
import app.ui.lookup.LazyLookupPrimary
import app.ui.lookup.LazyLookupProvider
import app.ui.lookup.LazyViewLookup2
import app.ui.lookup.LazyViewLookup3
import app.ui.lookup.LazyViewSupplier3
import app.ui.lookup.ViewFinder4
import app.ui.lookup.ViewLookup9
import app.ui.lookup.ViewLookupTask
import app.ui.lookup.ViewLookupTaskOne
import app.ui.lookup.ViewLookupTaskTwo
import app.ui.lookup.ViewProvider3
import app.ui.lookup.ViewSupplier7
import app.ui.lookup.ViewSupplier8
import app.ui.lookup.ViewSupplierExtra

import app.ui.callbacks.ActivityViewSupplier
import app.ui.callbacks.DeferredUiSupplier
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.LazyResolver
import app.ui.callbacks.ScreenViewSupplier

import app.binding.LazyViewProvider

import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ViewLookup

import app.fasting.handlers.MultiActionClickListener

import app.listeners.ViewActionRunnable2

import app.fasting.ui.DialogClickListener

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

import app.ui2.DateFormats.DateFormatter
import app.ui2.DateHelpers.DateHelper as DayUtils
import locale.LocaleUtils
import app.ui2.PreferenceStore2 as PrefsStore

import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import analytics.EventTracker
import app.analytics.GuideEvents
import analytics.PageTracker

import app.base.BaseDialog

import app.time.CalendarFactory

import app.delegate.getValue
import app.delegate.mutableLazy

import app.repository.CalendarUtils as CalendarFields
import helpers.ContextFlagSupplier
import helpers.LayoutVariant
import helpers.UserSettings

import app.dialog.BottomSheetCancelCallback2
import app.dialog.PlanClickListener as StartClickListener

import codec.StringDecoder

import java.util.ArrayList
import java.util.Calendar

/**
 * Takes the cancel mode and two callbacks as public properties; the view properties below are
 * resolved lazily on first access.
 */
class FastingTimeDialog(
    context: Context,
    val nonCancelable: Boolean,
    val closeListener: () -> Unit,
    val nextListener: (FastingPlanType, Long) -> Unit
) : BaseDialog(context, 2131886381) {

    companion object {
        /**
         * Builds and configures the dialog in one pass; the content view is set before the
         * findViewById calls and view properties below read from it.
         */
        fun create(
            context: Context,
            nonCancelable: Boolean,
            closeListener: () -> Unit,
            nextListener: (FastingPlanType, Long) -> Unit
        ): FastingTimeDialog {
            return FastingTimeDialog(context, nonCancelable, closeListener, nextListener).apply {
                val dialogContext = this.context
                // A non-cancelable dialog cannot be closed by back or an outside touch, and
                // further down its bottom sheet also stops being draggable.
                if (nonCancelable) {
                    setCancelable(false)
                }
                // The same isAnimatedVariant check picks the layout here, the event name below and
                // the styling branch further down.
                setContentView(if (LayoutVariant.isAnimatedVariant(dialogContext)) 2131427811 else 2131427810)

                AnalyticsLogger2.logDialogShow(dialogContext, StringDecoder.decode("", ""))
                AnalyticsLogger2.logPageView(dialogContext, StringDecoder.decode("", ""))
                CoreEventAnalyticsHelper.getInstance(dialogContext).logNewUserEvent(StringDecoder.decode("", ""), "")
                // This event is logged only for users who have not purchased and have tracking
                // enabled, and AnalyticsLogger.init runs first on that path.
                if (!UserSettings.getInstance(dialogContext).isPurchased() &&
                    UserSettings.getInstance(dialogContext).isTrackingEnabled()
                ) {
                    val event = if (LayoutVariant.isAnimatedVariant(dialogContext)) StringDecoder.decode("", "")
                    else StringDecoder.decode("", "")
                    AnalyticsLogger.init(dialogContext)
                    AnalyticsLogger.logEvent(dialogContext, event, StringDecoder.decode("", ""), true)
                }
                PageTracker.track(dialogContext, StringDecoder.decode("", ""))
                EventTracker.track(dialogContext, StringDecoder.decode("", ""))
                if (nonCancelable) {
                    AnalyticsLogger2.logGuideStep(dialogContext, StringDecoder.decode("", ""))
                    AnalyticsLogger2.logOnboardingStep(dialogContext, StringDecoder.decode("", ""))
                    // The bottom sheet comes from the delegate and may be null, so it is checked
                    // before BottomSheetBehavior.from is called.
                    val bs = delegate.findViewById<View>(2131231348)
                    if (bs != null) {
                        BottomSheetBehavior.from(bs).isDraggable = false
                    }
                    AnalyticsLogger2.logNewUserStep(dialogContext, StringDecoder.decode("", ""))
                    AnalyticsLogger2.logFirstUseStep(dialogContext, StringDecoder.decode("", ""))
                    AnalyticsLogger2.logFunnelStep(dialogContext, StringDecoder.decode("", ""))
                    AnalyticsLogger2.logFlowStep(dialogContext, StringDecoder.decode("", ""))
                    GuideEvents.track(dialogContext, StringDecoder.decode("", ""))
                } else {
                    val bs = delegate.findViewById<View>(2131231348)
                    if (bs != null) {
                        // In the cancelable case the sheet keeps dragging and gets
                        // BottomSheetCancelCallback2 instead.
                        BottomSheetBehavior.from(bs).addBottomSheetCallback(BottomSheetCancelCallback2(this))
                    }
                }

                (titleView as TextView?)?.setOnClickListener(DispatchingClickListener(this, 7))
                // The animated case gets a looping animation, an underlined link and a fixed color
                // resource, while the static case shows an image and takes its colors from theme
                // attributes.
                val animated = LayoutVariant.isAnimatedVariant(dialogContext)
                val icon = tintIcon as ImageView?
                val play = actionButton as ShapeTextView?
                val link = linkView as TextView?
                val animation = animationView as LottieAnimationView?
                val img = staticImage as View?
                if (animated) {
                    // INVISIBLE rather than GONE keeps the static image's space in the layout
                    // while the animation is shown.
                    img?.visibility = View.INVISIBLE
                    animation?.apply {
                        // In right-to-left locales the view is mirrored horizontally with a scaleX
                        // of -1, and the static branch does the same for the image.
                        scaleX = if (LocaleUtils.isRtl(dialogContext)) -1f else 1f
                    }
                    animation?.apply {
                        visibility = View.VISIBLE
                        setAnimation(StringDecoder.decode("", ""))
                        // The animation repeats without end until dismiss cancels it.
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                    link?.apply {
                        text = this.context.getString(2131822735)
                        // Bit 8 of paintFlags is Paint's underline flag, so the link is underlined
                        // here and the bit is cleared in the static branch.
                        paintFlags = (paintFlags or 8)
                    }
                    play?.apply {
                        // Both shape colors and the icon tint use one color resource in this
                        // branch.
                        val color = dialogContext.resources.getColor(2131034248, dialogContext.theme)
                        setShapeColors(color, color)
                    }
                    icon?.let {
                        ImageViewCompat.setImageTintList(
                            it,
                            ColorStateList.valueOf(dialogContext.resources.getColor(2131034248, dialogContext.theme))
                        )
                    }
                } else {
                    img?.visibility = View.VISIBLE
                    img?.apply {
                        scaleX = if (LocaleUtils.isRtl(dialogContext)) -1f else 1f
                    }
                    animation?.visibility = View.GONE
                    link?.apply {
                        this.context.getString(2131822736)
                        paintFlags = paintFlags and 8.inv()
                    }
                    play?.apply {
                        // resolveAttribute with resolveRefs true leaves the resolved value in
                        // TypedValue.data, which is passed on as a color.
                        val outValueBG = TypedValue()
                        dialogContext.theme.resolveAttribute(2130903432, outValueBG, true)
                        val colorBG = outValueBG.data
                        val out = TypedValue()
                        dialogContext.theme.resolveAttribute(2130903430, out, true)
                        val color = out.data
                        setShapeColors(colorBG, color)
                    }
                    icon?.let {
                        val typedValue2 = TypedValue()
                        dialogContext.theme.resolveAttribute(2130903430, typedValue2, true)
                        val color = typedValue2.data
                        ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
                    }
                }
                link?.setOnClickListener(
                    DispatchClickListener(this, 5)
                )
                findViewById<View>(2131231230)?.setOnClickListener(
                    MultiActionClickListener(this, 5)
                )
                (cancelView as View?)?.setOnClickListener(
                    DialogClickListener(this, 5)
                )
                // dismiss later clears the insets listener on this same view.
                BaseDialog.setInsetsListener(insetsTarget as View?, ActionDispatcher2(this, 6))

                // The plan type starts from FastingStartDialog's resolved value and is replaced by
                // the stored name when valueOf accepts it; valueOf throws IllegalArgumentException
                // for a name matching no constant, and the catch keeps the default.
                var planType: FastingPlanType = FastingStartDialog.resolvePlanType(dialogContext)
                try {
                    planType = FastingPlanType.valueOf(
                        PrefsStore.getInstance(dialogContext)
                            .getString("", "")
                    )
                } catch (e: Exception) {
                    // keep the default plan type
                }
                (startButton as View?)?.setOnClickListener(
                    StartClickListener(this, planType)
                )
                (skipButton as View?)?.visibility = View.VISIBLE
                // View.post queues the action on the day picker's message queue, so it runs after
                // create returns rather than during setup.
                dayPicker()?.post(
                    ViewActionRunnable2(
                        this,
                        1
                    )
                )
            }
        }
    }

    var isCustomTime: Boolean? = null
    /**
     * The day picker lists daysBefore past days plus today: index 20 is today and index 0 is 20
     * days earlier, and getSelectedTime adds value - daysBefore days.
     */
    val daysBefore = 20
    /**
     * dayCount equals daysBefore + 1, so getDayLabels always leaves 21 entries in dayStartMillis.
     */
    val dayCount = 21
    val insetsTarget by lazy(ViewLookup(this, 23))
    val actionButton by lazy(DeferredUiSupplier(this, 26))
    val hintView by lazy(ViewProvider3(this, 23))
    val footerView by lazy(LazyViewLookup3(this, 21))
    val subtitleView: Lazy<View?> = lazy { ViewLookupTask(this, 21).invoke() as View? }

    init {
        // created but never read
        lazy(ViewFinder4(this, 23))
    }

    val dayPickerView by lazy(ViewLookupTaskOne(this, 23))
    val hourPicker24View by lazy(ViewLookup9(this, 20))
    val hourPicker12View by lazy(ViewSupplier7(this, 16))
    val minutePickerView by lazy(LazyViewLookup2(this, 18))
    val amPmPickerView by lazy(LazyResolver(this, 23))
    val skipButton by lazy(ExtraViewLookup(this, 23))
    /**
     * Decides whether the 24-hour hour picker or the 12-hour hour and AM/PM pickers are used, both
     * when reading and when setting a time.
     */
    val use24Hour: Boolean by mutableLazy(
        ContextFlagSupplier(
            context,
            1
        )
    )
    val startButton by lazy(ViewSupplier8(this, 18))
    val linkView by lazy(IndexedFunction0(this, 21))
    val extraView by lazy(ViewSupplierExtra(this, 21))
    val titleView by lazy(LazyLookupPrimary(this, 23))
    val staticImage by lazy(LazyLookupProvider(this, 21))
    val cancelView by lazy(ViewLookupTaskTwo(this, 18))
    val tintIcon by lazy(LazyViewProvider(this, 23))
    val iconView by lazy(ActivityViewSupplier(this, 24))
    val confirmView by lazy(ScreenViewSupplier(this, 19))
    val animationView by lazy(LazyViewSupplier3(this, 21))
    /**
     * Start-of-day millis for each day label, index-matched with the day picker; filled by
     * getDayLabels and searched by setSelectedTime.
     */
    val dayStartMillis = ArrayList<Long>()

    /**
     * Clears the insets listener and stops the looping animation before the base dismiss runs.
     */
    override fun dismiss() {
        (insetsTarget as View?)?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        (animationView as LottieAnimationView?)?.cancelAnimation()
        super.dismiss()
    }

    override fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        // The view's height follows the bottom system-bar inset on each inset pass; the ime inset
        // is not used.
        view.findViewById<View>(2131233692).layoutParams.height = systemBars.bottom
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    fun amPmPicker() = amPmPickerView as NumberPickerView?

    fun getDayLabels(): Array<String> {
        // Starts at today's start of day, steps back daysBefore days with field 6, then walks
        // forward one day per label.
        val today = DayUtils.startOfDayCalendar(null)
        today.add(6, -daysBefore)
        // Clearing first keeps the list at exactly dayCount entries on repeated calls, so picker
        // index and list index stay matched.
        dayStartMillis.clear()
        val days = ArrayList<String>(dayCount)
        repeat(dayCount) {
            dayStartMillis.add(today.timeInMillis)
            // With today as day D, the loop records D-20 through D, and label 20 is D.
            days.add(DateFormatter.describeDay(context, today.timeInMillis))
            today.add(6, 1)
        }
        return days.toTypedArray()
    }

    fun hourPicker24() = hourPicker24View as NumberPickerView?

    fun hourPicker12() = hourPicker12View as NumberPickerView?

    fun minutePicker() = minutePickerView as NumberPickerView?

    fun dayPicker() = dayPickerView as NumberPickerView?

    fun getSelectedTime(): Long {
        var hour: Int
        if (use24Hour) {
            // A missing picker counts as 0 here and for the minute below.
            hour = hourPicker24()?.value ?: 0
        } else {
            // 12-hour picker: values 0..10 are hours 1..11, 11 is 12 o'clock
            hour = hourPicker12()?.value ?: 0
            // Value 11 means 12 o'clock, so AM gives hour 0 and PM gives hour 12; any other value
            // v gives v + 1 in AM and v + 13 in PM, e.g. value 2 with the AM/PM picker at 1 gives
            // 15.
            if (hour != 11) {
                if (amPmPicker()?.value == 1) {
                    hour = (hourPicker12()?.value ?: 0) + 13
                } else {
                    hour = (hourPicker12()?.value ?: 0) + 1
                }
            } else {
                if (amPmPicker()?.value == 1) {
                    hour = 12
                } else {
                    hour = 0
                }
            }
        }
        val minute = minutePicker()?.value ?: 0
        val c = Calendar.getInstance()
        // The base instant comes from the current time with the hour, minute, second and
        // millisecond fields (11 to 14 on java.util.Calendar) passed as 0, and is copied into c.
        val calendar = CalendarFactory.create(11, 0, System.currentTimeMillis(), "calendar")
        calendar.set(12, 0)
        c.timeInMillis = CalendarFields.toMillis(calendar, 13, 0, 14, 0)
        // Field 6 is DAY_OF_YEAR, so c moves by value - daysBefore days: value 17 goes three days
        // back and value 20 keeps today; add carries across month and year boundaries.
        dayPicker()?.let {
            c.add(6, it.value - daysBefore)
        }
        // Hour and minute are applied last, so the result is the picked day at the picked clock
        // time.
        return CalendarFields.toMillis(c, 11, hour, 12, minute)
    }

    /**
     * Any timestamp is accepted; its hour and minute are read in the device's default time zone
     * through Calendar.getInstance.
     */
    fun setSelectedTime(timeMillis: Long) {
        // Only the picker set matching use24Hour is shown; the unused hour picker is INVISIBLE,
        // not GONE, so it keeps its place.
        if (use24Hour) {
            amPmPicker()?.visibility = View.GONE
            hourPicker12()?.visibility = View.INVISIBLE
            hourPicker24()?.visibility = View.VISIBLE
        } else {
            amPmPicker()?.visibility = View.VISIBLE
            hourPicker12()?.visibility = View.VISIBLE
            hourPicker24()?.visibility = View.INVISIBLE
        }
        // Running scrolls are halted and positions refreshed on all three time pickers before new
        // values are written.
        hourPicker12()?.stopScroll()
        hourPicker24()?.stopScroll()
        minutePicker()?.stopScroll()
        hourPicker12()?.refreshPosition()
        hourPicker24()?.refreshPosition()
        minutePicker()?.refreshPosition()
        val c = Calendar.getInstance()
        c.timeInMillis = timeMillis
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        minutePicker()?.value = minute
        if (use24Hour) {
            hourPicker24()?.value = hour
        } else {
            // Inverse of getSelectedTime: hour 0 becomes value 11 AM, 12 becomes value 11 PM, 13
            // to 23 become hour - 13 PM, and 1 to 11 become hour - 1 AM; e.g. 15:00 gives value 2
            // with PM.
            if (hour == 0) {
                amPmPicker()?.value = 0
                hourPicker12()?.value = 11
            } else if (hour == 12) {
                amPmPicker()?.value = 1
                hourPicker12()?.value = 11
            } else if (hour > 12) {
                hourPicker12()?.value = hour - 13
                amPmPicker()?.value = 1
            } else {
                hourPicker12()?.value = hour - 1
                amPmPicker()?.value = 0
            }
        }
        dayPicker()?.let {
            // The default is the picker's last index, which is today when the picker spans
            // dayStartMillis; if getDayLabels has not run, the list is empty and the default
            // stays.
            var pos = it.maxValue
            for (i in 0 until dayStartMillis.size) {
                val millis = dayStartMillis[i]
                // A day matches when the time falls from its start up to the next day's start
                // given by DayUtils.addDays; a time three days before today matches index 17.
                if (timeMillis >= millis && timeMillis < DayUtils.addDays(1, millis)) {
                    pos = i
                    break
                }
            }
            // Only a position inside the picker's range is written to the day picker.
            if (pos >= 0 && pos <= it.maxValue) {
                dayPicker()?.value = pos
            } else if (pos > it.maxValue) {
                dayPicker()?.value = it.maxValue
            }
        }
    }
}
