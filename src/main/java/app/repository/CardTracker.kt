/*
 * Tracks one daily challenge card shown by a ChallengeDailyViewHolder. It styles the card on
 * creation, binds today's date and logs analytics events. The init block applies styling, logs a
 * fasting or feeding show event and does the first bind. The host then forwards scroll and
 * visibility callbacks to onScrolled and onViewVisible. Each of these logs is guarded by its own
 * flag, so repeated callbacks don't log again. resetTracking re-arms only the visibility log and
 * rebinds the date.
 */
package app.repository

import android.graphics.Rect
import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import app.analytics.ChallengeAnalytics
import app.analytics.AnalyticsLogger2.EventLogger as ChallengeEventLogger
import app.analytics.AnalyticsLogger2 as EventLoggerImpl
import app.binding.ChallengeDailyViewHolder
import app.repository.AppConstants.ThemeChecker
import app.util2.FontManager
import app.text.Strings
import java.util.Calendar

class CardTracker(private val fragment: androidx.fragment.app.FragmentActivity?, private val isFasting: Boolean, private val holder: ChallengeDailyViewHolder) {
    /**
     * Makes the first resetTracking call a no-op, since init has already bound the date.
     */
    private var initialBind = true
    private var visibilityLogged = false
    private var scrollLogged = false
    private var callback: (() -> Unit)? = null

    init {
        // In dark mode the background comes from the bgItemView theme attribute. Otherwise a fixed
        // color int is picked by the isDarkTheme setting.
        if (ThemeChecker.isDarkMode(fragment)) {
            val typedValue = android.util.TypedValue()
            holder.itemView.context.theme.resolveAttribute(R.attr.bgItemView, typedValue, true)
            holder.itemView.findViewById<com.google.android.material.card.MaterialCardView>(R.id.challenge_daily_container)
                .setCardBackgroundColor(typedValue.data)
        } else {
            val lightColor = if (AppContainer.AppSettingsFactory.getInstance(holder.itemView.context).isDarkTheme) -14469041 else -460801
            holder.itemView.findViewById<com.google.android.material.card.MaterialCardView>(R.id.challenge_daily_container)
                .setCardBackgroundColor(lightColor)
        }
        val viewTextSub = holder.itemView.findViewById<android.widget.TextView>(R.id.view_text_sub)
        viewTextSub?.let {
            it.typeface = FontManager.getInstance().textTypeface
            val typedValue = android.util.TypedValue()
            holder.itemView.context.theme.resolveAttribute(R.attr.textColor, typedValue, true)
            it.setTextColor(typedValue.data)
            it.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, holder.itemView.context.resources.getDimension(R.dimen.text_size_mini_challenge).toFloat())
        }
        if (isFasting) {
            ChallengeEventLogger.trackChallengeFasting(ChallengeAnalytics.providerInstance.getInstance(holder.itemView.context).applicationContext, "fasting_show")
        } else {
            ChallengeEventLogger.trackChallengeFeeding(ChallengeAnalytics.providerInstance.getInstance(holder.itemView.context).applicationContext, "feeding_show")
        }
        bindDateAndTheme()
    }

    /**
     * The same lambda is kept here and also handed to the holder.
     */
    fun setCallback(cb: (() -> Unit)?) {
        callback = cb
        holder.callback = cb
    }

    fun onScrolled(view: View?, dy: Int) {
        if (view != null && !scrollLogged) {
            val day = holder.currentDay
            // Logs once when the container sits below the top with a positive height, and either
            // its bottom already fits in the view or the view height plus dy passes it. For
            // example, with y 600, height 300, view 800 and dy 150: 900 < 800 fails, but 950 > 900
            // logs.
            if (day >= 0 && !(holder.containerView.y <= 0f) && holder.containerView.height > 0 && (holder.containerView.y + holder.containerView.height < view.height || view.height + dy > holder.containerView.y + holder.containerView.height)) {
                scrollLogged = true
                val context = holder.itemView.context
                val context2 = ChallengeAnalytics.providerInstance.getInstance(context).applicationContext
                val day2 = holder.currentDay
                if (isFasting) {
                    ChallengeEventLogger.trackChallengeFasting(context2, "fasting_${day2}_show")
                } else {
                    ChallengeEventLogger.trackChallengeFeeding(context2, "feeding_${day2}_show")
                }
            }
        }
    }

    fun onViewVisible(view: View?) {
        if (view != null && !visibilityLogged) {
            val day = holder.currentDay
            // Requires a valid day and a visible, measured item, which also keeps totalArea from
            // being zero in the division.
            if (day >= 0 && holder.itemView.visibility == View.VISIBLE && holder.itemView.height != 0 && holder.itemView.width != 0) {
                val rect = Rect()
                if (holder.itemView.getLocalVisibleRect(rect)) {
                    val visibleArea = rect.width() * rect.height()
                    val totalArea = holder.itemView.width * holder.itemView.height
                    // This is the integer percent of the item on screen. A 1000x400 item with
                    // 1000x100 visible gives 25 and logs. With 99 rows visible it gives 24 and
                    // does not.
                    if (visibleArea > 0 && (visibleArea * 100 / totalArea) >= 25) {
                        visibilityLogged = true
                        if (fragment != null) {
                            EventLoggerImpl.EventLogger.trackChallengeCloudJoin(fragment, Strings.decode("", ""))
                        }
                    }
                }
            }
        }
    }

    fun resetTracking() {
        if (initialBind) {
            initialBind = false
            return
        }
        visibilityLogged = false
        bindDateAndTheme()
    }

    fun bindDateAndTheme() {
        val themeType = AppContainer.AppSettingsFactory.getInstance(holder.itemView.context).themeType
        val calendar = Calendar.getInstance()
        // Encodes today as a yyyymmdd-style number. Fields 1, 2 and 5 are Calendar.YEAR, MONTH and
        // DAY_OF_MONTH, and MONTH is zero-based, hence the +1. For example, month index 2 and day
        // 7 add 300 + 7.
        val today = calendar.get(1).toLong() * 10000L + (calendar.get(2) + 1).toLong() * 100L + calendar.get(5).toLong()
        holder.lastDayTimestamp = today
        holder.themeType = themeType
        holder.bindDay(today, themeType, null, fragment)
    }
}
