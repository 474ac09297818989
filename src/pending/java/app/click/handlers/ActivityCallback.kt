/*
 * Runs one of three unrelated callbacks chosen by kind, casting target to the type that branch
 * expects, so a target of the wrong type throws ClassCastException. Kind 0 also casts the argument
 * to a list of floats and writes a formatted weight to the screen. Kind 1 logs an explore event
 * and opens the plan detail. Other kinds convert a pound target weight to kilograms in place.
 */
package app.click.handlers

import android.app.Activity
import app.analytics.ExploreEvents
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.ui2.formatTwoDecimals
import app.ui2.roundToDecimals
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreImagePlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import model.ExploreType
import model.WeightUnit
import text.Strings
import util.TextBuilders

/**
 * Single-argument callback shared by several screens. `kind` selects the operation:
 *   0    PersonalDataActivity       -> shows the start weight
 *   1    ExploreImagePlanHolder     -> opens the plan detail
 *   else YGuideTargetWeightActivity -> switches the target weight to kilograms
 */
class ActivityCallback(val target: Any?, val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: the element type is not verified until a value is read.
                val weights = p1 as ArrayList<Float>
                val activity = target as PersonalDataActivity
                val repo = WeightRepository.getInstance(activity)
                val weight = repo.getStartWeightOrFirst(weights)
                // A zero or negative weight leaves the text view untouched.
                if (weight > 0f) {
                    val unit = UserProfileStore.getInstance(activity).getDefaultUnit(activity)
                    when (unit) {
                        WeightUnit.KG -> activity.weightView.text = activity.getString(R.string.common_weight_kg, weight.formatTwoDecimals())
                        // The value is taken as kilograms and multiplied by 2.2046225 for pounds,
                        // e.g. 70 becomes 154.32 after two-decimal formatting.
                        WeightUnit.LBS -> activity.weightView.text = activity.getString(R.string.common_weight_lbs, (weight * 2.2046225f).formatTwoDecimals())
                    }
                }
            }
            1 -> {
                val holder = target as ExploreImagePlanHolder
                val context = holder.contentView.context
                val idx = holder.bindingAdapterPosition
                val type = holder.listener.type
                // Without an Activity context nothing happens: no tracking and no navigation.
                if (context is Activity) {
                    if (type == ExploreType.LIST) {
                        val builder = StringBuilder()
                        // The tracked name carries the one-based position idx + 1.
                        TextBuilders.appendParts(idx + 1, "", "", builder)
                        ExploreEvents.Tracker.track(context, builder.append(Strings.decode("", "")).toString())
                    } else if (type == ExploreType.SINGLE) {
                        ExploreEvents.Tracker.track(context, Strings.decode("", ""))
                    }
                    // The detail page opens for every type; types other than LIST and SINGLE only
                    // skip tracking.
                    CustomDetailActivity.start(context, type, true, 1011)
                }
            }
            else -> {
                val activity = target as YGuideTargetWeightActivity
                // Skipped when already in kilograms, so a repeat call does not shrink the weight
                // again.
                if (activity.unit != WeightUnit.KG) {
                    // E.g. 150 lbs times 0.45359236 is 68.04, rounded to one decimal as 68.0.
                    activity.targetWeight = roundToDecimals(activity.targetWeight * 0.45359236f, 1)
                    activity.applyUnit(WeightUnit.KG)
                }
            }
        }
    }
}
