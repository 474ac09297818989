/*
 * Builds one value on demand, chosen by index, from target, which the caller supplies as an object
 * of the type that index expects. Most indexes look up a view by id in an activity, fragment or
 * helper and cast it to a concrete widget class. Others read a setting, an intent extra, a
 * dimension, a theme attribute or stored data. Because it implements Function0, an instance can be
 * passed wherever a no-argument function is expected. A target of the wrong type or a view of
 * another class makes the cast throw.
 */
package app.ui.lookup

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.challenge.MealTimeStore
import app.extras.IntentExtras
import app.fasting.widget.FastingWidgetBinder
import app.feedback2.IntentFactory
import app.premium.ui.FoodAiAnimHelper
import app.iap.PremiumOrigin
import app.repository.UserProfileStore
import app.type.MealTimeMode
import app.ui2.ActivityUtils
import app.ui.listeners.DetailFragment
import app.util.Strings

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView

import com.airbnb.lottie.LottieAnimationView

class ViewFinder5(
    val target: Any?,
    val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Indexes 0 to 23 each have their own branch. Any other value, including negatives, falls
        // to the last branch, which expects a ChallengeResultActivity.
        when (index) {
            0 -> {
                // Uses the activity as the Context for the user profile store.
                return UserProfileStore.getInstance(target as CloudRecipeActivity).getCloudRecipeData()
            }

            1 -> {
                return (target as DailyBodyDataActivity).findViewById<View>(R.id.cn_food_title1)
                    as TextView
            }

            2 -> {
                return (target as JalriBexDetailsActivity).findViewById<View>(
                    R.id.tv_calories_value
                ) as TextView
            }

            3 -> {
                return (target as DetailFragment).findViewById(R.id.tv_no_data_tips) as CardView
            }

            4 -> {
                return (target as ProcessingFragment4).findViewById(R.id.tv_tips_2) as TextView
            }

            5 -> {
                return (target as ProcessingFragment5).findViewById(R.id.ll_ad) as LinearLayout
            }

            // getDimension returns pixels as a Float, and toInt drops the fraction.
            6 -> {
                return ((target as FastingProcessingFragment2).resources)
                    .getDimension(R.dimen.y108)
                    .toInt()
            }

            7 -> {
                return ((target as XExploreInsightActivity).findViewById<View>(R.id.frag_content)) as TextView
            }

            8 -> {
                return ((target as NotificationBarActivity).findViewById<View>(R.id.btn_back))
                    as ConstraintLayout
            }

            9 -> {
                return ((target as YGuideCurrentWeightActivity).findViewById<View>(
                    R.id.tv_need_today
                ) as TextView)
            }

            10 -> {
                return ((
                    (target as YGuideFoodCaloriesEqualActivity)
                        .findViewById<View>(R.id.cv_3_wrap)
                    )) as ImageView
            }

            11 -> {
                return ((target as YGuideHealthReportActivity)
                    .findViewById<View>(R.id.tv_la_cancel)) as TextView
            }

            12 -> {
                return ((target as YGuideIapActivity).findViewById<View>(R.id.iap_plan_bg)) as ImageView
            }

            13 -> {
                return ((target as YGuideStartLifestyleActivity).findViewById<View>(R.id.anim_view))
                    as LottieAnimationView
            }

            14 -> {
                // The target here is the profile store itself, and its application context is used
                // to load the meal times for the default mode.
                return MealTimeStore.loadMealTimes(
                    (target as UserProfileStore).applicationContext,
                    MealTimeMode.DEFAULT,
                )
            }

            15 -> {
                // Defaults to false when the intent has no "isDark" extra.
                return ((target as FeedbackActivity).intent.getBooleanExtra("isDark", false))
            }

            16 -> {
                // A null intent gives null through the safe call. A missing extra, or one of
                // another type, makes the cast throw, and the catch turns that into null.
                val intent = target as Intent?
                return try {
                    intent?.getSerializableExtra(Strings.decode("", "")) as PremiumOrigin
                } catch (e: Exception) {
                    null
                }
            }

            17 -> {
                return (target as FoodAiAnimHelper).rootView.findViewById<View>(R.id.iv_close) as ImageView
            }

            18 -> {
                return ((target as PremiumedActivity).findViewById<View>(R.id.pv)) as ProgressHorizontalView
            }

            19 -> {
                return IntentFactory.getBooleanExtraOrDefault(
                    "",
                    "",
                    (target as MainActivity).intent,
                    false,
                )
            }

            20 -> {
                // Both parts get the same activity and the index 5.
                return (ActivityUtils(
                    ViewClickRouter(target as GalneVelManualEntryNewActivity, 5),
                    FastingWidgetBinder(target, 5),
                ))
            }

            21 -> {
                return ((target as BarcodeFoodDetailsActivity).findViewById<View>(R.id.iv_ingredient_add))
            }

            22 -> {
                // Resolves the theme attribute into a fresh TypedValue, following references
                // because the last argument is true. It returns the resolved data int rather than
                // the TypedValue.
                return TypedValue().let {
                    (target as CaloriesAddIngredientActivity).theme.resolveAttribute(
                        R.attr.colorIcon2,
                        it,
                        true,
                    )
                    it.data
                }
            }

            23 -> {
                // The fourth argument is the message text given to the helper. The result is cast
                // to ChallengeStartFrom.
                return IntentExtras.getSerializableExtraOrThrow(
                    "",
                    "",
                    (target as ChallengeListActivity).intent,
                    "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.ChallengeStartFrom",
                ) as ChallengeStartActivity.ChallengeStartFrom
            }

            else -> {
                // Returns the view without a cast, so the caller gets a plain View.
                return ((target as ChallengeResultActivity).findViewById<View>(R.id.tv_finish))
            }
        }
    }
}
