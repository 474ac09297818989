package priritix.zero.fastingtracker.weightloss.page.start

import priritix.zero.fastingtracker.weightloss.data.model.MedicalConditionType

/** One row of the health-condition list: the condition, its label and whether it is ticked. */
class MedicalHistoryItem(
    val userType: MedicalConditionType,
    val titleId: String,
    var selected: Boolean
)
