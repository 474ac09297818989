package lanredor.util

/** The preset cup sizes (index 0..4; index 5 is the user's own volume), as the water settings map ounces to millilitres. */
object LanreDorTable {
    @JvmField
    val dailyMetric = intArrayOf(50, 100, 200, 300, 500)

    @JvmField
    val dailyImperial = intArrayOf(1, 3, 6, 10, 16)

    /** The preset cup [planType] in [capacityUnit] (0 metric, 1 imperial); 0 for no preset. */
    @JvmStatic
    fun lookup(capacityUnit: Int, planType: Int): Int {
        val table = if (capacityUnit == 0) dailyMetric else dailyImperial
        return if (planType in table.indices) table[planType] else 0
    }
}
