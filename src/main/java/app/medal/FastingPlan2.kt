package app.medal

import app.repository.MedalManager

/** The plan medals: one for each fasting schedule, earned by completing a fast of that plan; hours is its fast (0 for the weekly ones). */
enum class FastingPlan2(key: String, val hours: Int) {
    PLAN_12_12("plan_12_12", 12),
    PLAN_14_10("plan_14_10", 14),
    PLAN_15_9("plan_15_9", 15),
    PLAN_16_8("plan_16_8", 16),
    PLAN_18_6("plan_18_6", 18),
    PLAN_19_5("plan_19_5", 19),
    PLAN_20_4("plan_20_4", 20),
    PLAN_22_2("plan_22_2", 22),
    PLAN_23_1("plan_23_1", 23),
    PLAN_6_1("plan_6_1", 0),
    PLAN_5_2("plan_5_2", 0),
    PLAN_10_2("plan_10_2", 0),
    PLAN_36("plan_36", 36),
    PLAN_48("plan_48", 48);

    val medal: MedalManager.Medal = MedalManager.Medal(key)

    val info: MedalManager.Medal
        get() = medal
}
