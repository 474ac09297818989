/*
 * Builds values on demand for two callers, chosen by index. Index 0 creates a vertical container
 * layout for a ChallengeDurationsItem, and any other index works out how the challenge flow was
 * entered for a ChallengeProcessActivity. An origin read from the intent is saved to AppPrefs when
 * it is not NONE. When it is NONE, the saved origin is restored instead, so a later launch without
 * an origin still recovers the earlier one.
 */
package challenge.ui

import android.widget.LinearLayout
import app.repository.AppPrefs
import app.repository.ChallengeManager
import intents.IntentExtras.getSerializableExtraOrThrow
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity

class DeferredInitializer(val activity: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // activity must be a ChallengeDurationsItem here, otherwise the cast throws
                // ClassCastException.
                val item = activity as ChallengeDurationsItem
                val layout = LinearLayout(item.activity)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                layoutParams.topMargin = item.activity.resources.getDimension(2131100276)
                    .toInt()
                layout.layoutParams = layoutParams
                layout.orientation = LinearLayout.VERTICAL
                layout.clipChildren = false
                return layout

            }

            else -> {
                val processActivity = activity as ChallengeProcessActivity
                val flowType = getSerializableExtraOrThrow(
                    "JWg5bDplXGcmRhhvG1RKcGU=",
                    "r8153ztu",
                    processActivity.intent,
                    "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.ChallengeStartFrom"
                ) as ChallengeStartActivity.ChallengeStartFrom
                // Any explicit origin overwrites the saved one and is returned as is.
                if (flowType != ChallengeStartActivity.ChallengeStartFrom.NONE) {
                    ChallengeManager.getInstance(processActivity).apply {
                        AppPrefs.getInstance(applicationContext).putString(
                            "challenge_from_type",
                            flowType.value
                        )
                    }
                } else {
                    val type = ChallengeManager.getInstance(processActivity).let {
                        AppPrefs.getInstance(it.applicationContext).getString(
                            "challenge_from_type",
                            ""
                        )
                    }
                    // Restore the previously saved origin when none was passed in.
                    if (type.length > 0) {
                        // Linear search for the constant whose value equals the saved string. A
                        // saved value matching, say, the third constant's value returns that
                        // constant. An unmatched value leaves entranceType null, so the NONE read
                        // from the intent is returned.
                        val enumConstants = ChallengeStartActivity.ChallengeStartFrom.values()
                        var entranceType: ChallengeStartActivity.ChallengeStartFrom?
                        var i = 0
                        while (true) {
                            if (i >= enumConstants.size) {
                                entranceType = null
                                break
                            }
                            if (enumConstants[i].value == type) {
                                entranceType = enumConstants[i]
                                break
                            }
                            i++
                        }

                        return entranceType ?: flowType
                    }
                }
                return flowType
            }
        }
    }
}
