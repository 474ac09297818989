package lanredor.util

/** The preset daily water goals (index 0..4; index 5 is the user's own volume). */
object LanreDorTable {
    @JvmField
    val dailyMetric = intArrayOf(1000, 1500, 1800, 2000, 2500)

    @JvmField
    val dailyImperial = intArrayOf(34, 51, 61, 67, 85)

    /** The preset goal [planType] in [capacityUnit] (0 metric, 1 imperial); 0 for no preset. */
    @JvmStatic
    fun lookup(capacityUnit: Int, planType: Int): Int {
        val table = if (capacityUnit == 0) dailyMetric else dailyImperial
        return if (planType in table.indices) table[planType] else 0
    }
}
