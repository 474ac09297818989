package priritix.zero.fastingtracker.weightloss.dialog

import priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity's goal button): makes the dialog
 * that takes a weight (the goal), titled [titleRes], starting at [startKg]; [callback] gets it in kilograms.
 */
object WeightDialogFactory {
    interface Callback {
        fun onSave(weightKg: Float)
    }

    @JvmStatic
    fun create(unitSystem: UnitSystem, startKg: Float, callback: Callback, titleRes: Int): WeightInputDialog =
        WeightInputDialog().apply {
            this.titleRes = titleRes
            this.startKg = startKg
            onWeight = { unit, weight -> callback.onSave(if (unit == UnitSystem.KG) weight else weight / 2.2046f) }
        }
}
