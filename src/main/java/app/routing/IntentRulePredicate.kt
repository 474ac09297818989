/*
 * True when any matcher in the set accepts the intent; an empty set yields false.
 */
package app.routing

import android.content.Intent

class IntentRulePredicate(val rules: Set<ActivityMatcher>) : Function1<Intent, Boolean> {

    override fun invoke(intent: Intent): Boolean {
        return rules.any { it.matchesIntent(intent) }
    }
}
