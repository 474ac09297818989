/*
 * Plays the entrance animation of the food-allergy guide page as a suspend call. First the
 * subtitle, continue button and fading text are scaled by the ratio of title width to subtitle
 * width, and the container is collapsed to zero. After 200 ms all four animate back to normal size
 * over 800 ms with an overshoot, while the fading text fades out and the button fades in. After
 * 700 ms more, the middle Lottie view is set to repeat forever, but only if it is visible.
 */
package guide

import android.view.View
import android.view.animation.OvershootInterpolator
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiAvoidAllergyActivity
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.delay

class FoodAllergyAnimateJob(@JvmField val activity: YGuideFoodAiAvoidAllergyActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val fadingText = activity.fadingTextView
        val continueButton = activity.continueButton
        val subtitle = activity.subtitleView

        val title = activity.titleView
        // Example: a title 600 px wide and a subtitle 300 px wide give 2, so the views start at
        // double size and settle to 1. A subtitle of width 0 gives an infinite or NaN scale.
        val scale = title.width.toFloat() / subtitle.width.toFloat()

        subtitle.scaleX = scale
        subtitle.scaleY = scale

        continueButton.scaleX = scale
        continueButton.scaleY = scale

        fadingText.scaleX = scale
        fadingText.scaleY = scale

        activity.getContainer().scaleX = 0f
        activity.getContainer().scaleY = 0f

        delay(200L)

        fadingText.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(0f)
            .setDuration(800)
            .setInterpolator(OvershootInterpolator())
            .start()

        continueButton.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(800)
            .setInterpolator(OvershootInterpolator())
            .start()

        subtitle.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(800)
            .setInterpolator(OvershootInterpolator())
            .start()

        activity.getContainer().animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(800)
            .setInterpolator(OvershootInterpolator())
            .start()

        delay(700L)

        val lottie = activity.lottie_middle_allergy
        if (lottie.visibility == View.VISIBLE) {
            lottie.repeatCount = LottieDrawable.INFINITE
            lottie.g()
        }
    }
}
