package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.util.AttributeSet
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

/** The round progress animation of the guide's fasting timeline: plays the named Lottie asset. */
class CircleProgressLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {

    /** Plays the animation of the asset [assetName] from its start. */
    fun setLottieAnimation(assetName: String) {
        if (assetName.isEmpty()) return
        setAnimation(assetName)
        playAnimation()
    }

    /** Draws the animation's progress ring in [color]. */
    fun setProgressColor(color: Int) {
        addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }

    /** Draws a ring of [color] behind the animation. */
    fun setBackgroundRingColor(color: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(resources.displayMetrics.density.toInt() * 4, color)
        }
    }

    /** Plays the animation from its start. */
    fun startAnimation() {
        playAnimation()
    }
}
