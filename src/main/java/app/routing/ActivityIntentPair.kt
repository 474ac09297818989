/*
 * Supplies an (Activity, Intent) -> Boolean function object; callers get a NullPointerException
 * instead of a result.
 */
package app.routing

import android.app.Activity
import android.content.Intent

class ActivityIntentPair : Function2<Activity, Intent, Boolean> {

    // Always throws.
    override fun invoke(first: Activity, second: Intent): Boolean {
        throw NullPointerException()
    }
}
