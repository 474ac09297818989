/*
 * Runs one of two jobs on demand, picked by kind, with its three arguments cast to what that job
 * needs. Kind 0 calls the capture task's awaiter with a deadline 3 seconds from now and the
 * condition held in the atomic reference, then completes the completer with null. Any other kind
 * compares the top of the activity's visible display frame with the fragment's anchor view on
 * screen. If the anchor sits above that line, or within 35dp below it, it trims the top and bottom
 * margins of a fixed set of views inside the third view by a shared ratio.
 */
package app.camera

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import capture.CameraLog
import capture.CaptureStates
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import util.RangeUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// Kind 0 waits for a capture state and completes the future; any other kind
// shrinks the meal screen's margins so its content fits below the top inset.
class CameraDelayTask(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val androidImplClass = first as AnimUtils.CaptureTask
                CameraLog.isLoggable(3, "Camera2CapturePipeline")
                // The deadline is wall-clock milliseconds, so it is compared against
                // System.currentTimeMillis rather than elapsed time.
                val deadline =
                    System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3L)
                androidImplClass.awaiter.waitUntil(
                    deadline,
                    (second as AtomicReference<CaptureStates.Condition>).get()
                )
                (third as FutureAdapter.Completer<Any?>).set(null)
            }

            else -> {
                val visibleDisplayFrame = Rect()
                (first as FragmentActivity).window.decorView.getWindowVisibleDisplayFrame(
                    visibleDisplayFrame
                )
                val topSystemBanner = visibleDisplayFrame.top
                val statusBarLocation = IntArray(2)
                val fragment = second as VelmeVioFragment
                (fragment.anchorViewLazy.value as View).getLocationOnScreen(statusBarLocation)
                // Positive when the anchor's screen y lies above the visible frame's top edge,
                // negative when below.
                val diffHeight = topSystemBanner - statusBarLocation[1]
                // Adds 35dp of slack, e.g. frame top 80, anchor y 60 and 35dp at 100px give diff
                // 20 and space 120.
                val spaceHeight = diffHeight + fragment.resources.getDimensionPixelSize(R.dimen.size_35dp)
                // When space is zero or negative no margins are touched.
                if (spaceHeight > 0) {
                    // The space is taken as a fraction of 720dp in pixels, e.g. 120 / 2000 = 0.06,
                    // before RangeUtil.clamp is applied.
                    val ratio = RangeUtil.clamp(spaceHeight * 1f / (third as View).context.resources.getDimensionPixelSize(
                        R.dimen.size_720dp
                    ))
                    // Each id must resolve to a view whose layout params are
                    // ConstraintLayout.LayoutParams, or the cast below throws.
                    listOf<View>(
                        third.findViewById(R.id.ll_photo),
                        third.findViewById(R.id.container_add_food),
                        third.findViewById(R.id.image_notice),
                        third.findViewById(R.id.text_title),
                        third.findViewById(R.id.tvFoodGram),
                        third.findViewById(R.id.feed_category_cl),
                        third.findViewById(R.id.food_category),
                        third.findViewById(R.id.bt_add),
                        third.findViewById(R.id.sv_food),
                        third.findViewById(R.id.textView2),
                        third.findViewById(R.id.img_cal),
                        third.findViewById(R.id.feed_length),
                        third.findViewById(R.id.food_rv),
                        third.findViewById(R.id.daily_consumed),
                        third.findViewById(R.id.daily_target)
                    ).forEach { view ->
                        val params = view.layoutParams as ConstraintLayout.LayoutParams
                        // toInt truncates, so a 50px margin at ratio 0.06 loses 3px and becomes
                        // 47.
                        params.topMargin -= (params.topMargin * ratio).toInt()
                        params.bottomMargin -= (params.bottomMargin * ratio).toInt()
                        // Setting layoutParams back is what makes the view lay out again with the
                        // new margins.
                        view.layoutParams = params
                    }
                }
            }
        }
    }
}
