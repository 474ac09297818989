/*
 * Dispatches a deferred layout action by the kind code, casting the target to the type that kind
 * expects, so a mismatched pair throws ClassCastException when run. Kind 0 repositions the two
 * body-data frames of a DailyBodyDataActivity so the left frame stays within the card, and then
 * shows both frames. Kind 1 refreshes the header, title bar and shadow of a ProcessingFragment3
 * from its content view. Any other kind marks a ProgressController as manually created and
 * invalidates it.
 */
package app.ui.callbacks

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.progress.ProgressController
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3

/**
 * Runs one of several layout actions on [target], chosen by [kind].
 */
class LayoutActionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run {
        val this_ = this.target as DailyBodyDataActivity
                val params = this_.rootFrameLayoutLeft.layoutParams as ConstraintLayout.LayoutParams
                // Margins are zeroed only when one is set, so setLayoutParams, which requests a
                // new layout, runs only when something actually changes.
                if (params.getMarginStart() != 0 || params.getMarginEnd() != 0) {
                    params.setMarginStart(0)
                    params.setMarginEnd(0)
                    this_.rootFrameLayoutLeft.setLayoutParams(params)
                }
                // Both translations are reset first, because the shift below is applied only when
                // dx is non-zero; a frame that now fits must end up with no shift.
                this_.rootFrameLayoutLeft.translationX = 0.0f
                this_.rootFrameLayoutRightBottom.translationX = 0.0f
                val dimension = this_.resources
                        .getDimension(R.dimen.daily_body_offset)
                val dimension2 = this_.resources
                        .getDimension(R.dimen.margin_card_small)
                // The left frame's drawing rect is converted into card coordinates so its edges
                // can be compared with the card's width and the offset dimensions.
                val rect = Rect()
                this_.rootFrameLayoutLeft.getDrawingRect(rect)
                val cardView = this_.materialCardView
                cardView.value.offsetDescendantRectToMyCoords(
                    this_.rootFrameLayoutLeft,
                    rect
                )
                // Keep the bubble inside the card, shifting it back by the overflow on either side
                val right = cardView.value.width - dimension2
                val left = rect.left.toFloat()
                // Example: dimension 16 and a left edge of 10 give dx = 6, a shift right. With
                // card width 300 and dimension2 12, the right limit is 288, so a right edge of 295
                // gives dx = -7. The left check comes first, so it wins when both sides overflow.
                val dx = if (left < dimension) {
                    dimension - left
                } else {
                    val r75 = rect.right.toFloat()
                    if (r75 > right)
                        right - r75
                    else
                        0.0f
                }
                if (dx != 0.0f) {
                    // Both frames get the same shift so they stay aligned with each other.
                    this_.rootFrameLayoutLeft.translationX = dx
                    this_.rootFrameLayoutRightBottom.translationX = dx
                }
                // The frames become visible only after positioning, so they are never shown at the
                // stale place.
                this_.rootFrameLayoutLeft.visibility = View.VISIBLE
                this_.rootFrameLayoutRightBottom.visibility = View.VISIBLE
            }
            1 -> run {
        val this_ = this.target as ProcessingFragment3
                // The view-based updates are skipped when the fragment is not added or has no
                // view.
                if (this_.isAdded) {
                    if (this_.view == null) {
                        return
                    }
                    val progressController = this_.headerController
                    // With no header controller only the header step is skipped; the title bar and
                    // shadow are still updated.
                    if (progressController != null) {
                        val mainContent = this_.contentView()
                        progressController.updateHeader(mainContent)
                    }
                    val mainContent2 = this_.contentView()
                    this_.titleBarHelper().sync(mainContent2)
                    val mainContent3 = this_.contentView()
                    this_.shadowHelper().update(mainContent3)
                }
            }
            else -> {
                // The flag is set before invalidateState, so that call already sees it as true.
                val controller = this.target as ProgressController
                controller.manuallyCreated = true
                controller.invalidateState()
            }
        }
    }
}
