package config

/** How the rating dialog looks and where a high rating leads: its title, the store page, the layout direction. */
class RateConfig(
    val title: String,
    val storeUrl: String,
    val isRtl: Boolean = false,
    val mirrorLayout: Boolean = false,
    val cancelOnTouchOutside: Boolean = true,
    val altColors: Boolean = false
)
