/*
 * Shows a streak card over a ConstraintLayout when the repository reports a new streak, or opens a
 * separate streak screen instead, and draws a seven-day row of streak icons. checkAndShow chooses
 * between the card and the achievement-progress path. showStreakCard inflates and places the card,
 * then hands it to the repository through a StreakCardCallback. fadeOutCard animates a card away.
 * Each instance holds isShowing and dismissCallback, and handleRequestResult uses dismissCallback
 * to run the caller's callback. StreakWeekBinder fills the weekday labels, bolds today when base
 * falls in the current week, and then sets an icon for each day from the snapshot's dayStatus map.
 */
package priritix.zero.fastingtracker.weightloss.page.streak

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import app.calendar.adapter.StreakCardCallback
import codec.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import app.repository.StreakRepository as StreakManager
import app.repository.UserProfileStore as UserPreferences
import app.util2.FontManager
import app.analytics.AnalyticsHelper as EventLogger
import app.model.StreakEntry
import app.repository.StreakRepository.StreakSnapshot as StreakUiModel
import types.MainTab
import app.format.TextFormatter
import app.ui2.ActivityUtils2
import utils.DateUtils
import app.ui2.StatusBarUtils as ScreenUtils
import java.util.Calendar

class StreakBanner {
    /**
     * Only checkAndShow sets this to true, in the branch where the streak was already seen and
     * achievement progress is shown instead of a card.
     */
    @JvmField
    var isShowing = false

    /**
     * Set by showStreakCard. An argument of true means the flow is still in progress and
     * suppresses the wrapped callback; false runs it.
     */
    @JvmField
    var dismissCallback: ((Boolean) -> Unit)? = null

    /**
     * Returns true only for request code 4550 and then invokes dismissCallback with false, which
     * runs the callback given to showStreakCard. If no callback is set, it still returns true. Any
     * other code returns false so the caller can handle it.
     */
    fun handleRequestResult(requestCode: Int): Boolean {
        if (requestCode == 4550) {
            dismissCallback?.invoke(false)
            return true
        }
        return false
    }

    /**
     * Each path reports exactly once to showAchieveProgress: true when the streak was already
     * seen, and false when there is no new streak. When a card is shown, false is reported only
     * later, once the card's dismiss callback fires.
     */
    fun checkAndShow(
        activity: Activity,
        parentView: ConstraintLayout,
        type: StreakEntry.StreakType,
        showAchieveProgress: (Boolean) -> Unit
    ) {
        // Reset on every call so a stale true from an earlier check does not survive.
        isShowing = false
        if (StreakManager.hasNewStreak(activity, listOf(type))) {
            // This companion flag is shared by all instances and is set whenever a new streak is
            // found; nothing in this code clears it.
            permissionRequested = true
            if (!StreakManager.hasSeenStreak(activity)) {
                isShowing = false
                showStreakCard(activity, parentView, false, { showAchieveProgress(false) })
            } else {
                isShowing = true
                showAchieveProgress(true)
            }
        } else {
            isShowing = false
            showAchieveProgress(false)
        }
    }

    fun showStreakCard(
        activity: Activity,
        parentView: ConstraintLayout,
        isManual: Boolean,
        callback: () -> Unit
    ) {
        // Replaced on every call, so only the most recent caller's callback can be triggered by
        // handleRequestResult.
        this.dismissCallback = { inProgress ->
            if (!inProgress) {
                callback()
            }
        }
        val streakInfo = StreakManager.getStreakInfo(activity)
        // A streak that is neither seen nor active goes to the separate screen; every other case
        // inflates the banner. dismissCallback is set on both paths.
        if (!StreakManager.hasSeenStreak(activity) && !streakInfo.type.isActive()) {
            StringDecoder.decode("", "").plus(streakInfo.type)
                .plus(StringDecoder.decode("", "")).plus(activity)
                .let {
                    EventLogger.log(activity, it)
                }
            StreakGetActivity.start2(activity, false, false)
        } else {
            StringDecoder.decode("", "").plus(streakInfo.type)
                .plus(StringDecoder.decode("", "")).plus(activity)
                .let {
                    EventLogger.log(activity, it)
                }
            // Inflated with a null root, so the XML root's layout params are ignored and the
            // params built on the next line are used instead.
            val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_streak_banner, null)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and topToTop = 0 is PARENT_ID. The
            // banner spans the full width and is pinned to the parent's top.
            val layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply { topToTop = 0 }
            parentView.addView(inflate, layoutParams)
            val cardView = inflate.findViewById<CardView>(R.id.cardView)
            // INVISIBLE keeps the card in layout, unlike GONE. This method never makes it visible;
            // only StreakCardCallback, which receives cardView, could do so.
            cardView.visibility = View.INVISIBLE
            // The background colour depends on the dark-theme preference and is passed as a raw
            // ARGB int.
            val cardViewColor = if (UserPreferences.getInstance(activity).isDarkTheme()) -13282703 else -1
            cardView.setCardBackgroundColor(cardViewColor)
            // getDimension returns pixels as a float, truncated by toInt. For example, a 24 px
            // status bar plus a 20 dp value at density 2 (40 px) gives a 64 px top margin, which
            // keeps the card below the status bar.
            val margin =
                ScreenUtils.getStatusBarHeight(activity) + activity.resources.getDimension(R.dimen.dp_20).toInt()

            (cardView.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = margin
                cardView.layoutParams = it
            }
            // The same formatted value is passed to prepareCard and to the StreakCardCallback, so
            // both work with one identical value.
            TextFormatter.format("", "", StringBuilder().append(activity)).let {
                StreakManager.prepareCard(
                    activity,
                    it,
                    StreakCardCallback(this, activity, cardView, inflate, it, parentView)
                )
            }
            // Cleared once the banner is added, so the fragment's pending flag no longer asks for
            // it.
            VelmeVioFragment.pendingStreakBanner = false
            // Because the badge is marked as shown before the tab check, it is consumed even when
            // the user is on HOME and nothing becomes visible. That makes it a single-attempt
            // badge.
            if (activity is MainActivity && streakInfo.type.isActive() && !StreakManager.hasShownBadge(activity)) {
                StreakManager.markBadgeShown(activity)
                if (activity.getTabController().currentTab != MainTab.HOME) {
                    StreakManager.setBadgeVisible(activity, true)
                    activity.getTabController().getStreakBadge().visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * The tag acts as a guard. It is set before the fade and never cleared here, so a second
         * call on the same view returns at once without running its callback. The card is faded to
         * alpha 0 but not removed from its parent.
         */
        @JvmStatic
        fun fadeOutCard(view: CardView, callback: () -> Unit) {
            // The tag marks a fade-out that is already running.
            if (view.tag == StringDecoder.decode("", "")) return

            view.tag = StringDecoder.decode("", "")
            val animView = view.findViewById<LottieAnimationView>(R.id.circle_anim_view)
            view.animate()
                .alpha(0f)
                .setDuration(500)
                .start()

            // The delay matches the 500 ms animation, so the Lottie view is hidden and the
            // callback runs as the fade ends, not through an animation listener.
            view.postDelayed({
                animView.visibility = View.GONE
                callback()
            }, 500)
        }

        /**
         * Shared by all StreakBanner instances, because it lives in the companion object.
         */
        @JvmField
        var permissionRequested = false

        // Implemented in native code.
        @JvmStatic
        external fun d(activity: MainActivity, enabled: Boolean, callback: () -> Unit)
    }

    /**
     * Stateless helper that binds one week row. base is a date key in the same yyyyMMdd form that
     * setDayIcon builds.
     */
    object StreakWeekBinder {
        fun bindWeek(
            data: StreakUiModel,
            rootView: ViewGroup,
            isFireMode: Boolean,
            isLarge: Boolean,
            base: Long
        ) {
            val tvSunday = rootView.findViewById<TextView>(R.id.tv_sunday)
            val tvMonday = rootView.findViewById<TextView>(R.id.tv_monday)
            val tvTuesday = rootView.findViewById<TextView>(R.id.tv_tuesday)
            val tvWednesday = rootView.findViewById<TextView>(R.id.tv_wednesday)
            val tvThursday = rootView.findViewById<TextView>(R.id.tv_thursday)
            val tvFriday = rootView.findViewById<TextView>(R.id.tv_friday)
            val tvSaturday = rootView.findViewById<TextView>(R.id.tv_saturday)

            val ivSunday = rootView.findViewById<ImageView>(R.id.iv_sunday)
            val ivMonday = rootView.findViewById<ImageView>(R.id.iv_monday)
            val ivTuesday = rootView.findViewById<ImageView>(R.id.iv_tuesday)
            val ivWednesday = rootView.findViewById<ImageView>(R.id.iv_wednesday)
            val ivThursday = rootView.findViewById<ImageView>(R.id.iv_thursday)
            val ivFriday = rootView.findViewById<ImageView>(R.id.iv_friday)
            val ivSaturday = rootView.findViewById<ImageView>(R.id.iv_saturday)

            val context = rootView.context
            // highlightWeekDays depends on the language check, while normalWeekDays always uses
            // false. The two arrays can differ, and the one used for today comes from
            // normalWeekDays.
            val isLanguageMatched = ActivityUtils2.isLanguageIn(context, arrayOf(""))
            val highlightWeekDays = ActivityUtils2.getWeekDayNames(context, isLanguageMatched)
            val normalWeekDays = ActivityUtils2.getWeekDayNames(context, false)

            // In these arrays index 0 is Monday and index 6 is Sunday, while the views run from
            // Sunday to Saturday, hence the shifted indices.
            tvSunday.text = highlightWeekDays[6]
            tvMonday.text = highlightWeekDays[0]
            tvTuesday.text = highlightWeekDays[1]
            tvWednesday.text = highlightWeekDays[2]
            tvThursday.text = highlightWeekDays[3]
            tvFriday.text = highlightWeekDays[4]
            tvSaturday.text = highlightWeekDays[5]

            // Every label is first dimmed to 0.5 alpha with the regular typeface, so rebinding a
            // reused row clears any earlier highlight.
            tvSunday.alpha = 0.5f; tvMonday.alpha = 0.5f; tvTuesday.alpha = 0.5f
            tvWednesday.alpha = 0.5f; tvThursday.alpha = 0.5f; tvFriday.alpha = 0.5f; tvSaturday.alpha = 0.5f

            tvSunday.setTypeface(FontManager.getInstance().regularTypeface, 0)
            tvMonday.setTypeface(FontManager.getInstance().regularTypeface, 0)
            tvTuesday.setTypeface(FontManager.getInstance().regularTypeface, 0)
            tvWednesday.setTypeface(FontManager.getInstance().regularTypeface, 0)
            tvThursday.setTypeface(FontManager.getInstance().regularTypeface, 0)
            tvFriday.setTypeface(FontManager.getInstance().regularTypeface, 0)
            tvSaturday.setTypeface(FontManager.getInstance().regularTypeface, 0)

            val baseCal = DateUtils.keyToCalendar(base, true)
            // Only a week that contains the current time gets a highlighted day; past or future
            // weeks keep all seven labels dimmed.
            if (DateUtils.isSameWeek(baseCal.timeInMillis, System.currentTimeMillis(), 1)) {
                // Today's weekday comes from the device clock, not from base. Its label switches
                // to the normalWeekDays text at full alpha and in bold.
                when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> {
                        tvSunday.text = normalWeekDays[6]
                        tvSunday.alpha = 1f
                        tvSunday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }

                    Calendar.MONDAY -> {
                        tvMonday.text = normalWeekDays[0]
                        tvMonday.alpha = 1f
                        tvMonday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }

                    Calendar.TUESDAY -> {
                        tvTuesday.text = normalWeekDays[1]
                        tvTuesday.alpha = 1f
                        tvTuesday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }

                    Calendar.WEDNESDAY -> {
                        tvWednesday.text = normalWeekDays[2]
                        tvWednesday.alpha = 1f
                        tvWednesday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }

                    Calendar.THURSDAY -> {
                        tvThursday.text = normalWeekDays[3]
                        tvThursday.alpha = 1f
                        tvThursday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }

                    Calendar.FRIDAY -> {
                        tvFriday.text = normalWeekDays[4]
                        tvFriday.alpha = 1f
                        tvFriday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }

                    Calendar.SATURDAY -> {
                        tvSaturday.text = normalWeekDays[5]
                        tvSaturday.alpha = 1f
                        tvSaturday.setTypeface(FontManager.getInstance().boldTypeface, 0)
                    }
                }
            }

            val calendarOfWeek = DateUtils.calendarOf(baseCal.timeInMillis)
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 1 - dayOfWeek rewinds to
            // Sunday. For example, Wednesday (4) adds -3. Each later add moves one day forward,
            // and Calendar carries the change across month and year ends.
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, -calendarOfWeek.get(Calendar.DAY_OF_WEEK) + 1)
            setDayIcon(ivSunday, calendarOfWeek, base, data, isFireMode, isLarge)
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, 1)
            setDayIcon(ivMonday, calendarOfWeek, base, data, isFireMode, isLarge)
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, 1)
            setDayIcon(ivTuesday, calendarOfWeek, base, data, isFireMode, isLarge)
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, 1)
            setDayIcon(ivWednesday, calendarOfWeek, base, data, isFireMode, isLarge)
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, 1)
            setDayIcon(ivThursday, calendarOfWeek, base, data, isFireMode, isLarge)
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, 1)
            setDayIcon(ivFriday, calendarOfWeek, base, data, isFireMode, isLarge)
            calendarOfWeek.add(Calendar.DAY_OF_YEAR, 1)
            setDayIcon(ivSaturday, calendarOfWeek, base, data, isFireMode, isLarge)
        }

        /**
         * The key is year*10000 + (month+1)*100 + day, with +1 because MONTH is zero-based. For
         * example, day 5 of MONTH 0 adds 100 + 5 to year*10000. The key is looked up in dayStatus
         * and compared with base.
         */
        fun setDayIcon(
            iconView: ImageView,
            calendar: Calendar,
            base: Long,
            data: StreakUiModel,
            isFireMode: Boolean,
            isLarge: Boolean
        ) {
            // Date key in the form yyyyMMdd
            val key =
                (calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(
                    Calendar.DAY_OF_MONTH
                )).toLong()
            // A null value means the snapshot has no status for that day.
            val currentStateValue = data.dayStatus[key]
            val isCurrentDay = (key == base)

            // The scale is reset first because a status-2 icon in large mode enlarges the view,
            // and a reused view would otherwise stay enlarged.
            iconView.scaleX = 1.0f
            iconView.scaleY = 1.0f

            // The base day always gets the plain icon, even if dayStatus has an entry for it, and
            // so does any day missing from the map.
            if (isCurrentDay || currentStateValue == null) {
                if (isFireMode) {
                    if (isLarge) iconView.setImageResource(R.drawable.ic_week_fire_big) else iconView.setImageResource(
                        R.drawable.ic_week_fire
                    )
                } else {
                    if (isLarge) iconView.setImageResource(R.drawable.ic_week_streak_big) else iconView.setImageResource(
                        R.drawable.ic_week_small_streak
                    )
                }
            } else {
                // Status 2 gets the plus icon, scaled by 1.2 in large mode. Any other non-null
                // status falls to the else branch.
                if (currentStateValue == 2) {
                    if (isLarge) {
                        iconView.scaleX = 1.2f; iconView.scaleY = 1.2f
                    }
                    if (isFireMode) {
                        if (isLarge) iconView.setImageResource(R.drawable.ic_week_fire_plus_big) else iconView.setImageResource(
                            R.drawable.ic_week_fire_plus
                        )
                    } else {
                        if (isLarge) iconView.setImageResource(R.drawable.ic_week_1_plus_big) else iconView.setImageResource(
                            R.drawable.ic_week_1_plus
                        )
                    }
                } else {
                    // This branch ignores isFireMode and shows the same streak_1 icon in both
                    // modes.
                    if (isLarge) iconView.setImageResource(R.drawable.ic_week_streak_1_big) else iconView.setImageResource(
                        R.drawable.ic_week_streak_1
                    )
                }
            }
        }
    }
}
