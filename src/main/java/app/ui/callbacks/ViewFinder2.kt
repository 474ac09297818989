/*
 * Supplies a value on demand as a `Function0`: `invoke` casts `target` to the type chosen by
 * `kind` and returns either a view found by resource id, an extra read from an intent or arguments
 * bundle, or a newly built object. The class has no fields beyond `target` and `kind`, so nothing
 * is cached, and every call repeats the lookup or builds a new instance. Any `kind` outside 0–21
 * is treated as the share-screen image lookup. The result is typed `Any?`, so callers must cast it
 * to the type their branch returns.
 */
package app.ui.callbacks

import app.galnevel.MealGuideHelper
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGenderBActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMotivateActivity
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import priritix.zero.fastingtracker.weightloss.views.RulerView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import com.google.android.material.card.MaterialCardView
import app.dialog.MedalDialogFragment
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import guide.YGuideStartFastingHelper
import kotlin.Function0 as Producer
import main.MainLayoutController
import a3.DataRepository
import app.repository.MedalManager
import app.repository.UserProfileStore
import app.text.Strings
import app.ui2.ActivityUtils2
import intents.IntentExtras

/** Lazy view and value lookups, selected by [kind]. */
class ViewFinder2(@JvmField val target: Any?, @JvmField val kind: Int) : Producer<Any?> {
    /**
     * Each branch's non-null cast throws if `target` is null or of another type.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> (target as DailyBodyDataActivity).findViewById<MaterialCardView>(2131231698)
            // The nullable cast lets a missing view come back as null instead of throwing.
            1 -> (target as FastingPlanMonthFragment).findView(2131232514) as TextView?
            2 -> (target as ProcessingScreenFragment).findView(2131231159)
            3 -> (target as ProcessingFragment6).findView(2131234762) as TextView?
            4 -> (target as Fasting24OutStatusActivity).findViewById<TextView>(2131233050)
            // Reads a serializable extra from the activity's intent. The fourth argument is a
            // message text passed through to the helper, and the result is cast to a nullable
            // `HungerFromType`.
            5 -> IntentExtras.getSerializableExtraOrThrow("", "",
                (target as NewHungerActivity).intent, "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType"
            ) as HungerFromType?
            6 -> (target as LearnInsightLikesActivity).findViewById<NestedScrollView>(2131232986)
            7 -> (target as ExplorePlanActivity).findViewById<View>(2131232015)
            8 -> (target as XGuideStartFastingActivity).findViewById<View>(2131234096)
            9 -> (target as YGuideDataAnalyzeActivity).findViewById<View>(2131232403)
            10 -> (target as YGuideGenderBActivity).findViewById<YGuideBottomButtonNew>(2131234291)
            11 -> (target as YGuideHeightActivity).findViewById<RulerView>(2131233353)
            12 -> (target as YGuideIapActivity).findViewById<TextView>(2131234775)
            13 -> (target as YGuideMotivateActivity).findViewById<RecyclerView>(2131233259)
            // The lookup is done inside the helper's bubble view rather than in an activity
            // layout.
            14 -> (target as YGuideStartFastingHelper).viewFastingTimeBubble.findViewById<TextView>(2131234310)
            // A fresh `Paint` is built on every call: it is filled and stroked, anti-aliased, and
            // coloured from the view's current style type.
            15 -> Paint().apply { color = (target as RecordFastingBgView).styleType.bgLight
                style = Paint.Style.FILL_AND_STROKE
                isAntiAlias = true }
            // A new object is created on each call from whichever `Context` is passed as `target`.
            16 -> ActivityUtils2.create(target as Context)
            // The repository is obtained through the store's application context rather than the
            // store itself.
            17 -> DataRepository.getInstance((target as UserProfileStore).applicationContext)
            // If the arguments bundle or the entry is absent, the cast to the non-null `MedalItem`
            // type throws.
            18 -> (target as MedalDialogFragment).arguments?.getSerializable(Strings.decode("", "")) as MedalManager.MedalItem
            // A new controller is built on each call from the activity and its `parentCl`.
            19 -> (target as MainActivity).let { MainLayoutController(it, it.parentCl) }
            20 -> (target as BarcodeFoodDetailsActivity).findViewById<View>(2131231732)
            // Searches inside the helper's `guideView` rather than in an activity.
            21 -> (target as MealGuideHelper).guideView.findViewById<View>(2131233423)
            else -> (target as ChallengeShareActivity).findViewById<ImageView>(2131233617)
        }
}
