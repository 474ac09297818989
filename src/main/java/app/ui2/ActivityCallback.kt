package app.ui2

import android.app.Activity
import kotlin.jvm.internal.Ref

/** Rating prompt: "later". Marks the prompt as answered and goes on with [onDismiss]. */
class ActivityCallback(
    private val answered: Ref.BooleanRef,
    private val activity: Activity,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        answered.element = true
        if (!activity.isFinishing) onDismiss()
    }
}
