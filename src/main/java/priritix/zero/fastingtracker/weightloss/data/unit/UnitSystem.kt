package priritix.zero.fastingtracker.weightloss.data.unit

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): the unit the weight page shows
 * weights in (kept in kilograms; pounds are kg × 2.2046), in the order of app.model.WeightUnit.
 */
enum class UnitSystem {
    KG,
    LBS
}
