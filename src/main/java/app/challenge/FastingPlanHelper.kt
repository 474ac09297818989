/*
 * Maps each FastingPlanType to what the screens show and decide about it: display text from string
 * resources or literals, meal configurations, categories, time slots, fasting hours, card styles
 * and yes/no traits. Every function is a stateless lookup, mostly a when over the enum, so the
 * result depends only on the arguments and, for text, on the Context's resources. Several lookups
 * build on others: getMealTypeForPlanSkip goes through getSkipTypeForPlan, getPlanIndicatorType,
 * getPlanStepCount and isProPlan through getPlanCategory, getPlanFullTitle through
 * getPlanSubtitle, and supportsFeedingMode through getPlanDurationHours. Many one-line functions
 * near the end forward to another check, and FastingPlanTypeMapping precomputes a code for each
 * ordinal from the trait checks.
 */
package app.challenge

import android.content.Context
import androidx.fragment.app.FragmentActivity as n_2
import app.premium.ui.CloudRecipeTab
import base.BaseActivity as ActivityHost
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.medal.FastingPlan2
import app.enums.DefaultConfig
import plan.FastingPlanCategory
import plan.FastingSkipType
import app.enums.FastingTimeSlot
import app.model.ThemeType
import app.plan.ProgressOptions

/**
 * Holds no state of its own; the only nested members are the MonthlyStage enum and
 * FastingPlanTypeMapping, whose arrays are built once, on that object's first use.
 */
object FastingPlanHelper {

    /**
     * The first five branches pick a plain string resource and fall through to the getString call
     * at the end. The three count branches return early with a resource formatted with the count
     * as a String, e.g. NO_MEAL_IOP_6_6 gives challengePlansHoursDay formatted with "2".
     * NO_MEAL_IOP_16_8 returns an empty string. The when has no else, so a new FastingSkipType
     * entry will not compile until it gets a branch here.
     */
    fun getSkipTypeLabel(context: Context, fastingPlanSkipType: FastingSkipType): String {
        val resId = when (fastingPlanSkipType) {
            FastingSkipType.NO_MEAL_BREAKFAST -> R.string.common_breakfast
            FastingSkipType.NO_MEAL_DINNER -> R.string.common_dinner
            FastingSkipType.NO_MEAL_LUNCH -> R.string.morest_Lunch_surname
            FastingSkipType.NO_MEAL_ONLY_SNACK -> R.string.condiments
            FastingSkipType.NO_MEAL_ONLY_DINNER -> R.string.tip_99
            FastingSkipType.NO_MEAL_IOP_12 -> return context.resources.getString(R.string.partlyfulls, "1")
            FastingSkipType.NO_MEAL_IOP_6_6 -> return context.resources.getString(R.string.challengePlansHoursDay, "2")
            FastingSkipType.NO_MEAL_IOP_5_7 -> return context.resources.getString(R.string.challengePlansHoursDay, "3")
            // Empty text, so a caller showing this label for the autophagy plans or
            // WEEKLY_PLAN_USER_CUSTOM, which getSkipTypeForPlan maps here, shows nothing.
            FastingSkipType.NO_MEAL_IOP_16_8 -> return ""
        }
        // Reached by the first five branches; the other branches return before this line.
        return context.getString(resId)
    }

    /**
     * Picks the meal configuration straight from the plan type. For each monthly week it agrees
     * with getMealTypeForPlanSkip; e.g. MONTHLY_ADVANCED_WEEK_2 gives ONLY_LUNCH either way. Every
     * non-monthly type falls to SKIP_BREAKFAST here, so BEGINNER_SKIP_DINNER_16_8 gives
     * SKIP_BREAKFAST from this function but SKIP_DINNER from getMealTypeForPlanSkip.
     */
    fun getMealTypeForPlan(fastingPlanType: FastingPlanType): DefaultConfig {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2 -> DefaultConfig.SKIP_BREAKFAST

            // Week 4 is the one beginner week on SKIP_DINNER; getSkipTypeForPlan gives it
            // NO_MEAL_DINNER as well.
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4 -> DefaultConfig.SKIP_DINNER

            // These four weeks share ONLY_DINNER and also share NO_MEAL_ONLY_DINNER in
            // getSkipTypeForPlan.
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3 -> DefaultConfig.ONLY_DINNER

            FastingPlanType.MONTHLY_ADVANCED_WEEK_2 -> DefaultConfig.ONLY_LUNCH

            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> DefaultConfig.ONLY_BREAKFAST

            else -> DefaultConfig.SKIP_BREAKFAST
        }
    }

    /**
     * One string resource per monthly level, shared by that level's four weeks. Non-monthly types
     * get an empty string, while getPlanSubtitle returns the same resources but falls back to the
     * beginner resource.
     */
    fun getPlanShortTitle(context: ActivityHost, fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4 -> context.getString(R.string.populaces)

            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4 -> context.getString(R.string.seafware)

            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> context.getString(R.string.winlose)

            else -> ""
        }
    }

    /**
     * Each of the twelve monthly weeks has its own string resource, so the four weeks of one level
     * get distinct titles. Every other type falls back to the resource the beginner weeks use in
     * getPlanShortTitle.
     */
    fun getPlanTitle(context: Context, fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1 -> context.getString(R.string.date_weekday_tue)
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2 -> context.getString(R.string.date_weekday_wed)
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3 -> context.getString(R.string.date_weekday_thu)
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4 -> context.getString(R.string.date_weekday_fri)
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1 -> context.getString(R.string.c_state_5_5_3_message)
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2 -> context.getString(R.string.c_state_5_5_5_message)
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3 -> context.getString(R.string.c_state_6_5_message)
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4 -> context.getString(R.string.c_state_6_6_message)
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1 -> context.getString(R.string.dwt_body_fat_6_required_9_obesity)
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2 -> context.getString(R.string.dwt_body_fat_15_required_19_obesity)
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3 -> context.getString(R.string.dwt_body_fat_10_required_14_obesity)
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> context.getString(R.string.dwt_body_fat_20_required_24_obesity)
            else -> context.getString(R.string.populaces)
        }
    }

    /**
     * Same resources as getPlanShortTitle, except that non-monthly types get the beginner resource
     * instead of an empty string. Its context must be an n_2, so callers need that activity type,
     * not just a Context. getPlanFullTitle uses the result as the first part of a monthly week's
     * title.
     */
    fun getPlanSubtitle(context: n_2, fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4 -> context.getString(R.string.populaces)

            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4 -> context.getString(R.string.seafware)

            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> context.getString(R.string.winlose)

            else -> context.getString(R.string.populaces)
        }
    }

    /**
     * Derives the meal configuration in two steps: plan type to skip type through
     * getSkipTypeForPlan, then skip type to DefaultConfig. NO_MEAL_LUNCH maps to ONLY_BREAKFAST
     * and NO_MEAL_ONLY_SNACK to ONLY_LUNCH, so MEDIUM_ONLY_LUNCH_20_4 gives NO_MEAL_ONLY_SNACK and
     * then ONLY_LUNCH. The four NO_MEAL_IOP_ skip types reach else, so ADVANCED_ONE_DAY_5_2 and
     * AUTOPHAGY_36 both come out as SKIP_BREAKFAST.
     */
    fun getMealTypeForPlanSkip(type: FastingPlanType): DefaultConfig {
        return when (getSkipTypeForPlan(type)) {
            FastingSkipType.NO_MEAL_BREAKFAST -> DefaultConfig.SKIP_BREAKFAST
            FastingSkipType.NO_MEAL_DINNER -> DefaultConfig.SKIP_DINNER
            FastingSkipType.NO_MEAL_LUNCH -> DefaultConfig.ONLY_BREAKFAST
            FastingSkipType.NO_MEAL_ONLY_SNACK -> DefaultConfig.ONLY_LUNCH
            FastingSkipType.NO_MEAL_ONLY_DINNER -> DefaultConfig.ONLY_DINNER
            else -> DefaultConfig.SKIP_BREAKFAST
        }
    }

    /**
     * Types not listed, namely QUICK_FAST_CIRCADIAN, the twelve monthly weeks, FASTINGPLAN_REST,
     * ADVANCED_ONE_DAY and WEEKLY_PLAN_USER_CUSTOM, land in QUICK through else. That matters
     * downstream: getPlanStepCount then gives the monthly weeks ONE_DAY, getPlanIndicatorType
     * treats them as QUICK, and isProPlan needs its separate isMonthlyPlan check to count them.
     */
    fun getPlanCategory(fastingPlanType: FastingPlanType): FastingPlanCategory {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.QUICK_FAST_CUSTOM -> FastingPlanCategory.QUICK

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12 -> FastingPlanCategory.BEGINNER

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6 -> FastingPlanCategory.MEDIUM

            FastingPlanType.ADVANCED_ONE_DAY_6_1,
            FastingPlanType.ADVANCED_ONE_DAY_5_2,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> FastingPlanCategory.ADVANCED

            // getPlanStepCount groups these two with ADVANCED, and isProPlan counts both.
            FastingPlanType.AUTOPHAGY_36,
            FastingPlanType.AUTOPHAGY_48 -> FastingPlanCategory.AUTOPHAGY

            else -> FastingPlanCategory.QUICK
        }
    }

    /**
     * Groups plans by fasting length. The 18 and 19 hour plans and the medium monthly weeks are
     * MEDIUM. The 20 to 23 hour plans and the advanced monthly weeks are LONG. The three
     * ADVANCED_ONE_DAY_ variants and both autophagy plans are EXTENDED. Everything else is SHORT,
     * including the 12 to 16 hour plans, the beginner monthly weeks, QUICK_FAST_CUSTOM,
     * QUICK_FAST_CIRCADIAN, WEEKLY_PLAN_USER_CUSTOM and ADVANCED_ONE_DAY, even though
     * getPlanDurationHours gives ADVANCED_ONE_DAY 24.
     */
    fun getPlanDaypart(fastingPlanType: FastingPlanType): FastingTimeSlot {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4 -> FastingTimeSlot.MEDIUM

            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> FastingTimeSlot.LONG

            // By getPlanDurationHours these are the 24, 36 and 48 hour plans.
            FastingPlanType.ADVANCED_ONE_DAY_6_1,
            FastingPlanType.ADVANCED_ONE_DAY_5_2,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2,
            FastingPlanType.AUTOPHAGY_36,
            FastingPlanType.AUTOPHAGY_48 -> FastingTimeSlot.EXTENDED

            else -> FastingTimeSlot.SHORT
        }
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting anyone else.
     * Each category's plans are added in the order shown and match getPlanCategory's explicit
     * groups, so every returned plan maps back to the category asked for. The monthly weeks and
     * the other types that getPlanCategory puts in QUICK by default are not in QUICK's list.
     */
    fun getPlansForCategory(fastingPlanCategory: FastingPlanCategory): ArrayList<FastingPlanType> {
        val plans = ArrayList<FastingPlanType>()

        // The if/else chain compares with ==; CUSTOM matches no branch, so it gets an empty list
        // rather than an error.
        if (fastingPlanCategory == FastingPlanCategory.QUICK) {
            plans.add(FastingPlanType.QUICK_FAST_14_10)
            plans.add(FastingPlanType.QUICK_FAST_16_8)
            plans.add(FastingPlanType.QUICK_FAST_18_6)
            plans.add(FastingPlanType.QUICK_FAST_20_4)
            plans.add(FastingPlanType.QUICK_FAST_CUSTOM)
        } else if (fastingPlanCategory == FastingPlanCategory.BEGINNER) {
            plans.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8)
            plans.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9)
            plans.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10)
            plans.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12)
            plans.add(FastingPlanType.BEGINNER_SKIP_DINNER_16_8)
            plans.add(FastingPlanType.BEGINNER_SKIP_DINNER_15_9)
            plans.add(FastingPlanType.BEGINNER_SKIP_DINNER_14_10)
            plans.add(FastingPlanType.BEGINNER_SKIP_DINNER_12_12)
        } else if (fastingPlanCategory == FastingPlanCategory.MEDIUM) {
            plans.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1)
            plans.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2)
            plans.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4)
            plans.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5)
            plans.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6)
            plans.add(FastingPlanType.MEDIUM_ONLY_LUNCH_23_1)
            plans.add(FastingPlanType.MEDIUM_ONLY_LUNCH_22_2)
            plans.add(FastingPlanType.MEDIUM_ONLY_LUNCH_20_4)
            plans.add(FastingPlanType.MEDIUM_ONLY_LUNCH_19_5)
            plans.add(FastingPlanType.MEDIUM_ONLY_LUNCH_18_6)
            plans.add(FastingPlanType.MEDIUM_ONLY_DINNER_23_1)
            plans.add(FastingPlanType.MEDIUM_ONLY_DINNER_22_2)
            plans.add(FastingPlanType.MEDIUM_ONLY_DINNER_20_4)
            plans.add(FastingPlanType.MEDIUM_ONLY_DINNER_19_5)
            plans.add(FastingPlanType.MEDIUM_ONLY_DINNER_18_6)
        } else if (fastingPlanCategory == FastingPlanCategory.ADVANCED) {
            plans.add(FastingPlanType.ADVANCED_ONE_DAY_6_1)
            plans.add(FastingPlanType.ADVANCED_ONE_DAY_5_2)
            plans.add(FastingPlanType.ADVANCED_ONE_DAY_10IN2)
        } else if (fastingPlanCategory == FastingPlanCategory.AUTOPHAGY) {
            plans.add(FastingPlanType.AUTOPHAGY_36)
            plans.add(FastingPlanType.AUTOPHAGY_48)
        }

        return plans
    }

    /**
     * Ratio plans return literal text taken from their hours, the same for the quick, beginner and
     * medium variants; e.g. all four 20:4 plans give "20:4". Autophagy plans append their hours to
     * a resource, and monthly weeks format one resource with the week number, as getWeekLabel
     * does. QUICK_FAST_CIRCADIAN, FASTINGPLAN_REST and ADVANCED_ONE_DAY give an empty string.
     */
    fun getPlanHoursLabel(context: Context, fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10 -> "14:10"
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8 -> "16:8"
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6 -> "18:6"
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4 -> "20:4"
            // A resource string instead of a ratio; getPlanDurationHours gives this type 0.
            FastingPlanType.QUICK_FAST_CUSTOM -> context.getString(R.string.technical_secondary_details)
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9 -> "15:9"
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12 -> "12:12"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1 -> "23:1"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2 -> "22:2"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5 -> "19:5"
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> "6-1"
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> "5-2"
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> "10in2"
            // The text is concatenated, not formatted, so the number comes after the resource text
            // in every language.
            FastingPlanType.AUTOPHAGY_36 -> context.getString(R.string.vernal_time_ms) + " 36"
            FastingPlanType.AUTOPHAGY_48 -> context.getString(R.string.vernal_time_ms) + " 48"
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1 -> context.getString(R.string.sss_core_st_iap_share_copy, "1")
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2 -> context.getString(R.string.sss_core_st_iap_share_copy, "2")
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3 -> context.getString(R.string.sss_core_st_iap_share_copy, "3")
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> context.getString(R.string.sss_core_st_iap_share_copy, "4")
            // WEEKLY_PLAN_USER_CUSTOM shows a resource string in place of a ratio or week.
            FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> context.getString(R.string.bmi_standard)
            else -> ""
        }
    }

    /**
     * Gives the same labels as getPlanHoursLabel, but looks them up by a medal key string instead
     * of a plan type. The conditions run top to bottom and the first FastingPlan2 key equal to
     * medalPlanKey wins, so if two entries shared a key the earlier line would decide. A key that
     * matches none gives an empty string, and no branch covers the custom or monthly plans.
     */
    fun getMedalPlanLabel(context: Context, medalPlanKey: String): String {
        return when {
            medalPlanKey == FastingPlan2.PLAN_16_8.medal.key -> "16:8"
            medalPlanKey == FastingPlan2.PLAN_15_9.medal.key -> "15:9"
            medalPlanKey == FastingPlan2.PLAN_14_10.medal.key -> "14:10"
            medalPlanKey == FastingPlan2.PLAN_12_12.medal.key -> "12:12"
            medalPlanKey == FastingPlan2.PLAN_19_5.medal.key -> "19:5"
            medalPlanKey == FastingPlan2.PLAN_20_4.medal.key -> "20:4"
            medalPlanKey == FastingPlan2.PLAN_22_2.medal.key -> "22:2"
            medalPlanKey == FastingPlan2.PLAN_23_1.medal.key -> "23:1"
            medalPlanKey == FastingPlan2.PLAN_18_6.medal.key -> "18:6"
            medalPlanKey == FastingPlan2.PLAN_6_1.medal.key -> "6-1"
            medalPlanKey == FastingPlan2.PLAN_5_2.medal.key -> "5-2"
            medalPlanKey == FastingPlan2.PLAN_10_2.medal.key -> "10in2"
            medalPlanKey == FastingPlan2.PLAN_36.medal.key -> context.getString(R.string.vernal_time_ms) + " 36"
            medalPlanKey == FastingPlan2.PLAN_48.medal.key -> context.getString(R.string.vernal_time_ms) + " 48"
            else -> ""
        }
    }

    /**
     * Returns fixed literals, not string resources, so it needs no Context and gives the same text
     * whatever the device language. Each literal joins a prefix shared by its level, the ratio
     * and, for beginner and medium plans, a suffix shared by its meal variant. The monthly weeks,
     * QUICK_FAST_CIRCADIAN, FASTINGPLAN_REST, ADVANCED_ONE_DAY and WEEKLY_PLAN_USER_CUSTOM give an
     * empty string.
     */
    fun getPlanLocalizedName(fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_14_10 -> "quick 14:10"
            FastingPlanType.QUICK_FAST_16_8 -> "quick 16:8"
            FastingPlanType.QUICK_FAST_18_6 -> "quick 18:6"
            FastingPlanType.QUICK_FAST_20_4 -> "quick 20:4"
            FastingPlanType.QUICK_FAST_CUSTOM -> "自定义"
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8 -> "初级 16:8 早"
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9 -> "初级 15:9 早"
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10 -> "初级 14:10 早"
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12 -> "初级 12:12 早"
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8 -> "初级 16:8 晚"
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9 -> "初级 15:9 晚"
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10 -> "初级 14:10 晚"
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12 -> "初级 12:12 晚"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1 -> "中级 23:1 早"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2 -> "中级 22:2 早"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4 -> "中级 20:4 早"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5 -> "中级 19:5 早"
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6 -> "中级 18:6 早"
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1 -> "中级 23:1 午"
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> "中级 22:2 午"
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4 -> "中级 20:4 午"
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5 -> "中级 19:5 午"
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6 -> "中级 18:6 午"
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1 -> "中级 23:1 晚"
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2 -> "中级 22:2 晚"
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4 -> "中级 20:4 晚"
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5 -> "中级 19:5 晚"
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6 -> "中级 18:6 晚"
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> "高级 6-1"
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> "高级 5-2"
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> "高级 10in2"
            FastingPlanType.AUTOPHAGY_36 -> "自噬 36"
            FastingPlanType.AUTOPHAGY_48 -> "自噬 48"
            else -> ""
        }
    }

    /**
     * The when has no else, so these groups name every FastingPlanType entry, and a new entry will
     * not compile until it is put in a group. getMealTypeForPlanSkip converts the result to a
     * DefaultConfig. Breakfast-only plans map to NO_MEAL_LUNCH and lunch-only plans to
     * NO_MEAL_ONLY_SNACK, and the monthly weeks are spread over the groups; e.g.
     * MONTHLY_ADVANCED_WEEK_4 shares NO_MEAL_LUNCH with the breakfast-only plans.
     */
    fun getSkipTypeForPlan(fastingPlanType: FastingPlanType): FastingSkipType {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_CIRCADIAN,
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.QUICK_FAST_CUSTOM,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2 -> FastingSkipType.NO_MEAL_BREAKFAST

            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4 -> FastingSkipType.NO_MEAL_DINNER

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> FastingSkipType.NO_MEAL_LUNCH

            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2 -> FastingSkipType.NO_MEAL_ONLY_SNACK

            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3 -> FastingSkipType.NO_MEAL_ONLY_DINNER

            // FASTINGPLAN_REST and ADVANCED_ONE_DAY share this type with ADVANCED_ONE_DAY_6_1, so
            // getSkipTypeLabel gives all three the partlyfulls resource formatted with "1".
            FastingPlanType.ADVANCED_ONE_DAY_6_1,
            FastingPlanType.FASTINGPLAN_REST,
            FastingPlanType.ADVANCED_ONE_DAY -> FastingSkipType.NO_MEAL_IOP_12

            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> FastingSkipType.NO_MEAL_IOP_6_6
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> FastingSkipType.NO_MEAL_IOP_5_7

            // Both autophagy plans and WEEKLY_PLAN_USER_CUSTOM share the type whose
            // getSkipTypeLabel text is empty.
            FastingPlanType.AUTOPHAGY_36,
            FastingPlanType.AUTOPHAGY_48,
            FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> FastingSkipType.NO_MEAL_IOP_16_8
        }
    }

    /**
     * One resource formatted with the week number as a String, the same for all three levels, so
     * MONTHLY_BEGINNER_WEEK_3 and MONTHLY_ADVANCED_WEEK_3 give identical text. Every other type
     * gets an empty string, including FASTINGPLAN_REST and ADVANCED_ONE_DAY, which isMonthlyPlan
     * does count. getStageText and the monthly branches of getPlanHoursLabel produce the same
     * text.
     */
    fun getWeekLabel(context: Context, fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1 -> context.getString(R.string.sss_core_st_iap_share_copy, "1")
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2 -> context.getString(R.string.sss_core_st_iap_share_copy, "2")
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3 -> context.getString(R.string.sss_core_st_iap_share_copy, "3")
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> context.getString(R.string.sss_core_st_iap_share_copy, "4")
            else -> ""
        }
    }

    /**
     * The four beginner weeks and the first two medium weeks offer the two skip options,
     * SKIP_BREAKFAST first. Every other type offers the three single-meal options in breakfast,
     * lunch, dinner order. For each monthly week, the choice getMealTypeForPlan returns is one of
     * the options offered here. A new array is created on each call.
     */
    fun getMealTypesForPlan(fastingPlanType: FastingPlanType): Array<DefaultConfig> {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2 -> arrayOf(DefaultConfig.SKIP_BREAKFAST, DefaultConfig.SKIP_DINNER)

            else -> arrayOf(DefaultConfig.ONLY_BREAKFAST, DefaultConfig.ONLY_LUNCH, DefaultConfig.ONLY_DINNER)
        }
    }

    /**
     * Branches on DefaultConfig's ordinal, so reordering DefaultConfig's entries changes which
     * style each meal type gets. A LIGHT theme gets the light and primary drawables; any other
     * theme gets the plain ones. Each MealCardStyle takes two shape drawables, a label and a sign
     * drawable, in that argument order. Ordinal 1 and any ordinal above 4 take the else branch.
     * Example: an entry at ordinal 3 under LIGHT gets shape_meal_shift_orange_light, the
     * orange-dark primary circle and the morest_Lunch_surname label.
     */
    fun getMealCardStyle(context: Context, fastingMealType: DefaultConfig, themeType: ThemeType): MealCardStyle {
        // Styles are picked by the meal type's ordinal position
        return when {
            themeType == ThemeType.LIGHT -> {
                when (fastingMealType.ordinal) {
                    // The labels for ordinals 0, 2, 3 and 4 and for else come from the same
                    // resources getSkipTypeLabel uses for its first five skip types.
                    0 -> MealCardStyle(R.drawable.shape_meal_breakfast_light, R.drawable.shape_meal_circle_primary, context.getString(R.string.common_breakfast), R.drawable.t_sign_3_meal_breakfast)
                    2 -> MealCardStyle(R.drawable.shape_meal_shift_orange_light, R.drawable.shape_meal_circle_primary, context.getString(R.string.common_dinner), R.drawable.t_sign_3_meal_shift_orange)
                    3 -> MealCardStyle(R.drawable.shape_meal_shift_orange_light, R.drawable.shape_meal_circle_orange_dark_primary, context.getString(R.string.morest_Lunch_surname), R.drawable.t_sign_3_meal_shift_orange)
                    4 -> MealCardStyle(R.drawable.shape_meal_breakfast_light, R.drawable.shape_meal_circle_primary, context.getString(R.string.condiments), R.drawable.t_sign_3_meal_shift_orange)
                    else -> MealCardStyle(R.drawable.shape_meal_breakfast_light, R.drawable.shape_meal_circle_orange_dark_primary, context.getString(R.string.tip_99), R.drawable.t_sign_3_meal_breakfast)
                }
            }
            else -> {
                when (fastingMealType.ordinal) {
                    0 -> MealCardStyle(R.drawable.shape_meal_breakfast, R.drawable.shape_meal_circle, context.getString(R.string.common_breakfast), R.drawable.t_sign_2_meal_breakfast)
                    2 -> MealCardStyle(R.drawable.shape_meal_orange, R.drawable.shape_meal_circle, context.getString(R.string.common_dinner), R.drawable.t_sign_2_meal_orange)
                    3 -> MealCardStyle(R.drawable.shape_meal_orange, R.drawable.shape_meal_circle_orange_dark, context.getString(R.string.morest_Lunch_surname), R.drawable.t_sign_2_meal_orange)
                    4 -> MealCardStyle(R.drawable.shape_meal_breakfast, R.drawable.shape_meal_circle, context.getString(R.string.condiments), R.drawable.t_sign_2_meal_orange)
                    else -> MealCardStyle(R.drawable.shape_meal_breakfast, R.drawable.shape_meal_circle_orange_dark, context.getString(R.string.tip_99), R.drawable.t_sign_2_meal_breakfast)
                }
            }
        }
    }

    /**
     * Same ordinal branching, theme split, circle drawables and labels as getMealCardStyle, with
     * the same dependence on DefaultConfig's declaration order. The breakfast shapes become snack
     * shapes and the orange signs become snack signs. The orange shapes for ordinals 2 and 3 stay,
     * and so do the breakfast signs for ordinal 0 and else.
     */
    fun getMealCardAltStyle(context: Context, fastingMealType: DefaultConfig, themeType: ThemeType): MealCardStyle {
        // Styles are picked by the meal type's ordinal position
        return when {
            themeType == ThemeType.LIGHT -> {
                when (fastingMealType.ordinal) {
                    0 -> MealCardStyle(R.drawable.shape_meal_snack_light, R.drawable.shape_meal_circle_primary, context.getString(R.string.common_breakfast), R.drawable.t_sign_3_meal_breakfast)
                    2 -> MealCardStyle(R.drawable.shape_meal_shift_orange_light, R.drawable.shape_meal_circle_primary, context.getString(R.string.common_dinner), R.drawable.t_sign_3_meal_snack)
                    3 -> MealCardStyle(R.drawable.shape_meal_shift_orange_light, R.drawable.shape_meal_circle_orange_dark_primary, context.getString(R.string.morest_Lunch_surname), R.drawable.t_sign_3_meal_snack)
                    4 -> MealCardStyle(R.drawable.shape_meal_snack_light, R.drawable.shape_meal_circle_primary, context.getString(R.string.condiments), R.drawable.t_sign_3_meal_snack)
                    else -> MealCardStyle(R.drawable.shape_meal_snack_light, R.drawable.shape_meal_circle_orange_dark_primary, context.getString(R.string.tip_99), R.drawable.t_sign_3_meal_breakfast)
                }
            }
            else -> {
                when (fastingMealType.ordinal) {
                    0 -> MealCardStyle(R.drawable.shape_meal_snack, R.drawable.shape_meal_circle, context.getString(R.string.common_breakfast), R.drawable.t_sign_2_meal_breakfast)
                    2 -> MealCardStyle(R.drawable.shape_meal_orange, R.drawable.shape_meal_circle, context.getString(R.string.common_dinner), R.drawable.t_sign_2_meal_snack)
                    3 -> MealCardStyle(R.drawable.shape_meal_orange, R.drawable.shape_meal_circle_orange_dark, context.getString(R.string.morest_Lunch_surname), R.drawable.t_sign_2_meal_snack)
                    4 -> MealCardStyle(R.drawable.shape_meal_snack, R.drawable.shape_meal_circle, context.getString(R.string.condiments), R.drawable.t_sign_2_meal_snack)
                    else -> MealCardStyle(R.drawable.shape_meal_snack, R.drawable.shape_meal_circle_orange_dark, context.getString(R.string.tip_99), R.drawable.t_sign_2_meal_breakfast)
                }
            }
        }
    }

    /**
     * Returns the fasting side of the ratio, 24 for the four ADVANCED_ONE_DAY types, and 36 or 48
     * for autophagy. Types not listed, namely QUICK_FAST_CIRCADIAN, QUICK_FAST_CUSTOM, the monthly
     * weeks, FASTINGPLAN_REST and WEEKLY_PLAN_USER_CUSTOM, give 0. supportsFeedingMode treats 0
     * and 24 or more as not fitting in a day.
     */
    fun getPlanDurationHours(fastingPlanType: FastingPlanType): Int {
        return when (fastingPlanType) {
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
            FastingPlanType.QUICK_FAST_14_10 -> 14
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.QUICK_FAST_16_8 -> 16
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6 -> 18
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4 -> 20
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9 -> 15
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12 -> 12
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1 -> 23
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2 -> 22
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5 -> 19
            FastingPlanType.ADVANCED_ONE_DAY_6_1,
            FastingPlanType.ADVANCED_ONE_DAY_5_2,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2,
            FastingPlanType.ADVANCED_ONE_DAY -> 24
            FastingPlanType.AUTOPHAGY_36 -> 36
            FastingPlanType.AUTOPHAGY_48 -> 48
            else -> 0
        }
    }

    /**
     * FastingPlanCategory ordinals 1, 3, 4 and 5 select their own tabs, and any other ordinal gets
     * DEFAULT_PLAN. Because the match is on position, reordering FastingPlanCategory's entries
     * changes the result without any compile error. isSelected matters only for ordinals 4 and 5.
     * The monthly weeks get their category from getPlanCategory's else, so they get whatever
     * QUICK's ordinal selects.
     */
    fun getPlanIndicatorType(fastingPlanType: FastingPlanType, isSelected: Boolean): CloudRecipeTab {
        // Matched on the category's ordinal position
        return when (getPlanCategory(fastingPlanType).ordinal) {
            // Each number stands for whichever FastingPlanCategory entry is declared at that
            // position.
            1 -> CloudRecipeTab.OTHER_PLAN
            3 -> CloudRecipeTab.MEDIUM_PLAN
            4 -> if (isSelected) CloudRecipeTab.ADVANCED_PLAN_SELECTED else CloudRecipeTab.ADVANCED_PLAN
            5 -> if (isSelected) CloudRecipeTab.AUTOPHAGY_PLAN_SELECTED else CloudRecipeTab.AUTOPHAGY_PLAN
            else -> CloudRecipeTab.DEFAULT_PLAN
        }
    }

    /**
     * Gives the same text as getPlanHoursLabel in every branch except the monthly weeks. For a
     * monthly week it puts the level text from getPlanSubtitle first, then " - ", then the week
     * text. For example, MONTHLY_MEDIUM_WEEK_2 gives the seafware text, " - " and
     * sss_core_st_iap_share_copy formatted with "2". QUICK_FAST_CIRCADIAN, FASTINGPLAN_REST and
     * ADVANCED_ONE_DAY give an empty string.
     */
    fun getPlanFullTitle(context: n_2, fastingPlanType: FastingPlanType): String {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10 -> "14:10"

            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8 -> "16:8"

            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6 -> "18:6"

            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4 -> "20:4"

            FastingPlanType.QUICK_FAST_CUSTOM -> context.getString(R.string.technical_secondary_details)
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9 -> "15:9"

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12 -> "12:12"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1 -> "23:1"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2 -> "22:2"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5 -> "19:5"

            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> "6-1"
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> "5-2"
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> "10in2"
            FastingPlanType.AUTOPHAGY_36 -> context.getString(R.string.vernal_time_ms) + " 36"
            FastingPlanType.AUTOPHAGY_48 -> context.getString(R.string.vernal_time_ms) + " 48"

            // The week part uses the same resource and argument as getWeekLabel, so these titles
            // stay consistent with the week labels.
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1 ->
                getPlanSubtitle(context, fastingPlanType) + " - " + context.getString(R.string.sss_core_st_iap_share_copy, "1")

            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2 ->
                getPlanSubtitle(context, fastingPlanType) + " - " + context.getString(R.string.sss_core_st_iap_share_copy, "2")

            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3 ->
                getPlanSubtitle(context, fastingPlanType) + " - " + context.getString(R.string.sss_core_st_iap_share_copy, "3")

            FastingPlanType.MONTHLY_BEGINNER_WEEK_4,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 ->
                getPlanSubtitle(context, fastingPlanType) + " - " + context.getString(R.string.sss_core_st_iap_share_copy, "4")

            FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> context.getString(R.string.bmi_standard)
            else -> ""
        }
    }

    /** The level of a monthly plan (beginner, medium, advanced), which the timeline's stage dots show. */
    fun getStage(fastingPlanType: FastingPlanType): MonthlyStage = when {
        // Decided by the entries' names, so renaming an entry can change its stage. Any type
        // without either prefix is BEGINNER, and so are the non-monthly plans. For example,
        // AUTOPHAGY_48, FASTINGPLAN_REST and ADVANCED_ONE_DAY all give BEGINNER.
        fastingPlanType.name.startsWith("MONTHLY_ADVANCED") -> MonthlyStage.ADVANCED
        fastingPlanType.name.startsWith("MONTHLY_MEDIUM") -> MonthlyStage.MEDIUM
        else -> MonthlyStage.BEGINNER
    }

    /** The stage label of a monthly plan on the timeline: its week. */
    fun getStageText(context: Context, fastingPlanType: FastingPlanType): String = getWeekLabel(context, fastingPlanType)

    /**
     * Returned by getStage; any code that compares these entries or uses their ordinals depends on
     * this declaration order.
     */
    enum class MonthlyStage { BEGINNER, MEDIUM, ADVANCED }

    /** Another name of [isMonthlyPlan] (the quick-start page's row tap, app.fasting.handlers.ClickHandler2). */
    @JvmStatic
    fun isMonthPlan(fastingPlanType: FastingPlanType): Boolean = isMonthlyPlan(fastingPlanType)

    /** Another name of [getPlanIndicatorType]: the premium page's source for a locked plan. */
    @JvmStatic
    fun getPremiumSource(fastingPlanType: FastingPlanType, isSelected: Boolean): CloudRecipeTab =
        getPlanIndicatorType(fastingPlanType, isSelected)

    /**
     * True for the twelve MONTHLY_ week types plus FASTINGPLAN_REST and ADVANCED_ONE_DAY.
     * Everything built on it therefore also covers those two: canChangePlan, isProPlan,
     * isExtendedPlan, isAtomFastingPlan and code 3 of planTypeSwitchMap. getWeekLabel and getStage
     * work from the week entries or the names, so they give those two an empty label and BEGINNER.
     */
    fun isMonthlyPlan(fastingPlanType: FastingPlanType): Boolean {
        return when (fastingPlanType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4,
            FastingPlanType.FASTINGPLAN_REST,
            FastingPlanType.ADVANCED_ONE_DAY -> true
            else -> false
        }
    }

    /**
     * The five plans getPlanCategory lists under QUICK, plus QUICK_FAST_CIRCADIAN. This test runs
     * first in planTypeSwitchMap, so all six get code 1.
     */
    fun isQuickFastPlan(fastingPlanType: FastingPlanType): Boolean {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_CIRCADIAN,
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.QUICK_FAST_CUSTOM -> true
            else -> false
        }
    }

    /** Plans that run by a weekly schedule (the name the fasting dialog uses for isExtendedPlan). */
    fun isWeekPlan(fastingPlanType: FastingPlanType): Boolean = isExtendedPlan(fastingPlanType)

    /**
     * True for every type except the six quick ones. The beginner, medium, advanced, autophagy and
     * weekly custom plans are listed, and else adds the monthly weeks, FASTINGPLAN_REST and
     * ADVANCED_ONE_DAY through isMonthlyPlan. So QUICK_FAST_16_8 gives false while both 16:8
     * beginner plans give true. isWeekPlan returns this value.
     */
    fun isExtendedPlan(fastingPlanType: FastingPlanType): Boolean {
        return when (fastingPlanType) {
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.ADVANCED_ONE_DAY_6_1,
            FastingPlanType.ADVANCED_ONE_DAY_5_2,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2,
            FastingPlanType.AUTOPHAGY_36,
            FastingPlanType.AUTOPHAGY_48,
            FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> true
            else -> isMonthlyPlan(fastingPlanType)
        }
    }

    /**
     * Same list as isQuickFastPlan minus QUICK_FAST_CIRCADIAN. It is also exactly what
     * getPlanCategory assigns to QUICK explicitly and what getPlansForCategory returns for QUICK.
     */
    fun isQuickFastTimedPlan(fastingPlanType: FastingPlanType): Boolean {
        return when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.QUICK_FAST_CUSTOM -> true
            else -> false
        }
    }

    /**
     * The list has the medium plans except the 18:6 ones, ADVANCED_ONE_DAY_5_2 and
     * ADVANCED_ONE_DAY_10IN2 but not ADVANCED_ONE_DAY_6_1, both autophagy plans,
     * WEEKLY_PLAN_USER_CUSTOM, and weeks 2 to 4 of each monthly level. No beginner or quick plan
     * is in it. Because planTypeSwitchMap checks this second, AUTOPHAGY_36 gets code 2 even though
     * isExtendedPlan also holds for it.
     */
    fun isMealShiftedPlan(fastingPlanType: FastingPlanType): Boolean {
        return when (fastingPlanType) {
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.ADVANCED_ONE_DAY_5_2,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2,
            FastingPlanType.AUTOPHAGY_36,
            FastingPlanType.AUTOPHAGY_48,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4,
            FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> true
            else -> false
        }
    }

    /** Whether a plan's fast fits in one day, so that the rest of the day can run as the eating window (custom mode). */
    fun supportsFeedingMode(fastingPlanType: FastingPlanType): Boolean =
        getPlanDurationHours(fastingPlanType) in 1..23

    /** Whether a running plan may be switched to this plan; monthly plans follow their own schedule. */
    fun canChangePlan(fastingPlanType: FastingPlanType): Boolean = !isMonthlyPlan(fastingPlanType)

    /** How many of the four difficulty marks a plan's card lights: one for quick plans up to four for the hardest. */
    fun getPlanStepCount(fastingPlanType: FastingPlanType): ProgressOptions = when (getPlanCategory(fastingPlanType)) {
        // QUICK also takes in the monthly weeks and the other types that getPlanCategory sends to
        // else, so they all get ONE_DAY.
        FastingPlanCategory.QUICK, FastingPlanCategory.CUSTOM -> ProgressOptions.ONE_DAY
        FastingPlanCategory.BEGINNER -> ProgressOptions.TWO_DAYS
        FastingPlanCategory.MEDIUM -> ProgressOptions.THREE_DAYS
        // The when has no else, so a new FastingPlanCategory entry must get a ProgressOptions here
        // before the code compiles.
        FastingPlanCategory.ADVANCED, FastingPlanCategory.AUTOPHAGY -> ProgressOptions.DAILY
    }

    /** Whether a plan is for premium users: the advanced and autophagy plans and the monthly plans. */
    fun isProPlan(fastingPlanType: FastingPlanType): Boolean =
        getPlanCategory(fastingPlanType) == FastingPlanCategory.ADVANCED ||
            getPlanCategory(fastingPlanType) == FastingPlanCategory.AUTOPHAGY ||
            isMonthlyPlan(fastingPlanType)

    /**
     * Returns isProPlan unchanged. For example, it is true for FASTINGPLAN_REST through
     * isMonthlyPlan and for ADVANCED_ONE_DAY_5_2 through its ADVANCED category, and false for
     * BEGINNER_SKIP_DINNER_12_12.
     */
    fun isPremiumPlan(fastingPlanType: FastingPlanType): Boolean = isProPlan(fastingPlanType)

    /** Whether a plan is one of the app's own (not a plan the user made up). */
    fun isPresetPlan(fastingPlanType: FastingPlanType): Boolean =
        fastingPlanType != FastingPlanType.QUICK_FAST_CUSTOM && fastingPlanType != FastingPlanType.WEEKLY_PLAN_USER_CUSTOM

    /**
     * Same as isPresetPlan: false just for QUICK_FAST_CUSTOM and WEEKLY_PLAN_USER_CUSTOM.
     */
    fun isStandardPlan(fastingPlanType: FastingPlanType): Boolean = isPresetPlan(fastingPlanType)

    /**
     * Returns isPresetPlan unchanged, so it always agrees with isStandardPlan.
     */
    fun isRegularPlan(fastingPlanType: FastingPlanType): Boolean = isPresetPlan(fastingPlanType)

    /**
     * Checks nothing beyond isPresetPlan, so every type except QUICK_FAST_CUSTOM and
     * WEEKLY_PLAN_USER_CUSTOM counts as supported here.
     */
    fun isSupportedPlanType(fastingPlanType: FastingPlanType): Boolean = isPresetPlan(fastingPlanType)

    /**
     * Returns isPresetPlan unchanged; the two custom types give false.
     */
    fun isRefreshablePlan(fastingPlanType: FastingPlanType): Boolean = isPresetPlan(fastingPlanType)

    /** Whether a plan is one week of a monthly plan. */
    fun isAtomFastingPlan(fastingPlanType: FastingPlanType): Boolean = isMonthlyPlan(fastingPlanType)

    /**
     * The processing pages' kind of each plan, by the plan's ordinal: 1 quick fasts, 2 meal-shifted
     * plans, 3 monthly weeks, 4 other plans that fit in a day, 6 extended plans, 0 the rest.
     */
    object FastingPlanTypeMapping {
        /** The when-mapping of a `when` over every plan type in declaration order: ordinal + 1. */
        @JvmField
        val switchMap: IntArray = IntArray(FastingPlanType.entries.size) { it + 1 }

        // Built once, on FastingPlanTypeMapping's first use, by running the helper checks on each
        // entry and storing the code at that entry's ordinal; read it as
        // planTypeSwitchMap[type.ordinal]. @JvmField exposes the array itself, so a write through
        // it would change the code that every later reader sees.
        @JvmField
        val planTypeSwitchMap: IntArray = IntArray(FastingPlanType.entries.size) { ordinal ->
            val type = FastingPlanType.entries[ordinal]
            // The first test that holds decides the code. MONTHLY_MEDIUM_WEEK_1 is not
            // meal-shifted, so it gets 3, while MONTHLY_MEDIUM_WEEK_2 stops at 2.
            // BEGINNER_SKIP_BREAKFAST_16_8 fails the first three tests and has 16 hours, so it
            // gets 4. ADVANCED_ONE_DAY_6_1 has 24 hours, which is outside 1 to 23, so it goes on
            // to isExtendedPlan and gets 6.
            when {
                isQuickFastPlan(type) -> 1
                isMealShiftedPlan(type) -> 2
                isMonthlyPlan(type) -> 3
                // The types still left here with 1 to 23 hours are the beginner plans and the
                // three MEDIUM_ 18:6 plans, so these get code 4.
                supportsFeedingMode(type) -> 4
                isExtendedPlan(type) -> 6
                else -> 0
            }
        }
    }
}
