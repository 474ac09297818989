/*
 * Maps each FastingPlanType to what is used to show it: an integer icon resource id, a medal
 * bitmap, a background colour int and a text colour int. Each lookup is an independent when-table
 * keyed on the type. Most tables share one grouping of plan types, so plans in a group look alike.
 * The bitmap lookup goes through a FastingPlan2 value and can tell apart plans that share colours.
 * getPlanIconRes and getPlanBitmap also read settings through the context.
 */
package app.challenge

import android.content.Context
import android.graphics.Bitmap
import app.medal.FastingPlan2
import app.repository.MedalManager
import app.repository.UserProfileStore
import app.ui2.ActivityUtils2
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

object PlanResources {

    /**
     * Returns one of two ids per case, chosen by isSelected. The four QUICK_FAST types each have
     * their own pair, plus a second pair used when usesAlternateIcons is true. Every other listed
     * type shares a pair with its group regardless of that setting. Unlisted types get the
     * non-alternate QUICK_FAST_14_10 pair, so a selected unlisted type yields 2131167209 even when
     * alternate icons are on.
     */
    fun getPlanIconRes(context: Context, type: FastingPlanType, isSelected: Boolean): Int {
        return when (type) {
            FastingPlanType.QUICK_FAST_14_10 -> {
                if (ActivityUtils2.usesAlternateIcons(context)) {
                    if (isSelected) 2131166503 else 2131166535
                } else {
                    if (isSelected) 2131167209 else 2131167208
                }
            }
            FastingPlanType.QUICK_FAST_16_8 -> {
                if (ActivityUtils2.usesAlternateIcons(context)) {
                    if (isSelected) 2131166504 else 2131166526
                } else {
                    if (isSelected) 2131167211 else 2131167210
                }
            }
            FastingPlanType.QUICK_FAST_18_6 -> {
                if (ActivityUtils2.usesAlternateIcons(context)) {
                    if (isSelected) 2131166505 else 2131166714
                } else {
                    if (isSelected) 2131167213 else 2131167212
                }
            }
            FastingPlanType.QUICK_FAST_20_4 -> {
                if (ActivityUtils2.usesAlternateIcons(context)) {
                    if (isSelected) 2131166506 else 2131166574
                } else {
                    if (isSelected) 2131167215 else 2131167214
                }
            }
            // These groups match the colour groups in getPlanColor without the QUICK_FAST entries.
            // For example, the 14_10 skip plans share an icon with the 23_1 plans and
            // ADVANCED_ONE_DAY_10IN2.
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> if (isSelected) 2131167219 else 2131167218
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> if (isSelected) 2131167217 else 2131167216
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.AUTOPHAGY_36 -> if (isSelected) 2131167227 else 2131167226
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> if (isSelected) 2131167221 else 2131167220
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> if (isSelected) 2131167223 else 2131167222
            FastingPlanType.AUTOPHAGY_48 -> if (isSelected) 2131167225 else 2131167224
            else -> if (isSelected) 2131167209 else 2131167208
        }
    }

    /** getPlanBitmap with the flags given as a default-argument mask: a set bit 4 / 8 keeps isSelected / isWeekly at true, a clear one passes false. */
    fun getPlanBitmapSized(context: Context, type: FastingPlanType, mask: Int): Bitmap =
        getPlanBitmap(context, type, (mask and 4) != 0, (mask and 8) != 0)

    /**
     * Resolves the type to a FastingPlan2 and loads the medal bitmap named by one of that plan's
     * three icon names. With both flags left at their default of true, the unlock check decides
     * first.
     */
    fun getPlanBitmap(context: Context, type: FastingPlanType, isSelected: Boolean = true, isWeekly: Boolean = true): Bitmap {
        // Unlike the colour tables, each ratio gets its own plan here, so 22_2 types map to
        // PLAN_22_2 even though they share colours with 16_8. The else branch yields null, and the
        // elvis below turns any unlisted type into PLAN_14_10.
        val plan2 = when (type) {
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8 -> FastingPlan2.PLAN_16_8
            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4 -> FastingPlan2.PLAN_20_4
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10 -> FastingPlan2.PLAN_14_10
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6 -> FastingPlan2.PLAN_18_6
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9 -> FastingPlan2.PLAN_15_9
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12 -> FastingPlan2.PLAN_12_12
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5 -> FastingPlan2.PLAN_19_5
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> FastingPlan2.PLAN_22_2
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1 -> FastingPlan2.PLAN_23_1
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> FastingPlan2.PLAN_6_1
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> FastingPlan2.PLAN_5_2
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> FastingPlan2.PLAN_10_2
            FastingPlanType.AUTOPHAGY_36 -> FastingPlan2.PLAN_36
            FastingPlanType.AUTOPHAGY_48 -> FastingPlan2.PLAN_48
            else -> null
        } ?: FastingPlan2.PLAN_14_10

        // An unselected plan always shows its main icon, whether or not it is unlocked.
        val iconName = if (isSelected) {
            val medalHelper = MedalManager.getInstance(context)
            // An unlocked plan shows its main icon. Otherwise the dark icon is used only when
            // isWeekly is true and the profile is in dark theme, and the default icon is used in
            // every other case. For example, isSelected true and isWeekly false on a locked plan
            // give defaultIcon even in dark theme.
            if (medalHelper.getProgressState().unlockedPlans.contains(plan2)) {
                plan2.info.mainIcon()
            } else if (isWeekly && UserProfileStore.storeProvider.getInstance(context).isDarkTheme()) {
                plan2.info.darkIcon()
            } else {
                plan2.info.defaultIcon()
            }
        } else {
            plan2.info.mainIcon()
        }
        // The chosen icon name is handed to MedalManager, whose result is returned as the bitmap.
        return MedalManager.loadMedalBitmap(context, iconName)
    }

    /**
     * Returns one fixed int per group of plan types. These are the same groups as in
     * getPlanIconRes, with each of the four QUICK_FAST types joining the group of its ratio.
     */
    fun getPlanColor(type: FastingPlanType): Int {
        return when (type) {
            // QUICK_FAST_16_8 and MEDIUM_ONLY_LUNCH_22_2 both get -1248773, since the 22_2 plans
            // sit in the 16_8 group.
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> -1248773

            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.AUTOPHAGY_36 -> -330000

            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> -1052439

            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> -397078

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> -397334

            // Any type named in no branch falls to the else value -463643.
            FastingPlanType.AUTOPHAGY_48 -> -724742
            else -> -463643
        }
    }

    /**
     * Uses the same groups as getPlanColor except the 14_10 group, which has no branch here.
     * QUICK_FAST_14_10, the 14_10 skip plans, the 23_1 plans and ADVANCED_ONE_DAY_10IN2 therefore
     * all get the else value -5152948, shared with any unlisted type.
     */
    fun getPlanTextColor(type: FastingPlanType): Int {
        return when (type) {
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.AUTOPHAGY_36 -> -3435971

            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> -10517266

            FastingPlanType.QUICK_FAST_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> -10907832

            // The 15_9 group has no QUICK_FAST member, as in the other tables.
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> -686254

            FastingPlanType.AUTOPHAGY_48 -> -7638866
            else -> -5152948
        }
    }
}
