/*
 * Lists the fasting plan variants, each carrying a short string code returned by getType. Two
 * predicates group the quick plans. isQuickPlan covers the four fixed-ratio quick fasts, and
 * isQuickStartPlan adds the circadian and custom quick fasts to them. getEntries returns a list
 * built once from values() when the enum class is initialized.
 */
package priritix.zero.fastingtracker.weightloss.data.enumerate;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FastingPlanType {
    QUICK_FAST_CIRCADIAN("q_f_c"),
    QUICK_FAST_14_10("q_f_14_10"),
    QUICK_FAST_16_8("q_f_16_8"),
    QUICK_FAST_18_6("q_f_18_6"),
    QUICK_FAST_20_4("q_f_20_4"),
    QUICK_FAST_CUSTOM("q_f_custom"),

    BEGINNER_SKIP_BREAKFAST_16_8("b_s_b_16_8"),
    BEGINNER_SKIP_BREAKFAST_15_9("b_s_b_15_9"),
    BEGINNER_SKIP_BREAKFAST_14_10("b_s_b_14_10"),
    BEGINNER_SKIP_BREAKFAST_12_12("b_s_b_12_12"),

    BEGINNER_SKIP_DINNER_16_8("b_s_d_16_8"),
    BEGINNER_SKIP_DINNER_15_9("b_s_d_15_9"),
    BEGINNER_SKIP_DINNER_14_10("b_s_d_14_10"),
    BEGINNER_SKIP_DINNER_12_12("b_s_d_12_12"),

    MEDIUM_ONLY_BREAKFAST_23_1("m_o_b_23_1"),
    MEDIUM_ONLY_BREAKFAST_22_2("m_o_b_22_2"),
    MEDIUM_ONLY_BREAKFAST_20_4("m_o_b_20_4"),
    MEDIUM_ONLY_BREAKFAST_19_5("m_o_b_19_5"),
    MEDIUM_ONLY_BREAKFAST_18_6("m_o_b_18_6"),

    MEDIUM_ONLY_LUNCH_23_1("m_o_l_23_1"),
    MEDIUM_ONLY_LUNCH_22_2("m_o_l_22_2"),
    MEDIUM_ONLY_LUNCH_20_4("m_o_l_20_4"),
    MEDIUM_ONLY_LUNCH_19_5("m_o_l_19_5"),
    MEDIUM_ONLY_LUNCH_18_6("m_o_l_18_6"),

    MEDIUM_ONLY_DINNER_23_1("m_o_d_23_1"),
    MEDIUM_ONLY_DINNER_22_2("m_o_d_22_2"),
    MEDIUM_ONLY_DINNER_20_4("m_o_d_20_4"),
    MEDIUM_ONLY_DINNER_19_5("m_o_d_19_5"),
    MEDIUM_ONLY_DINNER_18_6("m_o_d_18_6"),

    ADVANCED_ONE_DAY_6_1("a_o_d_6_1"),
    ADVANCED_ONE_DAY_5_2("a_o_d_5_2"),
    ADVANCED_ONE_DAY_10IN2("a_o_d_10_1"),

    AUTOPHAGY_36("a_36"),
    AUTOPHAGY_48("a_48"),

    ADVANCED_ONE_DAY("a_o_d"),


    MONTHLY_BEGINNER_WEEK_1("m_b_w_1"),
    MONTHLY_BEGINNER_WEEK_2("m_b_w_2"),
    MONTHLY_BEGINNER_WEEK_3("m_b_w_3"),
    MONTHLY_BEGINNER_WEEK_4("m_b_w_4"),
    MONTHLY_MEDIUM_WEEK_1("m_m_w_1"),
    MONTHLY_MEDIUM_WEEK_2("m_m_w_2"),
    MONTHLY_MEDIUM_WEEK_3("m_m_w_3"),
    MONTHLY_MEDIUM_WEEK_4("m_m_w_4"),
    MONTHLY_ADVANCED_WEEK_1("m_a_w_1"),
    MONTHLY_ADVANCED_WEEK_2("m_a_w_2"),
    MONTHLY_ADVANCED_WEEK_3("m_a_w_3"),
    MONTHLY_ADVANCED_WEEK_4("m_a_w_4"),

    FASTINGPLAN_REST("f_r"),
    WEEKLY_PLAN_USER_CUSTOM("w_p_u_c");

    /**
     * Companion is an empty holder class with no members of its own.
     */
    public static final Companion Companion = new Companion();

    /**
     * Short code for each constant; all codes listed here are distinct, so a code matches at most
     * one constant.
     */
    private final String type;

    FastingPlanType(String type){
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * True only for QUICK_FAST_14_10, QUICK_FAST_16_8, QUICK_FAST_18_6 and QUICK_FAST_20_4. For
     * example, QUICK_FAST_CUSTOM gives false here but true from isQuickStartPlan.
     */
    public final boolean isQuickPlan() {
        return this == QUICK_FAST_14_10 || this == QUICK_FAST_16_8 ||
                this == QUICK_FAST_18_6 || this == QUICK_FAST_20_4;
    }

    /**
     * Covers all six QUICK_FAST constants, a superset of isQuickPlan; every other plan returns
     * false.
     */
    public final boolean isQuickStartPlan() {
        return this == QUICK_FAST_14_10 || this == QUICK_FAST_16_8 ||
                this == QUICK_FAST_18_6 || this == QUICK_FAST_20_4 ||
                this == QUICK_FAST_CIRCADIAN || this == QUICK_FAST_CUSTOM;
    }

    public static EnumEntries<FastingPlanType> getEntries() {
        return entries;
    }

    /**
     * Initialized after the enum constants because static fields initialize in declaration order,
     * so values() already holds every constant when this list is built.
     */
    private static final EnumEntries<FastingPlanType> entries = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
    }

}
