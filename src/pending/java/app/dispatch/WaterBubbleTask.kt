/*
 * A Runnable whose constructor fixes the kind. Built from an ActionSheet (kind 0), it copies an
 * index and total height into the sheet and notifies it once if either changed. Built from a
 * WaterActivity (kind 1), it chooses the screen state from two thresholds of 100: the goal-reached
 * view with bubbles, a random bottle image, or the plain water image.
 */
package app.dispatch

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import kotlin.random.Random

class WaterBubbleTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val index: Int
    @JvmField
    val value: Int
    @JvmField
    val owner: Any

    /**
     * cabinetId becomes index and floorState becomes value, and both are read against the 100
     * thresholds in run().
     */
    constructor(cabinetId: Int, floorState: Int, activity: WaterActivity) {
        kind = 1
        this.index = cabinetId
        this.value = floorState
        owner = activity
    }

    constructor(sheet: ActionSheet, index: Int, totalHeight: Int) {
        kind = 0
        this.index = index
        this.value = totalHeight
        owner = sheet
    }

    override fun run() {
        when (kind) {
            0 -> {
                val s = owner as ActionSheet
                var d = false
                // A change flag is gathered so that setting both fields notifies the sheet only
                // once, and setting values it already holds does not notify it at all.
                if (s.index != index) {
                    s.index = index
                    d = true
                }
                if (s.totalHeight != value) {
                    s.totalHeight = value
                    d = true
                }
                if (d) {
                    s.notifyChanged()
                }
            }
            else -> {
                val activity = owner as WaterActivity
                // Example: index 120 with value 40 shows the goal-reached view; index 120 with
                // value 150 shows a random bottle; index 80 shows the water image whatever the
                // value.
                if (index >= 100) {
                    if (value < 100) {
                        // Bubble count and size range are set before startAnimation so the
                        // animation uses them.
                        with(activity.bubbleView) {
                            bubbleCount = 20
                            maxSize = 30
                            minSize = 5
                            startAnimation()
                        }
                        activity.updateViews(false, true)
                        activity.switchToView(activity.goalReachedView)
                    } else {
                        // nextInt(1, 6) returns 1 to 5. Values 1 to 4 pick the matching bottle,
                        // and 5 falls to the else branch, giving bottle0.
                        activity.bottleImageView.setImageResource(when (Random.nextInt(1, 6)) {
                            1 -> R.drawable.icon_wa_bottle1
                            2 -> R.drawable.icon_wa_bottle2
                            3 -> R.drawable.icon_wa_bottle3
                            4 -> R.drawable.icon_wa_bottle4
                            else -> R.drawable.icon_wa_bottle0
                        })
                        activity.updateViews(false, false)
                        activity.switchToView(activity.normalStateView)
                    }
                } else {
                    activity.bottleImageView.setImageResource(R.drawable.icon_wa_water)
                    activity.updateViews(false, false)
                    activity.switchToView(activity.normalStateView)
                }
            }
        }
    }
}
