/*
 * Fits wherever a two-activity Boolean callback is expected; invoking it yields no result.
 */
package app.routing

import android.app.Activity

class ActivityPairComparator : Function2<Activity, Activity, Boolean> {

    // Always throws.
    override fun invoke(first: Activity, second: Activity): Boolean {
        throw NullPointerException()
    }
}
