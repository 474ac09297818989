/*
 * Supplies one value on demand for one of many screens, holders, views or stores, picked by the
 * action fixed at construction. Invoking it casts target to the type that action expects and
 * returns one of four things: a view found by id, an intent extra, a preference value, or Unit
 * after a side effect. The result is typed Any?, so callers must cast it to whatever their action
 * produces. A mismatched target makes the cast throw on invoke, and any action outside 0–27
 * expects a ChallengeStartActivity.
 */
package app.ui.lookup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import app.jalribex.FoodSearchAddedAdapter
import app.mine.HistoryViewHolder
import app.repository.AppPreferences2
import app.ui2.InsightConfig
import app.repository.UserProfileStore
import app.ui.article.ArticleHelper
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.ads2.AdGate
import app.text.Strings
import app.widget.ViewRootHolder
import guide.RestoreStateAction
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalRecordShareActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAutophagyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDietTypeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideSupportYouActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipNewView

class ViewValueSupplier(
    val target: Any?,
    val action: Int
) : () -> Any? {

    /**
     * Each branch's last expression is the returned value. Branches that only perform a side
     * effect return Unit explicitly.
     */
    override fun invoke(): Any? = when (action) {

        0 -> {
            // CloudRecipeImageActivity: 读取字符串 extra，没有传入则为空串
            target as CloudRecipeImageActivity
            // orEmpty turns a missing extra into an empty string, so this branch never returns
            // null.
            target.intent.getStringExtra(Strings.decode("", "")).orEmpty()
        }

        1 -> {
            // DailyBodyDataActivity: 查找 TextView
            target as DailyBodyDataActivity
            // The id is used as given; the lookup yields null when the current layout has no view
            // with it.
            target.findViewById<TextView>(2131232764)
        }

        2 -> {
            // DailyWeightSettingActivity: 查找 TextView
            target as DailyWeightSettingActivity
            target.findViewById<TextView>(2131234879)
        }

        3 -> {
            // FoodSearchAddedAdapter.ItemViewHolder: 查找 saveToLog 按钮
            target as FoodSearchAddedAdapter.ItemViewHolder
            target.itemView.findViewById<View>(R.id.saveToLog)
        }

        4 -> {
            // ProcessingFragment3: 查找 TextView
            target as ProcessingFragment3
            // The cast to TextView? lets a null result pass through, but a found view of another
            // type throws.
            target.findView(2131234487) as TextView?
        }

        5 -> {
            // ProcessingScreenFragment: 查找 TextView
            target as ProcessingScreenFragment
            target.findView(2131234873) as TextView?
        }

        6 -> {
            // ProcessingFragment6: 查找 tips_pros_and_cons_one_point_two
            target as ProcessingFragment6
            target.findView(R.id.tips_pros_and_cons_one_point_two) as AppCompatTextView?
        }

        7 -> {
            // ProcessingFragment7: 查找 tips_pros_and_cons_one_point_four
            target as ProcessingFragment7
            // This id must refer to a FastingTipNewView, not a plain text view, or the cast fails.
            target.findView(R.id.tips_pros_and_cons_one_point_four) as FastingTipNewView?
        }

        8 -> {
            // FastingStatusActivity: 读取布尔 extra，出错时为 false
            target as FastingStatusActivity
            // An exception thrown while reading the extra is printed and replaced by false, so the
            // read itself never propagates an error.
            try {
                target.intent.getBooleanExtra(Strings.decode("", ""), false)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        9 -> {
            // NewHungerActivity: 查找 pricePeriod
            target as NewHungerActivity
            target.findViewById<TextView>(R.id.pricePeriod)
        }

        10 -> {
            // MedalRecordShareActivity: 读取 long extra
            target as MedalRecordShareActivity
            // A missing extra yields 0L.
            target.intent.getLongExtra(Strings.decode("", ""), 0L)
        }

        11 -> {
            // HistoryViewHolder: 清除标记，再交给 AdGate 处理
            target as HistoryViewHolder
            // The selected date is cleared before the ad step, even when no activity is available.
            target.getChartPresenter().selectedDate = null
            // When getActivityOrNull returns null, the ad load is skipped entirely.
            target.getActivityOrNull()?.let { view ->
                AdGate.launcher.loadAndShow(view, Strings.decode("", ""), null)
            }
            Unit
        }

        12 -> {
            // ExploreAutophagyPlanHolder: 查找 learnMix
            target as ExploreAutophagyPlanHolder
            target.itemView.findViewById<AppCompatTextView>(R.id.learnMix)
        }

        13 -> {
            // RestoreStateAction: 执行恢复动作
            (target as RestoreStateAction).invoke()
            Unit
        }

        14 -> {
            // YGuideDietTypeActivity: 读取 int extra，默认 1
            target as YGuideDietTypeActivity
            // A missing diet type extra defaults to 1.
            target.intent.getIntExtra(YGuideDietTypeActivity.EXTRA_DIET_TYPE, 1)
        }

        15 -> {
            // YGuideHeightActivity: 查找 yGuideBottomButton
            target as YGuideHeightActivity
            target.findViewById<YGuideBottomButtonNew>(R.id.yGuideBottomButton)
        }

        16 -> {
            // YGuideNoOnePerfectActivity: 读取布尔 extra
            target as YGuideNoOnePerfectActivity
            target.intent.getBooleanExtra(YGuideNoOnePerfectActivity.EXTRA_FLAG, false)
        }

        17 -> {
            // YGuideSupportYouActivity: 查找 yGuideBottomButton
            target as YGuideSupportYouActivity
            target.findViewById<YGuideBottomButtonNew>(R.id.yGuideBottomButton)
        }

        18 -> {
            // StreakDetailsActivity: 查找 fastHours
            target as StreakDetailsActivity
            target.findViewById<TextView>(R.id.fastHours)
        }

        19 -> {
            // ShareCardView: 查找 viewPager
            target as ShareCardView
            target.findViewById<ViewPager2>(R.id.viewPager)
        }

        20 -> {
            // AppPreferences2: 读取布尔配置
            target as AppPreferences2
            // The preference store is fetched from the target's app context on every invoke;
            // nothing is cached in this supplier.
            PreferenceStore2.getInstance(target.appContext)
                .getBoolean("", false)
        }

        21 -> {
            // UserProfileStore: 优先取 insight 配置里的值，没有则用已保存的值
            target as UserProfileStore
            val appContext = target.appContext
            val preferenceStore = PreferenceStore.getInstance(appContext)
            // The saved value is read even when an article is found later, and -1 stands for
            // nothing saved.
            val saved = preferenceStore.getInt("user_featured_insight_explore", -1)
            val configList = InsightConfig.getInstance().store.getConfig()
            // findArticle searches the recommend list from the insight config.
            val articleConfig = ArticleHelper.findArticle(target.appContext, configList.recommendList)

            // A found article's id takes priority over the saved preference. For example, with no
            // matching article and no saved value, the result is -1.
            if (articleConfig != null) articleConfig.id else saved
        }

        22 -> {
            // PremiumYActivity: 查找 discount_label
            target as PremiumYActivity
            target.findViewById<TextView>(R.id.discount_label)
        }

        23 -> {
            // GalneVelEditGoalNewActvitiy: 查找 cl_4472
            target as GalneVelEditGoalNewActvitiy
            // The lookup returns the ConstraintLayout Group itself, which controls the visibility
            // of its referenced views together.
            target.findViewById<Group>(R.id.cl_4472)
        }

        24 -> {
            // BarcodeFoodDetailsActivity: 查找 food_image
            target as BarcodeFoodDetailsActivity
            target.findViewById<ImageView>(R.id.food_image)
        }

        25 -> {
            // CameraScanFoodActivity3: 查找 scan_photo
            target as CameraScanFoodActivity3
            target.findViewById<ImageView>(R.id.scan_photo)
        }

        26 -> {
            // FoodReminderSettingActivity: 查找 cl4452
            target as FoodReminderSettingActivity
            target.findViewById<TextView>(R.id.cl4452)
        }

        27 -> {
            // ViewRootHolder: 查找 heart_title_textview
            target as ViewRootHolder
            // The search starts from the holder's root view rather than from an activity window.
            target.root.findViewById<TextView>(R.id.heart_title_textview)
        }

        else -> {
            // ChallengeStartActivity: 查找 back_button
            target as ChallengeStartActivity
            // Any action not matched above falls through to here.
            target.findViewById<ImageView>(R.id.back_button)
        }
    }
}
