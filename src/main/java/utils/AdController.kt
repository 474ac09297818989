package utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The banner ad slot of a screen. No ads SDK is served in this build, so the slot stays empty;
 * the listener hears of changes to the ad state.
 */
class AdController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun resume() {
    }

    fun destroy() {
        listener = null
        removeAllViews()
    }
}
