/*
 * Decides what the barcode food details screen does after a save: close it, show its page, or pass
 * the current entry with its start time, fiber and sodium values to EntrySaver.
 */
package app.galnevel

import helper.EntrySaver
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

class FinishActivityCoroutine(
    val activity: BarcodeFoodDetailsActivity,
    val finishOnDone: Boolean,
    val saveRecord: Boolean,
    val saved: Boolean
) {
    suspend fun run(){
        if (activity.isDestroyed || activity.isFinishing){
            return
        }
        when{
            finishOnDone -> {
                activity.finish()
            }
            saveRecord -> {
                activity.showPage()
            }
            saved -> {
                activity.foodRecord?.let { entry ->
                    EntrySaver.save(
                        activity,
                        entry,
                        activity.originalRecord,
                        activity.startTime.value,
                        activity.fiberValue.value,
                        activity.sodiumValue.value,
                        1022
                    )
                }
            }
        }
    }
}
