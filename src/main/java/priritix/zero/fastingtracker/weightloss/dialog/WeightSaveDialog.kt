package priritix.zero.fastingtracker.weightloss.dialog

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): takes a weigh-in, for the
 * record at [dataId] (a timestamp) or, when it is -1, for now.
 */
class WeightSaveDialog : WeightInputDialog() {
    interface Listener {
        fun onSave(unitSystem: priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem, timestamp: Long, weight: Float)
        fun onCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(dataId: Long, listener: Listener): WeightSaveDialog = WeightSaveDialog().apply {
            onWeight = { unit, weight -> listener.onSave(unit, if (dataId >= 0) dataId else System.currentTimeMillis(), weight) }
            onCancel = { listener.onCancel() }
        }
    }
}
