package app.medal

/** How the medal page treats milestone medals: whether their reward pictures (and reward events) are on. */
class MedalSettings(private val rewardEnabled: Boolean) {
    fun isRewardEnabled(): Boolean = rewardEnabled
}
