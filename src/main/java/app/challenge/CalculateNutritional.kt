package app.challenge

import app.model.ChallengeConfig

/**
 * Which challenges a list shows, for the day [today] (a date code): dated challenges that have
 * ended ([requireDatedPast]) or not yet ended ([requireDatedFuture]); the others unless
 * [includeDatedOnly].
 */
class CalculateNutritional(
    val today: Long,
    val requireDatedPast: Boolean,
    val requireDatedFuture: Boolean,
    val includeDatedOnly: Boolean,
) : (ChallengeConfig) -> Boolean {
    override fun invoke(config: ChallengeConfig): Boolean {
        if (config.type != ChallengeConfig.PeriodType.DATED) return !includeDatedOnly
        if (requireDatedPast && config.endTime >= today) return false
        if (requireDatedFuture && config.endTime < today) return false
        return true
    }
}
