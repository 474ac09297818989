/*
 * Orders CloudItemModel values by sortKey, leaving null handling to MiscUtils.compareNullable.
 */
package app.repository

import firebase.installations.MiscUtils

internal class ChallengeSortComparator : Comparator<app.model.CloudItemModel> {
    override fun compare(o1: app.model.CloudItemModel, o2: app.model.CloudItemModel): Int = MiscUtils.compareNullable(o1.sortKey, o2.sortKey)
}
