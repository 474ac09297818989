package app.premium.ui

import android.animation.Animator
import android.app.Activity

/**
 * Holds the animation running on a food-AI page (the premium page, the guide's scan page), so the
 * page can stop it when it closes, and the page's callbacks for the animation's steps.
 */
class FoodAiAnimHelper(val activity: Activity) {
    var animator: Animator? = null

    /** Callbacks of the scan animation's steps, set by the scan page (GalneVelScanAnimActivity). */
    var onResetCallback: (() -> Any?)? = null
    var onDismissCallback: (() -> Any?)? = null
    var onAiStepCallback: (() -> Any?)? = null
    var onBeginCallback: (() -> Any?)? = null
    var onMidCallback: (() -> Any?)? = null
    var onFinishCallback: (() -> Any?)? = null
    var onLayoutCallback: (() -> Any?)? = null
    var onEndCallback: (() -> Any?)? = null

    /** The page's root view. */
    val root: android.view.View
        get() = activity.window.decorView

    /** The page, as the context and lifecycle that its start task launches the animation in. */
    val context: androidx.activity.ComponentActivity
        get() = activity as androidx.activity.ComponentActivity

    /** The page's phone picture and main layout, rounded off again when their animation ends (LayoutAnimationEndListener). */
    val layout_phone_area: android.view.View
        get() = root.findViewById(priritix.zero.fastingtracker.weightloss.R.id.layout_phone_area)
    val layout_main: android.view.View
        get() = root.findViewById(priritix.zero.fastingtracker.weightloss.R.id.layout_main)

    /** The card at the page's bottom (the scan page's bottom button), which slides in as the animation plays. */
    fun getBottomCardLayout(): android.view.View = root.findViewById(priritix.zero.fastingtracker.weightloss.R.id.guide_bottom_button)

    /** Plays the page's animation: the bottom card slides back in and [animator] starts. */
    fun playAnimation() {
        getBottomCardLayout().animate().translationY(0f).start()
        animator?.start()
    }
}
