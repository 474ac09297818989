/*
 * Caps the challenge stats' progress at 100 percent, changing the object in place, and then passes
 * it to the callback.
 */
package app.repository

class ChallengeInfoNotifier(
    private val stats: ChallengeManager.ChallengeStats,
    private val callback: (ChallengeManager.ChallengeStats) -> Unit
) {
    fun notifyListener() {
            if (stats.progressPercent > 100f) {
                stats.progressPercent = 100f
            }
            callback.invoke(stats)
    }
}
