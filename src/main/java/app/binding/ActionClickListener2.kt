/*
 * Routes one click to one of three handlers picked by kind, casting target and payload to the
 * types that branch expects; a kind paired with the wrong objects throws ClassCastException. Kind
 * 0 works on a daily food AI holder. It logs analytics, picks a source label, then posts EventBus
 * events either at once or after a delay. Kind 1 may report a plan card click and always hands the
 * plan type to the adapter's listener. Every other kind passes a medal section to the adapter's
 * moreClick callback.
 */
package app.binding

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.analytics.EventLogger
import app.analytics.NotificationHelpers.NotificationBuilders as PlanAnalytics
import app.event.VelmeVioOpenEvent
import app.events.QuickPlanEvent
import app.medal.MedalListAdapter2
import app.model.FastingPlanDraft as PlanCard
import app.repository.AiGuideManager
import app.repository.MedalManager
import app.repository.UserProfileStore as PremiumState
import app.binding.DailyFoodAIViewHolder as DailyFoodAiHolder
import app.repository.UserProfileStore
import codec.StringDecoder
import app.ui.callbacks.DailyFragment
import app.ui.listeners.QuickStartAdapter
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import org.greenrobot.eventbus.EventBus

class ActionClickListener2(val kind: Int, val target: Any, val payload: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                val holder = target as DailyFoodAiHolder
                AnalyticsTracker.track(holder.itemView.context, AnalyticsTracker.Event.CLICK)
                // The AI group's visibility picks the source label: VISIBLE gives "daily_food_ai",
                // a pending animation gives "daily_food_ai_anim", and anything else gives "other".
                val visibility = holder.aiGroup.value.visibility
                val source: String
                if (visibility == View.VISIBLE) {
                    val context1 = holder.itemView.context
                    if (PremiumState.isPremium(context1)) {
                        val eventName = if (PremiumState.isPremium(context1)) StringDecoder.decode("", "")
                        else StringDecoder.decode("", "")
                        EventLogger.prepare(context1)
                        EventLogger.log(context1, eventName, StringDecoder.decode("", ""), true)
                    }
                    // Pro or trial users get the AI food guide once
                    if (UserProfileStore.getInstance(holder.itemView.context).hasProAccess(holder.itemView.context) ||
                        UserProfileStore.getInstance(holder.itemView.context).isInTrial()
                    ) {
                        if (!UserProfileStore.getInstance(holder.itemView.context).galneVelGuideShown) {
                            AiGuideManager.getInstance(holder.itemView.context).showGuide(holder.itemView.context)
                        }
                    }
                    source = "daily_food_ai"
                } else if (DailyFoodAiHolder.isAnimPending()) {
                    // animStartTime is read through the class name rather than the holder
                    // instance, so zeroing it here affects every DailyFoodAiHolder, not just this
                    // one.
                    DailyFoodAiHolder.animStartTime = 0L
                    val context1 = holder.itemView.context
                    if (PremiumState.isPremium(context1)) {
                        val eventName = if (PremiumState.isPremium(context1)) StringDecoder.decode("", "")
                        else StringDecoder.decode("", "")
                        EventLogger.prepare(context1)
                        EventLogger.log(context1, eventName, StringDecoder.decode("", ""), true)
                    }
                    source = "daily_food_ai_anim"
                } else {
                    source = "other"
                }
                val activity: FragmentActivity? = (payload as DailyFragment).activity
                // The delay stays at 300 ms unless the activity has a VelmeVioFragment tagged
                // "f9". A null activity, a missing fragment or one of another type all keep the
                // 300 ms path.
                var delay = 300L
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val fragment = fragmentManager.findFragmentByTag("f9")
                    if (fragment != null && fragment is VelmeVioFragment) {
                        // The fragment gets the date before any open event is posted, which is why
                        // this path can drop the delay to zero.
                        fragment.selectDate(holder.selectedDate)
                        delay = 0L
                    }
                }
                // QuickPlanEvent is posted on every path, and it always comes before the open
                // event, whether that event is posted directly or by the runnable.
                EventBus.getDefault().post(QuickPlanEvent(source))
                if (delay == 0L) {
                    EventBus.getDefault().post(VelmeVioOpenEvent(holder.selectedDate, holder.selectedMeal))
                } else {
                    // On the delayed path DailyFoodAiRunnable with kind 0 is queued on the item
                    // view's handler, so it runs after updateState below.
                    holder.itemView.postDelayed(DailyFoodAiRunnable(holder, 0), delay)
                }
                // updateState runs at once on both paths, before any deferred work queued above.
                holder.updateState()
            }
            1 -> {
                val card = target as PlanCard
                val planCode = PlanAnalytics.getPlanCode(card.fastingPlanType)
                val adapter = payload as QuickStartAdapter
                // Logging needs both a positive plan code and display mode 0. For example, code 3
                // in mode 0 sends "card_click_3", while code 0 or mode 1 skips logging.
                if (planCode > 0 && adapter.displayMode == 0) {
                    PlanAnalytics.sendDedupedUnchecked(adapter.context, "card_click_$planCode", false)
                }
                // The selection is forwarded whether or not the click was logged.
                adapter.listener.onPlanSelected(card.fastingPlanType)
            }
            else -> {
                // Here target and payload swap roles: target holds the adapter and payload holds
                // the medal section.
                val adapter = target as MedalListAdapter2
                val medal = payload as MedalManager.MedalSection
                adapter.moreClick.invoke(medal)
            }
        }
    }
}
