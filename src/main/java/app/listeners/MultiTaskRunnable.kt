/*
 * Runs one of several deferred UI jobs, chosen by the kind given at construction, with target cast
 * to what that branch needs. Kind 0 scrolls a progress container to the top, and kind 1 refreshes
 * a plan view's current-time marker. Kind 2 rotates a guide activity's hint view and scales its
 * text views from measured widths. Kind 3 passes the target to InMobiAudio.a. Any other kind pulls
 * a time picker's future selection back to now.
 */
package app.listeners

import app.dialog.StartTimePickerDialog as TimeSelectDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity
import com.inmobi.ads.InMobiAudio

class MultiTaskRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FastingProcessingFragment2
                fragment.progressContainer.scrollTo(0, 0)
            }
            1 -> {
                val fragment = target as FastingPageFragment
                fragment.planView.updateCurrentTimeIndicator(System.currentTimeMillis())
            }
            2 -> {
                val activity = target as YGuideFoodAiHowWeEatActivity
                val hintWidth = activity.getHintTextView().width
                val hintHeight = activity.getHintTextView().height

                activity.getHintTextView().rotation = 270f
                // A 270 degree rotation turns the view about its centre, and shifting it by half
                // the width minus half the height realigns it: a 300 by 60 view moves 120 right
                // and 120 up.
                activity.getHintTextView().translationX = (hintWidth / 2 - hintHeight / 2).toFloat()
                activity.getHintTextView().translationY = -(hintWidth / 2 - hintHeight / 2).toFloat()

                // The scale is the footer width over the screen width, so a 540 pixel footer on a
                // 1080 pixel screen gives 0.5.
                val scaleFactor = activity.footerView.value.width.toFloat() / activity.resources.displayMetrics.widthPixels
                // A zero-width footer would shrink the views to nothing, so in that case their
                // scale is left unchanged.
                if (scaleFactor != 0f) {
                    activity.getHintTextView().scaleX = scaleFactor
                    activity.getHintTextView().scaleY = scaleFactor
                    activity.titleView.value.scaleX = scaleFactor
                    activity.titleView.value.scaleY = scaleFactor
                    activity.subtitleView.value.scaleX = scaleFactor
                    activity.subtitleView.value.scaleY = scaleFactor
                    activity.descriptionView.value.scaleX = scaleFactor
                    activity.descriptionView.value.scaleY = scaleFactor
                }
            }
            3 -> {
                InMobiAudio.a(target as InMobiAudio)
            }
            else -> {
                val dialog = target as TimeSelectDialog
                // Only a selection in the future is pulled back; past times are kept.
                if (dialog.selectedTime > System.currentTimeMillis()) {
                    dialog.selectTime(System.currentTimeMillis())
                }
            }
        }
    }
}
