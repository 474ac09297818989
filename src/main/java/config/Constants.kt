package config

/** Shared lists of keys; the callers only load them. */
object Constants {
    @JvmField
    val entries: List<String> = ArrayList()

    /** Preference keys; the meal-time stores only load the object through it. */
    @JvmField
    val keys: List<String> = ArrayList()

    /** The same keys, under the name the guide's pregnancy page uses. */
    @JvmField
    val LIST: List<String> = keys
}
