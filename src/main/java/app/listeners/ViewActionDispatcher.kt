/*
 * Each instance acts as a one-argument function whose branch is chosen by actionType, with target
 * cast to the screen that branch serves. Most branches take a View and navigate, dismiss, or hide
 * a popup. Case 3 takes a WaterHistoryRepository.WaterState, and the default case takes a
 * CloudItemModel. The default branch runs the whole challenge-start flow in order: a premium gate,
 * several analytics and notification calls chosen by origin, starting the challenge, opening its
 * process screen, an optional EventBus post, and finishing the start activity. Every branch
 * returns Unit, and a mismatched target or argument type throws ClassCastException.
 */
package app.listeners

import android.view.View
import app.galnevel.CalorieInputListener
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ExploreEvents
import app.analytics.NotificationHelpers
import app.dialog.ImageDialogFragment
import app.dialog.InputDialog
import app.events.ChallengeStartEvent
import app.types.ChallengeType as ChallengeCodes
import app.model.CloudItemModel
import app.repository.AppPreferences2
import app.repository.ChallengeManager
import app.repository.UserProfileStore as PurchaseRepository
import app.repository.WaterHistoryRepository
import codec.StringDecoder
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Callbacks invoked when clicking/interacting with views, picked by [actionType].
 *
 * Variants:
 * - 0: Fasting24OutStatusActivity navigation
 * - 1: FastingNewFeedBackActivity navigation
 * - 2: ProcessingFragment6 - dismiss popup
 * - 3: WaterSettingActivity - update list
 * - 4: ImageDialogFragment - dismiss
 * - 5: GalneVelDetailsActivity - input dialog
 * - other: ChallengeStartActivity - premium upsell or start the challenge
 */
class ViewActionDispatcher(
    val target: Any,
    val actionType: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (actionType) {
            0 -> {
                // status click
                val view = p1 as View
                // The activity is null once the fragment is detached, and then the click is
                // ignored.
                val activity = (target as FastingProcessingFragment2).activity
                if (activity != null) {
                    Fasting24OutStatusActivity.start(activity)
                }
                Unit
            }
            1 -> {
                // feedback click
                val view = p1 as View
                val activity = (target as ProcessingScreenFragment).activity
                if (activity != null) {
                    FastingNewFeedBackActivity.start(activity)
                }
                Unit
            }
            2 -> {
                // ProcessingFragment6 popup dismiss
                val view = p1 as View?
                view?.let {
                    // The disabled flag is persisted first. Then the popup view is hidden,
                    // showPopup(false, false) is called, and the text is cleared. The popupView
                    // value must be a View or the cast throws.
                    AppPreferences2.getInstance(it.context).setPopupEnabled(it.context, false)
                    val fragment = target as ProcessingFragment6
                    ViewUtils.hide(fragment.popupView.value as View)
                    fragment.showPopup(false, false)
                    fragment.setPopupText("")
                }
                Unit
            }
            3 -> {
                // WaterSettingActivity list update
                val state = p1 as WaterHistoryRepository.WaterState
                val activity = target as WaterSettingActivity
                // The adapter is refreshed only if it exists, but hasChanged is set to true either
                // way.
                activity.cupAdapter?.notifyDataSetChanged()
                activity.hasChanged = true
                Unit
            }
            4 -> {
                // ImageDialogFragment close
                val view = p1 as View
                (target as ImageDialogFragment).dismiss()
                Unit
            }
            5 -> {
                // GalneVelDetailsActivity show input dialog
                val view = p1 as View
                val activity = target as GalneVelDetailsActivity
                // This returns from invoke itself, so a goal that can't be edited gets no
                // analytics event and no dialog.
                if (!activity.canEditGoal) return Unit

                CoreEventAnalyticsHelper.getInstance(activity).logGoalEditClick()

                // A null goal becomes 0.0 and negative goals are clamped to 0 before rounding to
                // the nearest integer. For example, 1849.6 gives 1850 and -20.0 gives 0.
                val calories = max(activity.goalData?.calorieGoal ?: 0.0, 0.0).roundToInt()

                // The destroyed check comes after the analytics call, so the click is still logged
                // even when no dialog is shown.
                if (activity.isDestroyed) return Unit

                val tipText = activity.getString(2131821083)
                // The dialog is prefilled with the rounded calorie goal, and CalorieInputListener,
                // bound to the same activity, receives what the user enters.
                InputDialog.create(
                    activity,
                    activity.getString(2131821218),
                    calories.toString(),
                    tipText,
                    StringDecoder.decode("", ""),
                    null, "",
                    CalorieInputListener(activity)
                ).show()
                Unit
            }
            else -> {
                // ChallengeStartActivity premium upsell/start challenge
                val challenge = p1 as CloudItemModel
                val activity = target as ChallengeStartActivity

                // Only pro challenges are gated. A non-pro challenge, or a premium user, always
                // goes straight on to the start flow below.
                if (challenge.isPro) {  // PREMIUM
                    val isPremium = PurchaseRepository.isPremium(activity)
                    if (!isPremium) {
                        val fromEvent = activity.fromType.value
                        val challengeId = activity.getChallengeId()
                        // Only the CHOOSE_ONE entry point passes source details. Challenge id 12
                        // from there gives ("CHALLENGE_CHOOSEONE", "12"); any other entry point
                        // gives two empty strings.
                        val pair = if (fromEvent == ChallengeStartActivity.ChallengeStartFromEvent.CHOOSE_ONE) {
                            "CHALLENGE_CHOOSEONE" to challengeId.toString()
                        } else "" to ""
                        val source = activity.getPremiumSource()
                        // The premium source object is mutated to carry the challenge id before it
                        // is passed to the premium page.
                        source.challengeId = activity.getChallengeId()
                        PremiumYActivity.start(activity, source, sourcePage = pair.first, sourceEvent = pair.second)
                        // This returns early, so a pro challenge opened by a non-premium user is
                        // never started here.
                        return Unit
                    }
                }

                // The content is just the challenge id as a string, because both surrounding
                // literals are empty.
                val content = "" + activity.getChallengeId() + ""
                AnalyticsLogger.logEvent(activity, "challenge_complete", content, true)
                AnalyticsLogger2.logChallengeJoin(activity, StringDecoder.decode("", "") + activity.getChallengeId())

                ExploreEvents.Reporter.logChallengePosition(activity, StringDecoder.decode("", ""), activity.getChallengeId(), activity.fromType.value)
                // The explore event is logged only for the CHOOSE_ONE entry point, and only when
                // codeOf returns a non-empty topic for the challenge id.
                if (activity.fromType.value == ChallengeStartActivity.ChallengeStartFromEvent.CHOOSE_ONE) {
                    val topic = ExploreEvents.Reporter.codeOf(activity.getChallengeId())
                    if (topic.isNotEmpty()) ExploreEvents.Reporter.logExplore(activity, StringDecoder.decode("", "") + topic)
                }

                // Dispatch is on the origin enum's ordinal. Ordinals 0 to 11 each log one
                // challenge event, 9 and 10 also log a special challenge event, 12 to 14 log
                // nothing, and any higher ordinal throws NoWhenBranchMatchedException. Adding an
                // origin constant therefore requires a new branch here.
                when (activity.getOrigin().ordinal) {
                    0 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    1, 2 -> {
                        // For origins 1 and 2, isRejoin picks which of two challenge events is
                        // logged.
                        if (activity.isRejoin.value) CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                        else CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    }
                    3 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    4 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    5 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    6 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    7 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    8 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    9 -> {
                        CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                        AnalyticsLogger2.logChallengeSpecial(activity, StringDecoder.decode("", "") + activity.getChallengeId())
                    }
                    10 -> {
                        CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                        AnalyticsLogger2.logChallengeSpecial(activity, StringDecoder.decode("", "") + activity.getChallengeId())
                    }
                    11 -> CoreEventAnalyticsHelper.getInstance(activity).logChallengeEvent(StringDecoder.decode("", ""), activity.getChallengeId())
                    12, 13, 14 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }

                // Only the SPECIAL challenge sends these two plain notifications, and only the
                // first one carries the origin code.
                if (activity.getChallengeId() == ChallengeCodes.SPECIAL.id) {
                    val originCode = NotificationHelpers.getOriginCode(activity.getOrigin())
                    NotificationHelpers.sendPlain(activity, StringDecoder.decode("", "") + originCode)
                    NotificationHelpers.sendPlain(activity, StringDecoder.decode("", ""))
                }

                // The challenge is started before getCurrentChallenge is read, so the process
                // screen receives whatever the manager reports after the start.
                ChallengeManager.getInstance(activity).startChallenge(activity.getChallengeId())
                ChallengeProcessActivity.start(activity, ChallengeManager.getInstance(activity).getCurrentChallenge(), activity.getOrigin())

                // The ChallengeStartEvent is posted only for the HOME and EXPLORE origins.
                if (activity.getOrigin() == ChallengeStartActivity.ChallengeOrigin.HOME || activity.getOrigin() == ChallengeStartActivity.ChallengeOrigin.EXPLORE) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(ChallengeStartEvent())
                }
                // The start activity finishes after the process screen is launched, whatever the
                // origin.
                activity.finish()
                Unit
            }
        }
    }
}
