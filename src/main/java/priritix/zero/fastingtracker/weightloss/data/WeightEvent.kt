package priritix.zero.fastingtracker.weightloss.data

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): a weight change posted on the
 * event bus; type 1 asks the weight page to refresh.
 */
class WeightEvent(val type: Int)
