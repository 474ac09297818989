/*
 * Matches a body part whose reader timestamp equals VelmeVioFragment's static selectedRecordTime;
 * models without a reader never match.
 */
package app.galnevel

import app.model.BodyPartModel
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

class VelmeVioSelectionPredicate : Function1<BodyPartModel, Boolean> {
    override fun invoke(bodyPart: BodyPartModel): Boolean {
        val reader = bodyPart.reader ?: return false
        return reader.timestamp == VelmeVioFragment.selectedRecordTime
    }
}
