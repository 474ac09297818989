package priritix.zero.fastingtracker.weightloss.data.unit

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): formats a weight or BMI for
 * display, as the weight setting page does (util.ViewClickHelper.formatNumber).
 */
object PropertyAccess {
    @JvmStatic
    fun format(value: Float): String = util.ViewClickHelper.formatNumber(value)
}
