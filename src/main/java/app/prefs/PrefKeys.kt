package app.prefs

/** Keys of the values that the repositories read from the app's preference store. */
object PrefKeys {
    @JvmField
    val KEYS: List<String> = listOf("pl_ltpad", "pl_lffsp_ad")
}
