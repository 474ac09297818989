package app.ui2

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/** Rating prompt closed without an answer: go on with [onDismiss]. */
class NetworkHelper(
    private val answered: Ref.BooleanRef,
    private val onDismiss: () -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!answered.element) onDismiss()
    }
}
