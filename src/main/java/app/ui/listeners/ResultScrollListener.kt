/*
 * Fades in a background view as the result screen's NestedScrollView scrolls down. In the light
 * style, the status bar icons switch once the fade passes 80 percent. The tag on statusTagView
 * records the last applied state, so system UI flags are touched only when that state changes.
 */
package app.ui.listeners

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity

class ResultScrollListener(
    private val backgroundView: View,
    private val useDarkStyle: Boolean,
    private val activity: ResultActivity,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val startColor = backgroundView
        if (scrollY > 0) {
            // The fade fraction is scrollY divided by the view height, capped at 1. For example,
            // height 200 and scrollY 50 give 0.25, which is alpha 63. A zero height yields
            // Infinity, which the cap turns into 1.
            var y = scrollY * 1f / startColor.height
            if (y > 1) {
                y = 1f
            }
            // The dark style only fades the background and never changes the status bar.
            if (useDarkStyle) {
                val color = Color.parseColor("#172436")
                startColor.setBackgroundColor(Color.argb(
                    (y * 255).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ))
            } else {
                val color = Color.parseColor("#3DA182")
                startColor.setBackgroundColor(Color.argb(
                    (y * 255).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ))
                if (y > 0.8) {
                    // A null tag compares unequal to both true and false, so the first pass
                    // through either branch sets the tag.
                    if (!activity.statusTagView.tag.equals(true)) {
                        activity.statusTagView.tag = true
                        activity.whiteStatusBarIcons = false
                        // 0x2000: light status bar, dark icons
                        activity.window.decorView.systemUiVisibility =
                            activity.window.decorView.systemUiVisibility or 0x2000
                    }
                } else if (!activity.statusTagView.tag.equals(false)) {
                    activity.statusTagView.tag = false
                    activity.setLightStatusBar(true)
                }
            }
        } else {
            // Back at the top, only the background is reset; the status bar state and the tag stay
            // as they were.
            startColor.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
