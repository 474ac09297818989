/*
 * Turns the paywall screen's purchase state and chosen plan mode into analytics calls. Each public
 * method first compares purchaseState with PurchaseState.FREE, and for free users also checks the
 * AmountMode, to pick the labels it joins. It then passes the joined strings to the logging
 * helpers together with the activity. Every branch reads purchaseState and pendingProductId at
 * call time, so both must hold current values before applyPlanUi or a tap handler runs. The label
 * helpers feed applyPlanUi and updateModeUi, and every tap handler ends in showMessage.
 */
package priritix.zero.fastingtracker.weightloss.iap

import app.analytics.ChallengeAnalytics
import analytics.ContentLogger
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.EventLogger
import analytics.EventTracker
import analytics.EventTracker2
import analytics.FunnelTracker
import app.analytics.NoticeSaver
import app.analytics.ReminderNotifier
import analytics.StateEventLogger
import analytics.StateEventTracker
import billing.PurchaseState
import codec.StringDecoder
import text.TextConcat

/**
 * Logs the paywall analytics events of [PremiumYActivity] for the current purchase state and plan.
 */
class PremiumPurchasePresenter(val activity: PremiumYActivity) {

    /**
     * Drives nearly every branch: equality with PurchaseState.FREE selects the free-user labels,
     * while isPurchased and isSubscribed choose the tap-handler path. Until it is assigned,
     * whether the FREE-only branches run depends on how Default compares with FREE.
     */
    var purchaseState: PurchaseState = PurchaseState.Default
    /**
     * Read only inside the isPurchased branch of each tap handler, where it is appended after the
     * product event's decoded prefix, so it must be set before such a tap is handled.
     */
    var pendingProductId: String = ""

    /**
     * The same two arguments go to four events, but only the price event builds its text with
     * TextConcat.join, while the other three use plain string concatenation.
     */
    fun showPriceMessage(weeklyPrice: String, dailyPrice: String) {
        EventLogger.logPriceShow(activity, TextConcat.join(weeklyPrice, dailyPrice))
        EventLogger.logPlanShow(activity, "" + weeklyPrice + dailyPrice)
        EventLogger.logPlanDetailShow(activity, "" + weeklyPrice + dailyPrice)
        EventLogger.logDetailShow(activity, "" + weeklyPrice + dailyPrice)
    }

    /**
     * The badge suffix is computed once and reused, so every label in one call carries the same
     * suffix. Example: FREE with YEARLY logs price, plan, detail, tier and state events plus the
     * YEARLY selection group, while a non-FREE state skips the FREE block and logs one selection
     * plus one tracker/logger pair.
     */
    fun applyPlanUi(mode: PremiumYActivity.AmountMode, paused: Boolean) {
        val suffix = getBadgeSuffix(mode, paused)
        EventLogger.logPriceShow(activity, getModeAmount(mode) + StringDecoder.decode("", "") + suffix)
        EventLogger.logPlanShow(activity, getModeHeadline(mode) + StringDecoder.decode("", "") + suffix)
        // These six calls run for every state and mode before any branching, and each receives the
        // current purchaseState.
        StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
        StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
        StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
        StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
        StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
        StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)

        // Detail, tier and the mode-based state event are logged only for free users.
        if (purchaseState == PurchaseState.FREE) {
            EventLogger.logPlanDetailShow(activity, getModeNote(mode) + StringDecoder.decode("", "") + suffix)
            // Any mode other than YEARLY or MONTHLY, so WEEKLY here, gets the fallback tier name.
            val tierName = when (mode) {
                PremiumYActivity.AmountMode.YEARLY -> StringDecoder.decode("", "")
                PremiumYActivity.AmountMode.MONTHLY -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
            EventLogger.logTierShow(activity, tierName + StringDecoder.decode("", ""))
            EventLogger.logDetailShow(activity, getModeNote(mode) + StringDecoder.decode("", "") + suffix)
            // MONTHLY takes the first decoded name, while YEARLY and WEEKLY share the second.
            val stateName = if (purchaseState != PurchaseState.FREE) {
                ""
            } else if (mode != PremiumYActivity.AmountMode.YEARLY && mode != PremiumYActivity.AmountMode.WEEKLY) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            // The label StateEventTracker gives for the state is appended last, after the
            // mode-based name and another decoded piece.
            val stateLabel = StateEventTracker.stateLabel(purchaseState)
            EventLogger.logStateEvent(activity, stateName + StringDecoder.decode("", "") + stateLabel)
            StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
            StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
        }
        // This test is the opposite of the one above, so exactly one selection path runs per call:
        // non-FREE states log a fixed selection, and FREE states branch on mode.
        if (purchaseState != PurchaseState.FREE) {
            EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
            val stateLabel = StateEventTracker.stateLabel(purchaseState)
            EventLogger.logStateEvent(activity, StringDecoder.decode("", "") + stateLabel)
            StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
            StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
        } else {
            // Logged for every free user before the mode-specific group.
            EventTracker.logPlanEvent(activity, StringDecoder.decode("", ""))
            when (mode) {
                // Each mode group marks a notice with false, logs a plan selection, and then sends
                // one event each to the funnel, event, reminder, second event and content loggers.
                PremiumYActivity.AmountMode.YEARLY -> {
                    NoticeSaver.markNotice(activity, StringDecoder.decode("", ""), false)
                    EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
                    StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
                    StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
                    FunnelTracker.track(activity, StringDecoder.decode("", ""))
                    EventTracker.logEvent(activity, StringDecoder.decode("", ""))
                    ReminderNotifier.logReminder(activity, StringDecoder.decode("", ""))
                    EventTracker2.logEvent(activity, StringDecoder.decode("", ""))
                    ContentLogger.logContent(activity, StringDecoder.decode("", ""))
                }
                // Only here can the selection label carry a decoded suffix, because getBadgeSuffix
                // gives one solely for FREE with MONTHLY, and this arm runs only under FREE. This
                // arm also logs its tracker and logger calls twice each.
                PremiumYActivity.AmountMode.MONTHLY -> {
                    NoticeSaver.markNotice(activity, StringDecoder.decode("", ""), false)
                    EventLogger.logPlanSelect(
                        activity,
                        StringDecoder.decode("", "") + suffix + StringDecoder.decode("", "")
                    )
                    StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
                    StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
                    StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
                    StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
                    FunnelTracker.track(activity, StringDecoder.decode("", ""))
                    EventTracker.logEvent(activity, StringDecoder.decode("", ""))
                    ReminderNotifier.logReminder(activity, StringDecoder.decode("", ""))
                    EventTracker2.logEvent(activity, StringDecoder.decode("", ""))
                    ContentLogger.logContent(activity, StringDecoder.decode("", ""))
                }
                // The suffix is always the empty string here, since getBadgeSuffix returns it for
                // every mode except MONTHLY.
                PremiumYActivity.AmountMode.WEEKLY -> {
                    NoticeSaver.markNotice(activity, StringDecoder.decode("", ""), false)
                    EventLogger.logPlanSelect(
                        activity,
                        StringDecoder.decode("", "") + suffix + StringDecoder.decode("", "")
                    )
                    StateEventTracker.track(activity, StringDecoder.decode("", ""), purchaseState)
                    StateEventLogger.log(activity, StringDecoder.decode("", ""), purchaseState)
                    FunnelTracker.track(activity, StringDecoder.decode("", ""))
                    EventTracker.logEvent(activity, StringDecoder.decode("", ""))
                    ReminderNotifier.logReminder(activity, StringDecoder.decode("", ""))
                    EventTracker2.logEvent(activity, StringDecoder.decode("", ""))
                    ContentLogger.logContent(activity, StringDecoder.decode("", ""))
                }
                else -> EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Every non-FREE state shares one headline regardless of mode; applyPlanUi and updateModeUi
     * put it at the front of the plan event.
     */
    fun getModeHeadline(mode: PremiumYActivity.AmountMode): String = when {
        purchaseState != PurchaseState.FREE -> StringDecoder.decode("", "")
        else -> when (mode) {
            PremiumYActivity.AmountMode.YEARLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.MONTHLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.WEEKLY -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }

    /**
     * The paused flag chooses between two decoded suffixes and has no effect in any other case.
     */
    fun getBadgeSuffix(mode: PremiumYActivity.AmountMode, paused: Boolean): String {
        // Only free users on the monthly plan get a suffix.
        if (purchaseState == PurchaseState.FREE && mode == PremiumYActivity.AmountMode.MONTHLY) {
            return if (paused) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        }
        return ""
    }

    /**
     * Follows the same state-then-mode selection as getModeHeadline; its result starts the price
     * event in applyPlanUi and updateModeUi.
     */
    fun getModeAmount(mode: PremiumYActivity.AmountMode): String = when {
        purchaseState != PurchaseState.FREE -> StringDecoder.decode("", "")
        else -> when (mode) {
            PremiumYActivity.AmountMode.YEARLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.MONTHLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.WEEKLY -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }

    /**
     * A non-FREE state yields the empty string here, but every caller in this class reaches it
     * only inside a FREE check.
     */
    fun getModeNote(mode: PremiumYActivity.AmountMode): String = when {
        purchaseState != PurchaseState.FREE -> ""
        else -> when (mode) {
            PremiumYActivity.AmountMode.YEARLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.MONTHLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.WEEKLY -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }

    /**
     * The when takes only the first matching arm, so a state that is both purchased and subscribed
     * logs only the product event. If neither flag is set, nothing extra is logged, and the
     * paywall click and showMessage always follow.
     */
    fun onContinue() {
        when {
            purchaseState.isPurchased -> {
                EventLogger.logProductEvent(activity, StringDecoder.decode("", "") + pendingProductId)
            }
            purchaseState.isSubscribed -> {
                ChallengeAnalytics.getInstance(activity).logIapClick(purchaseState.planCode, true)
            }
        }
        EventLogger.logPaywallClick(activity, StringDecoder.decode("", ""))
        showMessage(StringDecoder.decode("", ""))
    }

    /**
     * Follows the same path as onContinue: a product event, or logIapClick with true for
     * subscribers, then the paywall click and showMessage.
     */
    fun onConfirm() {
        when {
            purchaseState.isPurchased -> {
                EventLogger.logProductEvent(activity, StringDecoder.decode("", "") + pendingProductId)
            }
            purchaseState.isSubscribed -> {
                ChallengeAnalytics.getInstance(activity).logIapClick(purchaseState.planCode, true)
            }
        }
        EventLogger.logPaywallClick(activity, StringDecoder.decode("", ""))
        showMessage(StringDecoder.decode("", ""))
    }

    /**
     * Adds a third arm for FREE, reached only when neither isPurchased nor isSubscribed holds.
     * Subscribers go to logIapSuccess instead of logIapClick, with true as its flag.
     */
    fun onSubscribeTapped() {
        when {
            purchaseState.isPurchased -> {
                EventLogger.logProductEvent(activity, StringDecoder.decode("", "") + pendingProductId)
            }
            purchaseState.isSubscribed -> {
                ChallengeAnalytics.getInstance(activity).logIapSuccess(purchaseState.planCode, true)
            }
            purchaseState == PurchaseState.FREE -> {
                CoreEventAnalyticsHelper.getInstance(activity).logNewIapSuccess(StringDecoder.decode("", ""))
                EventLogger.logNewUserClick(activity, StringDecoder.decode("", ""))
            }
        }
        EventLogger.logPaywallClick(activity, StringDecoder.decode("", ""))
        showMessage(StringDecoder.decode("", ""))
    }

    /**
     * Same flow as onSubscribeTapped, including the FREE arm that logs a new-user IAP success and
     * click.
     */
    fun onPurchaseTapped() {
        when {
            purchaseState.isPurchased -> {
                EventLogger.logProductEvent(activity, StringDecoder.decode("", "") + pendingProductId)
            }
            purchaseState.isSubscribed -> {
                ChallengeAnalytics.getInstance(activity).logIapSuccess(purchaseState.planCode, true)
            }
            purchaseState == PurchaseState.FREE -> {
                CoreEventAnalyticsHelper.getInstance(activity).logNewIapSuccess(StringDecoder.decode("", ""))
                EventLogger.logNewUserClick(activity, StringDecoder.decode("", ""))
            }
        }
        EventLogger.logPaywallClick(activity, StringDecoder.decode("", ""))
        showMessage(StringDecoder.decode("", ""))
    }

    /**
     * Same as onPurchaseTapped except that subscribers pass false to logIapSuccess.
     */
    fun onDeclineTapped() {
        when {
            purchaseState.isPurchased -> {
                EventLogger.logProductEvent(activity, StringDecoder.decode("", "") + pendingProductId)
            }
            purchaseState.isSubscribed -> {
                ChallengeAnalytics.getInstance(activity).logIapSuccess(purchaseState.planCode, false)
            }
            purchaseState == PurchaseState.FREE -> {
                CoreEventAnalyticsHelper.getInstance(activity).logNewIapSuccess(StringDecoder.decode("", ""))
                EventLogger.logNewUserClick(activity, StringDecoder.decode("", ""))
            }
        }
        EventLogger.logPaywallClick(activity, StringDecoder.decode("", ""))
        showMessage(StringDecoder.decode("", ""))
    }

    /**
     * Sends one event name to six helpers, and only the reminder call receives the second
     * argument. NoticeSaver is called through saveNotice here, not through the markNotice used in
     * applyPlanUi.
     */
    fun trackEvents(logEvent: String, logEventETFT: String) {
        FunnelTracker.track(activity, logEvent)
        EventTracker.logEvent(activity, logEvent)
        ReminderNotifier.logReminder(activity, logEventETFT)
        EventTracker2.logEvent(activity, logEvent)
        NoticeSaver.saveNotice(activity, logEvent)
        ContentLogger.logContent(activity, logEvent)
    }

    /**
     * Every tap handler ends here, so each paywall action event carries the state's tabKey after
     * the message and a decoded piece.
     */
    fun showMessage(message: String) {
        EventLogger.logPaywallAction(activity, message + StringDecoder.decode("", "") + purchaseState.tabKey)
    }

    /**
     * Like onContinue, but subscribers pass false to logIapClick.
     */
    fun onDecline() {
        when {
            purchaseState.isPurchased -> {
                EventLogger.logProductEvent(activity, StringDecoder.decode("", "") + pendingProductId)
            }
            purchaseState.isSubscribed -> {
                ChallengeAnalytics.getInstance(activity).logIapClick(purchaseState.planCode, false)
            }
        }
        EventLogger.logPaywallClick(activity, StringDecoder.decode("", ""))
        showMessage(StringDecoder.decode("", ""))
    }

    /**
     * A lighter form of applyPlanUi with no badge suffix, no state tracker or logger calls and no
     * logging to the other helpers. It logs only price, plan, a FREE-only detail and one selection
     * event.
     */
    fun updateModeUi(mode: PremiumYActivity.AmountMode) {
        EventLogger.logPriceShow(activity, getModeAmount(mode) + StringDecoder.decode("", ""))
        EventLogger.logPlanShow(activity, getModeHeadline(mode) + StringDecoder.decode("", ""))
        if (purchaseState == PurchaseState.FREE) {
            EventLogger.logPlanDetailShow(activity, getModeNote(mode) + StringDecoder.decode("", ""))
        }
        if (purchaseState != PurchaseState.FREE) {
            EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
        } else {
            when (mode) {
                PremiumYActivity.AmountMode.YEARLY -> EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
                PremiumYActivity.AmountMode.MONTHLY -> EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
                PremiumYActivity.AmountMode.WEEKLY -> EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
                else -> EventLogger.logPlanSelect(activity, StringDecoder.decode("", ""))
            }
        }
    }

    companion object {
        @JvmStatic
        fun modeTitle(mode: PremiumYActivity.AmountMode): String = when (mode) {
            PremiumYActivity.AmountMode.YEARLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.MONTHLY -> StringDecoder.decode("", "")
            PremiumYActivity.AmountMode.WEEKLY -> StringDecoder.decode("", "")
        }

        /**
         * Only 1, 3 and 12 months get their own label; any other count, including zero or a
         * negative number, falls to the default.
         */
        @JvmStatic
        fun planLabel(months: Int): String = when (months) {
            1 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            12 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        /**
         * Matches the same 1, 3 and 12 values as planLabel, here taken as day counts; every other
         * value gets the default.
         */
        @JvmStatic
        fun planDescription(days: Int): String = when (days) {
            1 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            12 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }
}
