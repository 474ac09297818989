package app.features

/**
 * A feature that the device may support, found by its name (`app/util/alarm/FastingUtilsKt.isFeatureEnabled`).
 * Written for that caller: no first-commit file holds it.
 */
class Feature(val name: String, val isSupported: Boolean)

/** The features known to the app; reading [FeatureRegistry.FIRST_FEATURE] fills it first. */
object FeatureCatalog {
    @JvmField
    val FEATURES: MutableSet<Feature> = HashSet()
}

/** Registers the app's features in [FeatureCatalog] when first read; the app registers none. */
object FeatureRegistry {
    @JvmField
    val FIRST_FEATURE: Feature? = null
}
