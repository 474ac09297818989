package config

/** Shared lists of keys; the callers only load them. */
object Constants {
    @JvmField
    val entries: List<String> = ArrayList()
}
