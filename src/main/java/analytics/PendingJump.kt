package analytics

/**
 * The tab that a notification or link asked to open, until that tab shows. Gap of the first commit,
 * written from its caller (WaterLearnTabsFragment clears it when its tab shows).
 */
object PendingJump {
    enum class Target { WATER, LEARN }

    @JvmStatic
    var target: Target? = null
}
