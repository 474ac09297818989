package app.ui2

import android.app.Activity
import callback.RateCallback
import kotlin.jvm.internal.Ref

/**
 * The processing page as the host of its rating prompt: [answered] is set once the user went on
 * to rate; [mask] and [onDismiss] are what the page runs when the user comes back.
 */
class FloatCallback(
    private val answered: Ref.BooleanRef,
    private val activity: Activity,
    val mask: MaskClickListener,
    val onDismiss: () -> Unit
) : RateCallback, DailyHost {
    override val flag: Ref.BooleanRef get() = answered
    override val context: Activity get() = activity
}
