/*
 * Keeps a focused text field on a feedback activity above the soft keyboard by translating the
 * activity's root layout. Each insets pass measures the IME height, falling back to the decor
 * view's root insets when the passed insets report none. When no EditText has focus, or no
 * keyboard height is found, the root is animated back to zero translation. The insets are then
 * passed to ViewCompat's default handling so child views still receive them.
 */
package app.listeners

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity

class InsetsListener(
    @JvmField val target: Any
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The IME height is bottom minus top of the IME insets: an inset with top 0 and bottom 800
        // gives 800.
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).let { it.bottom - it.top }
        val activity = target as GalneVelFeedBackActivity

        var focusedView = activity.currentFocus
        if (focusedView !is EditText) {
            // The running animation is cancelled first so an earlier slide does not keep going
            // after the reset starts.
            activity.rootLayout.animate().cancel()
            activity.rootLayout.animate().translationY(0f).setDuration(200).start()
        } else {
            val imeHeight = if (ime > 0) {
                ime
            } else {
                val rootInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.let { it.bottom - it.top } ?: 0
            }

            if (imeHeight == 0) {
                activity.rootLayout.animate().cancel()
                activity.rootLayout.animate().translationY(0f).setDuration(200).start()
            } else {
                val location = IntArray(2)
                if (focusedView != null) {
                    focusedView.getLocationInWindow(location)
                    val bottom = location[1] + focusedView.height
                    val visibleRect = Rect()
                    activity.window.decorView.getWindowVisibleDisplayFrame(visibleRect)
                    val statusBarHeight = activity.resources.getDimensionPixelSize(2131100214)
                    // This is how far the field's bottom reaches past the visible frame's bottom
                    // less a dimension resource: a field ending at 1500, a visible bottom of 1200
                    // and a dimension of 60 give 1500 - 1140 = 360 pixels to lift.
                    val scrollAmount = bottom - (visibleRect.bottom - statusBarHeight)

                    // Nothing moves when the field already sits above that line; this branch never
                    // moves the layout back down.
                    if (scrollAmount > 0) {
                        // The lift is subtracted from the current translation, so any earlier lift
                        // is kept and extended.
                        val newTranslation = activity.rootLayout.translationY - scrollAmount
                        activity.rootLayout.animate().cancel()
                        activity.rootLayout.animate().translationY(newTranslation).setDuration(200).start()
                    }
                }
            }
        }
        return ViewCompat.onApplyWindowInsets(view, insets)
    }
}
