package priritix.zero.fastingtracker.weightloss.dialog

/** Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): told when a weigh-in's edit ends. */
interface WeightEditCallback {
    fun onFinish()
}
