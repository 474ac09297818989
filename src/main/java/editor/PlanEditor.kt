package editor

import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.dialog.DateTimePickerDialog
import app.model.FastingPlanModel
import app.repository.FastingManager
import events.PlanEditedEvent
import org.greenrobot.eventbus.EventBus

/** Edits the start time of the current plan from the processing page (plan view). */
class PlanEditor private constructor() {
    /**
     * Opens the start time picker at [time]; a picked time moves the plan (its periods keep their lengths),
     * saves it and tells the pages. [fromProcessing]: opened from the processing page.
     */
    fun showEditDialog(activity: FragmentActivity, plan: FastingPlanModel, fromProcessing: Boolean, time: Long) {
        val dialog = DateTimePickerDialog.Factory.create(activity, time, object : DateTimePickerDialog.TimeSelectionListener {
            override fun onTimeSelected(dialog: BaseDialog, selected: Long) {
                dialog.dismiss()
                if (selected == time) return
                val shift = selected - time
                plan.planStartTimestamp += shift
                plan.planEndTimestamp += shift
                for (period in plan.periodModelList) {
                    period.startTimestamp += shift
                    period.endTimestamp += shift
                }
                val manager = FastingManager.getInstance(activity)
                manager.savePlanToPrefs(activity)
                manager.refreshFastingState(activity)
                EventBus.getDefault().post(PlanEditedEvent())
            }
        })
        dialog.show()
    }

    companion object {
        private val instance = PlanEditor()

        fun getInstance(): PlanEditor = instance
    }
}
