package fasting.tracker.app.core.page.guide

import android.content.Intent
import org.json.JSONObject
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore
import priritix.zero.fastingtracker.weightloss.page.start.NewGuideActivityActivity
import priritix.zero.fastingtracker.weightloss.page.start.NewGuideFastingFamiliarityActivity

/**
 * What the consult-your-doctor sheet does when the user goes on anyway: the ticked conditions are
 * kept and the guide continues with the fasting familiarity step.
 */
class ConsultDoctorCallback(private val activity: NewGuideActivityActivity) {

    fun onContinue() {
        val adapter = activity.recyclerView.adapter as NewGuideActivityActivity.GuideActivityAdapter
        val json = JSONObject()
        adapter.items.filter { it.isSelect }.forEach { json.put(it.userType.name, it.userType.name) }
        GoalStore.get(activity).saveMedicalHistory(activity, json.toString())
        activity.startActivity(Intent(activity, NewGuideFastingFamiliarityActivity::class.java))
    }
}
