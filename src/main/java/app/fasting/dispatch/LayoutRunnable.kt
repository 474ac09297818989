/*
 * Runs one deferred layout or state step on an untyped target, selected by kind: a pager jump,
 * unlocking the processing fragment, sizing the two guide-start screens from measured view
 * heights, two calls on ad objects, or the repeating-task tick. The guide cases read measured
 * heights such as tv_title, layout_label_one and v_top_bg, so they only give sensible sizes once
 * those views have been laid out. Each guide case then either lays out the end state at once when
 * the animation is skipped, or starts playGuideAnimation through the lifecycle scope. Any kind
 * other than 0 to 5 is treated as the repeating-task hub.
 */
package app.fasting.dispatch

import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import com.inmobi.media.M1_2
import com.inmobi.media.l9_2
import ad.helper.AdHelper
import stats.RepeatingTaskHub
import app.text.Strings
import app.ui2.makeInvisible
import app.ui2.show

class LayoutRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as FastingPlanListActivity
                // Logical page 2 goes through toPagerIndex together with the pager before it is
                // set, rather than being used as the item index directly.
                activity.getSkipBreakfastPager().currentItem = activity.toPagerIndex(2, activity.getSkipBreakfastPager())
            }

            1 -> {
                val frag = target as ProcessingHomeFragment
                // The lock is cleared before the refresh, so updateFastingState(true) runs on an
                // unlocked fragment.
                frag.isLocked = false
                frag.updateFastingState(true)
            }

            2 -> {
                val a = target as YGuideStartEatingHabitActivity
                // Scales tv_your_plan to 27/41 of the title height: an 82 px title gives 82 / 41 *
                // 27 = 54 px. Float division keeps the fraction until the final truncation.
                a.tv_your_plan.layoutParams.height = (a.tv_title.height * 1f / 41 * 27).toInt()
                a.tv_your_plan.requestLayout()

                // Cap the top images at 1.2x the height of the top background
                if (a.iv_top_image_one.height > a.v_top_bg.height * 1.2) {
                    // For example a 500 px background caps an 800 px image at 600 px; views at or
                    // under 1.2 times the background keep their height.
                    a.iv_top_image_one.layoutParams.height = (a.v_top_bg.height * 1.2).toInt()
                    a.iv_top_image_one.requestLayout()
                }
                if (a.iv_top_image_three.height > a.v_top_bg.height * 1.2) {
                    a.iv_top_image_three.layoutParams.height = (a.v_top_bg.height * 1.2).toInt()
                    a.iv_top_image_three.requestLayout()
                }
                if (a.tv_top_des.height > a.v_top_bg.height * 1.2) {
                    a.tv_top_des.layoutParams.height = (a.v_top_bg.height * 1.2).toInt()
                    a.tv_top_des.requestLayout()
                }

                // Label circles are 50/80 of the first label row's height, so an 80 px row gives
                // 50 px circles; the same value is used for width and height, which keeps them
                // square.
                val circleSize = (a.layout_label_one.height * 1f / 80 * 50).toInt()
                a.tv_label_one.layoutParams.height = circleSize
                a.tv_label_one.layoutParams.width = circleSize
                a.tv_label_two.layoutParams.height = circleSize
                a.tv_label_two.layoutParams.width = circleSize
                a.tv_label_three.layoutParams.height = circleSize
                a.tv_label_three.layoutParams.width = circleSize

                // Description heights are 32/48 of the circle size, so a 48 px circle gives 32 px
                // descriptions.
                val labelSize = (circleSize * 1f / 48 * 32).toInt()
                a.tv_label_one_des.layoutParams.height = labelSize
                a.tv_label_two_des.layoutParams.height = labelSize
                a.tv_label_three_des.layoutParams.height = labelSize

                a.tv_label_one.requestLayout()
                a.tv_label_two.requestLayout()
                a.tv_label_three.requestLayout()

                // With the animation skipped, the final state is shown at once: the hidden labels
                // and image are revealed, the titles are set, and the top block is moved into
                // place without animating.
                if (a.isAnimationSkipped()) {
                    a.tv_label_three.show()
                    a.tv_your_plan.show()
                    a.tv_label_three_des.show()
                    a.group_one_label.show()
                    a.group_two_label.show()
                    a.iv_top_image_three.show()

                    a.tv_top_title.text = a.getString(R.string.choose_your)
                    a.tv_top_subtitle.text = a.getString(R.string.food_plan_type_periodic)

                    // The top block moves down by the gap between the bottoms of the first and
                    // second label rows; bottoms at 300 and 420 give a shift of 120 px for the
                    // image, titles, description and background alike.
                    val diff = (a.layout_label_two.bottom - a.layout_label_one.bottom).toFloat()
                    a.iv_top_image_three.translationY = diff
                    a.tv_top_title.translationY = diff
                    a.tv_top_subtitle.translationY = diff
                    a.iv_top_image_three.translationY = diff
                    a.tv_top_des.text = Strings.decode("", "")
                    a.tv_top_des.translationY = diff
                    a.v_top_bg.translationY = diff
                    a.v_top_bg.show()
                } else {
                    // Otherwise the animation is launched with launchWhenStarted, so it only plays
                    // while the lifecycle is at least started.
                    AdHelper.getLifecycleScope(a).launchWhenStarted { a.playGuideAnimation() }
                }
            }

            3 -> {
                val a = target as YGuideStartLifestyleActivity
                // Same sizing as the eating-habit screen, but it also sizes a mask under the first
                // image and uses a different label row for the circles.
                a.tv_your_plan.layoutParams.height = (a.tv_title.height * 1f / 41 * 27).toInt()
                a.tv_your_plan.requestLayout()
                // Cap the top images at 1.2x the height of the top background
                if (a.iv_top_image_one.height > a.v_top_bg.height * 1.2) {
                    a.iv_top_image_one.layoutParams.height = (a.v_top_bg.height * 1.2).toInt()
                    // The mask takes the capped image height as its width and 0.17 of the
                    // background height as its height: a 600 px background gives a 720 by 102 px
                    // mask.
                    a.v_top_image_mask.layoutParams.width = (a.v_top_bg.height * 1.2).toInt()
                    a.v_top_image_mask.layoutParams.height = (a.v_top_bg.height * 0.17).toInt()
                    a.iv_top_image_one.requestLayout()
                    a.v_top_image_mask.requestLayout()
                }
                if (a.iv_top_image_two.height > a.v_top_bg.height * 1.2) {
                    a.iv_top_image_two.layoutParams.height = (a.v_top_bg.height * 1.2).toInt()
                    a.iv_top_image_two.requestLayout()
                }
                if (a.tv_top_des.height > a.v_top_bg.height * 1.2) {
                    a.tv_top_des.layoutParams.height = (a.v_top_bg.height * 1.2).toInt()
                    a.tv_top_des.requestLayout()
                }

                // Unlike the eating-habit screen, the circle size here comes from
                // layout_label_two's height.
                val circleSize = (a.layout_label_two.height * 1f / 80 * 50).toInt()
                a.tv_label_one.layoutParams.height = circleSize
                a.tv_label_one.layoutParams.width = circleSize
                a.tv_label_two.layoutParams.height = circleSize
                a.tv_label_two.layoutParams.width = circleSize
                a.tv_label_three.layoutParams.height = circleSize
                a.tv_label_three.layoutParams.width = circleSize

                val labelSize = (circleSize * 1f / 48 * 32).toInt()
                a.tv_label_one_des.layoutParams.height = labelSize
                a.tv_label_two_des.layoutParams.height = labelSize
                a.tv_label_three_des.layoutParams.height = labelSize

                a.tv_label_one.requestLayout()
                a.tv_label_two.requestLayout()
                a.tv_label_three.requestLayout()

                if (a.isAnimationSkipped()) {
                    a.tv_label_two.show()
                    a.tv_label_three.show()
                    a.tv_label_two_des.show()
                    a.tv_label_three_des.show()
                    a.tv_your_plan.show()
                    a.group_one_label.show()
                    // layout_label_two is made invisible rather than gone, so it keeps its space
                    // and its bottom still gives the offset computed below.
                    a.layout_label_two.makeInvisible()
                    a.iv_top_image_two.show()

                    val diff = (a.layout_label_two.bottom - a.layout_label_one.bottom).toFloat()
                    a.v_top_bg.translationY = diff
                    a.iv_top_image_two.translationY = diff
                    a.tv_top_des.text = Strings.decode("", "")
                    a.tv_top_des.translationY = diff
                    a.tv_top_title.translationY = diff
                    a.tv_top_subtitle.translationY = diff

                    a.tv_top_title.text = a.getString(R.string.survey_start_note_which_has)
                    a.tv_top_subtitle.text = a.getString(2131821146)

                    // Shrink the subtitle so it does not run into the image
                    val overlap = (a.tv_top_subtitle.x + a.tv_top_subtitle.width - a.iv_top_image_two.x).toInt()
                    // For example a subtitle at x 100 and 400 px wide against an image at x 450
                    // overlaps by 50 px and is narrowed to 350 px; zero or negative overlap leaves
                    // the width alone.
                    if (overlap > 0) {
                        val subtitle = a.tv_top_subtitle
                        // The cast requires the subtitle's parent to be a ConstraintLayout.
                        val layoutParams = a.tv_top_subtitle.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.width = a.tv_top_subtitle.width - overlap
                        subtitle.layoutParams = layoutParams
                    }
                    a.v_top_bg.show()
                } else {
                    AdHelper.getLifecycleScope(a).launchWhenStarted { a.playGuideAnimation() }
                }
            }

            4 -> {
                val ad = target as M1_2
                M1_2.d(ad)
            }

            5 -> {
                val ad = target as l9_2
                l9_2.e(ad)
            }

            else -> {
                // Treats the target as the repeating-task hub: every registered task runs under
                // the hub's lock, then the tick is scheduled again.
                val a = target as RepeatingTaskHub
                synchronized(a) {
                    // Iterating over a copy of the keys lets a task add or remove tasks during its
                    // run without breaking the loop; every key must be a Runnable.
                    for (op in ArrayList(a.tasks.keys)) {
                        (op as Runnable).run()
                    }
                    // Keep ticking while tasks remain registered
                    if (a.tasks.keys.size > 0) {
                        // Once the map is empty no new post is made here, so the ticking stops.
                        RepeatingTaskHub.handler.postDelayed(a.tickRunnable, a.intervalMillis)
                    }
                }
            }
        }
    }
}
