/*
 * Runs each animation frame and grows mainLayout's height from offset by distance times the Float
 * animation value. distance and pending live in shared Ref holders. pending lets the icon reveal
 * run on only one frame. On the first frame with progress above zero, the icon pops in while
 * fadeOutView shrinks away. When the full height is reached, endView pops in.
 */
package guide

import android.animation.ValueAnimator
import app.ui2.animateEaseOut
import app.ui2.animateScaleWithListener
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import kotlin.jvm.internal.Ref

class HappingProgressAnimationListener(
    private val offset: Int,
    private val distance: Ref.IntRef,
    private val pending: Ref.BooleanRef,
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 获取动画进度
        val progress = animation.animatedValue as Float
        // The animated value must be a Float or the cast throws. With offset 100, distance 300 and
        // progress 0.5, this gives 250.
        val newValue = (offset + distance.element * progress).toInt()
        val w = activity

        // 进度大于0时开始显示图标
        when {
            progress > 0 -> {
                if (pending.element) {
                    // The flag is cleared before the animations start, so later frames skip this
                    // block.
                    pending.element = false
                    val iconView = w.iconView
                    iconView.show()
                    // The icon scales from 3x down to 1x and fades in over 1000 ms, in step with
                    // the fade-out below.
                    iconView.animateScaleWithListener(floatArrayOf(3f, 1f), floatArrayOf(3f, 1f), 1000L, null)
                    iconView.animateEaseOut(0f, 1f, 1000L)

                    val fadeOutView = w.fadeOutView.value
                    fadeOutView.animateScaleWithListener(floatArrayOf(1f, 0f), floatArrayOf(1f, 0f), 1000L, null)
                    fadeOutView.animateEaseOut(1f, 0f, 1000L)

                    val iconTarget = w.iconView
                    val iconLayoutParams = w.iconView.layoutParams
                    // The icon is resized to an R.dimen.lo square.
                    iconLayoutParams.height = w.iconView.resources.getDimension(R.dimen.lo).toInt()
                    iconLayoutParams.width = w.iconView.resources.getDimension(R.dimen.lo).toInt()
                    iconTarget.layoutParams = iconLayoutParams
                }
            }
        }
        // 动画结束时显示结果
        if (newValue == offset + distance.element) {
            val endView = w.endView.value
            endView.show()
            endView.animateScaleWithListener(floatArrayOf(3f, 1f), floatArrayOf(3f, 1f), 1000L, null)
            endView.animateEaseOut(0f, 1f, 1000L)
        }

        w.mainLayout.value.layoutParams = w.mainLayout.value.layoutParams.apply {
            height = newValue
        }
        w.mainLayout.value.requestLayout()
    }
}
