package app.ui2

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Repeats the action while the finger stays down: runs it, marks it as fired and schedules itself
 * again on the touched view (kept in pendingAction).
 */
class TouchActionTask(
    val touching: Ref.BooleanRef,
    val actionFired: Ref.BooleanRef,
    val action: () -> Unit,
    val pendingAction: Ref.ObjectRef<Any?>
) : Runnable {
    override fun run() {
        if (!touching.element) return
        actionFired.element = true
        action()
        (pendingAction.element as? View)?.postDelayed(this, 100L)
    }
}
