package app.dialog

import app.model.WeightModel

/** A weigh-in read for a day: its weight in kilograms (null when there is none) goes to [next]. */
class WeightGoalSaveCallback(val kind: Int, val fragment: WeightEntryFragment, val next: (Float?) -> Unit) : (WeightModel?) -> Any? {
    override fun invoke(model: WeightModel?): Any? {
        next(if (model == null || model.isDeleted) null else model.weightKG)
        return Unit
    }
}
