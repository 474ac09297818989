package priritix.zero.fastingtracker.weightloss.data.enumerate

/** The reference lists of the fasting learn pages: energy formulas, protein intakes, macronutrients. */
enum class FastingLearnType {
    FORMULA,
    PROTEIN,
    MACRO,
}
