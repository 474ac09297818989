package ad.helper

/** Whether the app sent the user to another app's screen (photo picker, ...), so that no ad shows on return. */
object AdHelper {
    @JvmField
    var isExternalActivityOpen: Boolean = false

    /** The user's country code (remote config, SIM, then locale). */
    @JvmStatic
    fun getCountryCode(context: android.content.Context): String = ad.helper.getCountryCode(context)

    /** The lifecycle scope of an activity or fragment (as the file-level LifecycleOwner.lifecycleScope). */
    @JvmStatic
    fun getLifecycleScope(owner: androidx.lifecycle.LifecycleOwner): androidx.lifecycle.LifecycleCoroutineScope = owner.lifecycleScope
}
