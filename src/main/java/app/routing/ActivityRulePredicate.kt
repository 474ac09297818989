/*
 * True when any matcher in the set accepts the activity; an empty set yields false.
 */
package app.routing

import android.app.Activity

class ActivityRulePredicate(val rules: Set<ActivityMatcher>) : Function1<Activity, Boolean> {

    override fun invoke(activity: Activity): Boolean {
        return rules.any { it.matchesActivity(activity) }
    }
}
