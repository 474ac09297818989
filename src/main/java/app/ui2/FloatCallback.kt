package app.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Ref

/**
 * Rating prompt: the user gave [rating] stars. Four or more open the app's store page (request 601);
 * [mask] then runs [onDismiss] once the user comes back. Fewer stars go on with [onDismiss] at once.
 */
class FloatCallback(
    private val answered: Ref.BooleanRef,
    private val activity: Activity,
    private val mask: MaskClickListener,
    private val onDismiss: () -> Unit
) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        answered.element = true
        if (rating >= 4f) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            try {
                mask.active = true
                mask.callback = onDismiss
                activity.startActivityForResult(intent, 601)
                return
            } catch (e: Exception) {
                mask.active = false
                mask.callback = null
            }
        }
        onDismiss()
    }
}
