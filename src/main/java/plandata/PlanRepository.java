/*
 * Builds the fixed plan lists of the plan screen from FastingPlanType constants. getPlans gives
 * PlanItem rows for one PlanLevel, and the other two public methods wrap the same items into
 * FastingPlanDraft objects through drafts. Each item gets its label from FastingPlanHelper and a
 * difficulty read from the hours in the constant's name. The order of the arguments is the order
 * of each list.
 */
package plandata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.challenge.FastingPlanHelper;
import app.enums.FastingTimeSlot;
import app.model.FastingPlanDraft;
import enums.PlanLevel;
import model.PlanItem;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** The weekly plans the plan list shows, row by row, in the order of their pages. */
public final class PlanRepository {
    /**
     * Has static methods only, so it is never instantiated.
     */
    private PlanRepository() {
    }

    /** The plans of one row; the index of each is the page the list scrolls to for it. */
    public static List<PlanItem> getPlans(Context context, PlanLevel level) {
        // Any level not named below, not just one, falls to default and gets the only-dinner
        // plans.
        switch (level) {
            case SKIP_BREAKFAST:
                return items(context, FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8, FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
                        FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10, FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12);
            case SKIP_DINNER:
                return items(context, FastingPlanType.BEGINNER_SKIP_DINNER_16_8, FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
                        FastingPlanType.BEGINNER_SKIP_DINNER_14_10, FastingPlanType.BEGINNER_SKIP_DINNER_12_12);
            case ONLY_BREAKFAST:
                // The 18:6 plan comes last and is not in hour order; since a list index is a page,
                // moving an argument moves its page.
                return items(context, FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5, FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
                        FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2, FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
                        FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6);
            case ONLY_LUNCH:
                return items(context, FastingPlanType.MEDIUM_ONLY_LUNCH_19_5, FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
                        FastingPlanType.MEDIUM_ONLY_LUNCH_22_2, FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
                        FastingPlanType.MEDIUM_ONLY_LUNCH_18_6);
            default:
                return items(context, FastingPlanType.MEDIUM_ONLY_DINNER_19_5, FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
                        FastingPlanType.MEDIUM_ONLY_DINNER_22_2, FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
                        FastingPlanType.MEDIUM_ONLY_DINNER_18_6);
        }
    }

    /** The advanced plans listed below the weekly rows. */
    public static ArrayList<FastingPlanDraft> getAdvancedPlans(Context context) {
        return drafts(context, FastingPlanType.ADVANCED_ONE_DAY_5_2, FastingPlanType.ADVANCED_ONE_DAY_10IN2);
    }

    /** The autophagy plans listed last. */
    public static ArrayList<FastingPlanDraft> getAutophagyPlans(Context context) {
        return drafts(context, FastingPlanType.AUTOPHAGY_48);
    }

    private static ArrayList<PlanItem> items(Context context, FastingPlanType... types) {
        ArrayList<PlanItem> list = new ArrayList<>(types.length);
        for (FastingPlanType type : Arrays.asList(types)) {
            // The label comes from FastingPlanHelper; the difficulty comes from parsing the
            // constant's name in difficulty().
            list.add(new PlanItem(FastingPlanHelper.INSTANCE.getPlanHoursLabel(context, type), type, difficulty(type)));
        }
        return list;
    }

    /** The rows of FastingPlanAdapter: each plan's title, type and level (one to four dots, as hard as it is). */
    private static ArrayList<FastingPlanDraft> drafts(Context context, FastingPlanType... types) {
        ArrayList<FastingPlanDraft> list = new ArrayList<>(types.length);
        for (PlanItem item : items(context, types)) {
            FastingPlanDraft draft = new FastingPlanDraft();
            draft.setFastingPlanType(item.planType);
            draft.setFastPlanName(item.title);
            // Maps difficulty by position: the Difficulty at ordinal n becomes
            // FastingTimeSlot.values()[n]. Both enums must keep their levels in matching order,
            // and FastingTimeSlot needs at least as many constants, or this throws
            // ArrayIndexOutOfBoundsException.
            draft.setFastingPlanLevel(FastingTimeSlot.values()[item.level.ordinal()]);
            list.add(draft);
        }
        return list;
    }

    /** Harder the longer the fast: up to 14 h, 16 h, 20 h, and beyond. */
    private static PlanItem.Difficulty difficulty(FastingPlanType type) {
        String name = type.name();
        // Names without these prefixes, such as ADVANCED_ONE_DAY_5_2 or AUTOPHAGY_48, count as
        // EXTREME without parsing.
        if (!name.startsWith("BEGINNER_") && !name.startsWith("MEDIUM_")) {
            return PlanItem.Difficulty.EXTREME;
        }
        int hours;
        try {
            String[] parts = name.split("_");
            // The fasting hours are the second-to-last underscore part: MEDIUM_ONLY_LUNCH_19_5
            // splits to ..., "19", "5" and gives 19.
            hours = Integer.parseInt(parts[parts.length - 2]);
        } catch (RuntimeException e) {
            return PlanItem.Difficulty.EXTREME;
        }
        // With the listed plans: 12 and 14 are EASY, 15 and 16 are MODERATE, 18 to 20 are HARD,
        // and 22 and 23 are EXTREME.
        if (hours <= 14) {
            return PlanItem.Difficulty.EASY;
        }
        if (hours <= 16) {
            return PlanItem.Difficulty.MODERATE;
        }
        if (hours <= 20) {
            return PlanItem.Difficulty.HARD;
        }
        return PlanItem.Difficulty.EXTREME;
    }
}
