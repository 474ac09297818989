package app.routing

import android.app.Activity
import android.content.Intent

// One rule filter of the routing predicates: says whether an activity, or the intent that
// starts one, is one that the rule covers.
interface ActivityMatcher {
    fun matchesActivity(activity: Activity): Boolean

    fun matchesIntent(intent: Intent): Boolean
}
