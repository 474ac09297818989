package app.fasting.tracker.core.feature.plan.store

import app.model.FastingPlanModel

/**
 * Gap of the first commit, written from its caller (page/fasts/edit/WeeklyPlanEditActivity): the weekly plan
 * that is being edited and the position of the period (day) that the day editor opens on.
 */
class FastingPlanStore private constructor() {
    var plan: FastingPlanModel = FastingPlanModel()
    var position: Int = 0

    companion object {
        private val instance = FastingPlanStore()

        @JvmStatic
        fun get(): FastingPlanStore = instance
    }
}
