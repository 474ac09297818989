package app.binding

import app.event.VelmeVioOpenEvent
import org.greenrobot.eventbus.EventBus

/** Run a moment after the daily food-AI card was tapped (kind 0): opens the food log at the card's day and meal. */
class DailyFoodAiRunnable(private val holder: DailyFoodAIViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> EventBus.getDefault().post(VelmeVioOpenEvent(holder.selectedDate, holder.selectedMeal))
        }
    }
}
