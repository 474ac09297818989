/*
 * Shares one Function1 callback type among several screens. The constructor fixes a target object
 * and a case index, and invoke casts both the target and the incoming value to the types that case
 * expects before doing that screen's work. The cases store a skip-meal choice, remove a feedback
 * photo, open the fasts screen, open medal dialogs, draw the weight-change card, open the
 * timeline, resolve a resource key, or open a premium screen. A target or value of the wrong type
 * throws ClassCastException.
 */
package app.fasting.handlers

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanTypes
import callback.MedalCountResult
import callback.MedalHoursResult
import app.text.Strings as StringCipher
import content.MedalImageLoader
import app.dialog.MedalDetailDialog
import dialog.MedalShareDialog
import event.ShowTimelineTabEvent
import app.galnevel.ScrollToPositionTask as ScrollToEndRunnable
import app.analytics.EventTracker
import app.analytics.Logger as LogUtil
import helper.MedalBadges
import helper.ScreenTracker
import home.TimelineCard
import home.WeightCardHolder
import app.repository.FastingManager
import app.repository.MedalManager
import manager.MedalRewardManager
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserPreferences
import app.repository.WeightRepository as WeightManager
import app.model.WeightModel as WeightRecord
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import app.premium.ui.CloudRecipeTab as PremiumSource
import registry.ResourceRegistry
import resource.ResourceKey
import timeline.TimelineEntry
import app.model.WeightUnit
import app.ui2.PreferenceStore2 as KeyValueStore
import formatting.WeightFormatter as NumberFormats
import app.ui2.TextSpans

/**
 * 多个界面共用的回调，按 [caseIndex] 分派到各自的处理逻辑。
 */
class FastingActionHandler(
    val target: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Only caseIndex picks the branch: any value below 0 or above 6 falls into the final else
        // branch.
        return when (caseIndex) {
            0 -> {
                val view = value as View
                val activity = target as PlanDetailWeeklyActivity
                // The skip-meal mapping is changed only while no fast is running; the plan view is
                // refreshed in either case.
                if (!FastingManager.getInstance(activity).isFasting()) {
                    val preferences = UserPreferences.getInstance(activity)
                    val planType = activity.planType
                    // The key is the plan's base type and the value is the exact plan type. A put
                    // replaces any earlier entry for the same base type, so each base type keeps
                    // only the latest choice.
                    preferences.getFastingSkipMealMap2().put(
                        PlanTypes.baseType(planType),
                        planType,
                    )
                    // 将跳餐映射序列化后保存
                    try {
                        // The whole map is rewritten on every change. Each entry becomes an object
                        // with type and value (their names) and time (the current epoch millis),
                        // and the resulting array replaces the stored fasting_skip_meal string.
                        val array = JSONArray()
                        for (entry in preferences.getFastingSkipMealMap2().entries) {
                            val key = entry.key
                            val planValue = entry.value
                            val item = JSONObject()
                            item.put("type", key.name)
                            item.put("value", planValue.name)
                            item.put("time", System.currentTimeMillis())
                            array.put(item)
                        }
                        KeyValueStore.getInstance(preferences.applicationContext).putString(
                            "fasting_skip_meal",
                            array.toString(),
                        )
                    } catch (e: Exception) {
                        // Any failure while building or storing the JSON is only logged, and the
                        // in-memory map keeps the new entry.
                        LogUtil.log("updateFastingSkipMealMap-\u5b58\u50a8\u5931\u8d25")
                    }
                }
                activity.refreshPlanView()
                Unit
            }
            1 -> {
                // value is the position of the photo to remove; removeAt throws
                // IndexOutOfBoundsException if it lies outside the list.
                val index = value as Int
                val activity = target as FastingNewFeedBackActivity
                val items = activity.selectedUris
                items.removeAt(index)
                // The done button is updated after the removal so it reflects the shortened list,
                // and the adapter then receives that same list.
                activity.updateDoneButton()
                activity.photoAdapter.setImages(items)
                val recyclerView = activity.recyclerView
                val adapter = recyclerView.adapter
                // Scrolling is posted only when an adapter exists and has items. For example, 3
                // items posts ScrollToEndRunnable with 3, while a missing or empty adapter skips
                // it.
                var adapterSize = 0
                if (adapter != null) {
                    adapterSize = adapter.itemCount
                }
                if (adapterSize > 0) {
                    recyclerView.post(ScrollToEndRunnable(recyclerView, adapterSize))
                }
                Unit
            }
            2 -> {
                val view = value as View
                // The fragment's activity is null while it is detached, and in that case nothing
                // starts.
                val activity = (target as ProcessingFragment).activity
                if (activity != null) {
                    FastsActivity.Companion.start(activity)
                }
                Unit
            }
            3 -> {
                val item = value as MedalManager.MedalItem
                val activity = target as MedalListActivity
                val medal = item.medal
                // Special medals are marked read on every tap, before either dialog is chosen.
                val shutCode = MedalManager.isSpecialMedal(item.medal.id)
                if (shutCode) {
                    MedalBadges.markRead(activity, medal.id)
                }
                // Medals whose share dialog can show take the reward and share path; all others
                // get the plain detail dialog in the else branch.
                if (MedalShareDialog.canShow(medal.id)) {
                    if (activity.getMedalSettings().isRewardEnabled()) {
                        // Count medals are checked first, then special, then hours. Count and
                        // hours medals get their reward index, special medals get -1 and any other
                        // medal gets -2. -2 sends no event, and -1 sends the variant with the
                        // extra true flag.
                        val shutCode2 = if (MedalManager.isCountMedal(medal.id)) {
                            MedalRewardManager.getInstance(activity)
                            MedalRewardManager.countRewardIndex(medal.id)
                        } else if (MedalManager.isSpecialMedal(medal.id)) {
                            -1
                        } else if (MedalManager.isHoursMedal(medal.id)) {
                            MedalRewardManager.getInstance(activity)
                            MedalRewardManager.hoursRewardIndex(medal.id)
                        } else {
                            -2
                        }
                        if (shutCode2 != -2) {
                            if (shutCode2 != -1) {
                                EventTracker.getInstance(activity).trackMedal(
                                    StringCipher.decode("", ""),
                                    shutCode2,
                                )
                            } else {
                                EventTracker.getInstance(activity).trackMedal(StringCipher.decode("", ""), -1, true)
                            }
                        }
                    }
                    // Hours and count medals first load an image for their reward index and pass a
                    // result holder with the item and activity. Every other medal, special ones
                    // included, opens the share dialog directly.
                    if (MedalManager.isHoursMedal(medal.id)) {
                        MedalRewardManager.getInstance(activity)
                        val hoursIndex = MedalRewardManager.hoursRewardIndex(medal.id)
                        MedalImageLoader.load(activity, hoursIndex, MedalHoursResult(2, item, activity))
                    } else if (MedalManager.isCountMedal(medal.id)) {
                        MedalRewardManager.getInstance(activity)
                        val countIndex = MedalRewardManager.countRewardIndex(medal.id)
                        MedalImageLoader.load(activity, countIndex, MedalCountResult(1, item, activity))
                    } else {
                        MedalShareDialog.create(item, activity.getMedalSettings()).showDialog(activity.supportFragmentManager)
                    }
                } else {
                    // Medal, progress and goal go to the detail dialog as a serializable entry in
                    // its argument bundle, which Android restores if the fragment is re-created.
                    val medalInfo = MedalDetailDialog.MedalInfo(medal, item.progress, item.goal, null)
                    val dialog = MedalDetailDialog()
                    val bundle = Bundle()
                    bundle.putSerializable(StringCipher.decode("", ""), medalInfo)
                    dialog.arguments = bundle
                    dialog.showDialog(activity.supportFragmentManager)
                }
                Unit
            }
            4 -> {
                // value is the list of weight records, and its last element is taken as the latest
                // weight.
                val list = value as ArrayList<*>
                val holder = target as WeightCardHolder
                val unit = UserPreferences.getInstance(holder.itemView.context).getWeightUnit(
                    holder.itemView.context,
                )
                val startWeight = WeightManager.getInstance(
                    holder.itemView.context,
                ).startWeight ?: 0.0f
                // An empty list gives 0. One record with a non-zero start weight is compared with
                // that start weight. Otherwise getStartWeightOrFirst decides the baseline, e.g.
                // for a single record when the start weight is 0 or for any list of two or more.
                val change = when {
                    list.size == 0 -> 0.0f
                    list.size == 1 && startWeight != 0.0f -> WeightManager.weightChange(unit, (list[list.size - 1] as WeightRecord).weightKG, startWeight)
                    else -> WeightManager.weightChange(unit, (list[list.size - 1] as WeightRecord).weightKG, WeightManager.getInstance(holder.itemView.context).getStartWeightOrFirst(list))
                }

                val composeView = holder.trendIcon
                val composeView2 = holder.weightChangeText

                // A positive change shows the up icon, a negative one the down icon, and exactly 0
                // hides the trend icon.
                when {
                    change > 0.0f -> {
                        composeView.visibility = View.VISIBLE
                        composeView.setImageResource(R.drawable.bf_ic_home_up)
                    }
                    change == 0.0f -> {
                        composeView.visibility = View.GONE
                        val unitText = if (unit == WeightUnit.KG) holder.itemView.context.getString(
                            R.string.selected_unit_kg)
                        else holder.itemView.context.getString(R.string.selected_unit_lb)

                        composeView2.text = TextSpans.valueWithUnit(
                            holder.itemView.context, StringCipher.decode("", ""), unitText,
                            holder.itemView.context.resources.getDimensionPixelSize(2131101638), false,
                        )
                    }
                    else -> {
                        composeView.visibility = View.VISIBLE
                        composeView.setImageResource(R.drawable.bf_ic_home_down)
                    }
                }

                val unitText = if (unit == WeightUnit.KG) holder.itemView.context.getString(
                    R.string.selected_unit_kg)
                else holder.itemView.context.getString(
                    R.string.selected_unit_lb)

                // 磅制单位下将千克换算为磅
                val valueText = if (unit == WeightUnit.KG) NumberFormats.format(change)
                else NumberFormats.format(change * 2.2046225f)

                val composeView3 = holder.weightChangeText
                // This assignment runs for every outcome, so the text set here is what the card
                // finally shows.
                composeView3.text = TextSpans.valueWithUnit(
                    holder.itemView.context, valueText, unitText,
                    holder.itemView.context.resources.getDimensionPixelSize(2131101638), false,
                )

                // The card counts as empty only when the list has no records; a single record
                // counts as content.
                holder.isEmpty = list.size <= 0
                Unit
            }

            5 -> {
                val rc = value as TimelineEntry
                // Nothing happens while the card has no host activity.
                var accessProvider = (target as TimelineCard).getHostActivity()
                if (accessProvider != null) {
                    // The timeline screen is recorded before navigating. The current entry posts
                    // ShowTimelineTabEvent on the default EventBus for its subscribers, and any
                    // other entry opens TimeLineActivity at that entry's time.
                    ScreenTracker.enter(accessProvider, ScreenTracker.Screen.TIMELINE)
                    if (rc.isCurrent) {
                        EventBus.getDefault().post(ShowTimelineTabEvent())
                    } else {
                        TimeLineActivity.start(accessProvider, rc.time)
                    }
                }
                Unit
            }

            6 -> {
                val resources = value as Resources
                // This is the only branch that returns something other than Unit: it returns
                // whatever the registry resolves for the target key.
                ResourceRegistry.getInstance().resolve(target as ResourceKey)
            }

            else -> {
                // Fallback for every other index. The target must be a VelmeVioFragment; when the
                // fragment has an activity, the premium entry is logged first and then the premium
                // screen opens with MEAL_CAL as its source.
                val view = value as View
                val r = (target as VelmeVioFragment).activity
                if (r != null) {
                    EventTracker.getInstance(r).logPremiumEntry()
                    PremiumYFoodAiActivity.start(r, PremiumSource.MEAL_CAL)
                }
                Unit
            }
        }
    }
}
