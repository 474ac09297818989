package priritix.zero.fastingtracker.weightloss.data.model

/** The health conditions the guide asks about before it suggests fasting. */
enum class MedicalConditionType {
    DONT_HAVE_ANY_THESR,
    UNDER_18_YEARS_OLD,
    PREGNANT_OR_BREASTFEEDING,
    DIABETES,
    CARDIOVASCULAR_DISEASES,
    UNDERWEIGHT,
    HAVE_EATING_DISORDERS,
    STRESS_ANXIETY_DEPRESSIOM,
    DEPRESSIOM
}
