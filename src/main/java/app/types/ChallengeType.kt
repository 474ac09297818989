/*
 * Maps each numeric challenge id to a constant and to a ChallengeConfig kind (normal, event or
 * monthly). fromId turns a stored id back into a constant by scanning the entries, while value and
 * label come straight from each constant's id and name. ANNUAL is a second name for DEFAULT, not a
 * constant of its own.
 */
package app.types

import app.model.ChallengeConfig

/** The challenges the app knows by id; value is the same id as a plain number. */
enum class ChallengeType(val id: Int, val kind: ChallengeConfig.ChallengeType) {
    /**
     * Ids run from 1 to 31 with no gaps, in declaration order, so each id is the ordinal plus one;
     * for example, FOOD_7 has ordinal 30 and id 31.
     */
    CODE_1(1, ChallengeConfig.ChallengeType.NORMAL),
    CODE_2(2, ChallengeConfig.ChallengeType.NORMAL),
    CODE_3(3, ChallengeConfig.ChallengeType.NORMAL),
    CODE_4(4, ChallengeConfig.ChallengeType.NORMAL),
    CODE_5(5, ChallengeConfig.ChallengeType.NORMAL),
    CODE_6(6, ChallengeConfig.ChallengeType.NORMAL),
    CODE_7(7, ChallengeConfig.ChallengeType.NORMAL),
    CODE_8(8, ChallengeConfig.ChallengeType.NORMAL),
    DEFAULT(9, ChallengeConfig.ChallengeType.NORMAL),
    DAYS_100(10, ChallengeConfig.ChallengeType.NORMAL),
    DAYS_120(11, ChallengeConfig.ChallengeType.NORMAL),
    DAYS_240(12, ChallengeConfig.ChallengeType.NORMAL),
    DAYS_300(13, ChallengeConfig.ChallengeType.NORMAL),
    /**
     * SPECIAL, LIMITED and SUMMER_FAT_LOSS are the only constants of the EVENT kind.
     */
    SPECIAL(14, ChallengeConfig.ChallengeType.EVENT),
    LIMITED(15, ChallengeConfig.ChallengeType.EVENT),
    REMINDER(16, ChallengeConfig.ChallengeType.NORMAL),
    /**
     * MONTHLY and CHALLENGE_204_8 are the only constants of the MONTHLY kind.
     */
    MONTHLY(17, ChallengeConfig.ChallengeType.MONTHLY),
    ONE_MEAL_1_DAY(18, ChallengeConfig.ChallengeType.NORMAL),
    PROLONGED_FASTING_5_DAYS(19, ChallengeConfig.ChallengeType.NORMAL),
    PROLONGED_FASTING_11_DAYS(20, ChallengeConfig.ChallengeType.NORMAL),
    PROLONGED_FASTING_14_DAYS(21, ChallengeConfig.ChallengeType.NORMAL),
    DURATION(22, ChallengeConfig.ChallengeType.NORMAL),

    // The built-in challenges of ChallengeConfigProvider.
    WEIGHT_7(23, ChallengeConfig.ChallengeType.NORMAL),
    CHALLENGE_168_7(24, ChallengeConfig.ChallengeType.NORMAL),
    CHALLENGE_16_28(25, ChallengeConfig.ChallengeType.NORMAL),
    CHALLENGE_204_8(26, ChallengeConfig.ChallengeType.MONTHLY),
    DAY_28_300(27, ChallengeConfig.ChallengeType.NORMAL),
    DAY_28_240(28, ChallengeConfig.ChallengeType.NORMAL),
    CHALLENGE_14_100(29, ChallengeConfig.ChallengeType.NORMAL),
    SUMMER_FAT_LOSS(30, ChallengeConfig.ChallengeType.EVENT),
    FOOD_7(31, ChallengeConfig.ChallengeType.NORMAL);

    val value: Int
        get() = id

    /** The challenge's category name, as the built-in configs keep it. */
    val label: String
        get() = name.lowercase()

    /**
     * Because ANNUAL refers to DEFAULT itself, ANNUAL == DEFAULT holds and fromId(9) returns
     * DEFAULT.
     */
    companion object {
        /** The annual challenge is the default one (id 9), whose config ChallengeCache makes. */
        val ANNUAL = DEFAULT

        // Scans the entries in order; ids are unique, so at most one matches. An id with no
        // constant, such as 0 or 32, gives null.
        fun fromId(id: Int): ChallengeType? = entries.firstOrNull { it.id == id }
    }
}
