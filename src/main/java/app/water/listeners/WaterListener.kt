package app.water.listeners

import app.repository.WaterHistoryRepository
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/**
 * The water page's callback once the day's water state is loaded (app/jalribex/ClickHandler kind 2 hands it to
 * [WaterActivity.runAction]): shows the completion state, with its animation for an added cup ([added]), as the
 * page's own add and minus callbacks do. Gap of the first commit, written from its caller.
 */
class WaterListener(
    private val activity: WaterActivity,
    private val added: Boolean
) : (WaterHistoryRepository.WaterState) -> Unit {
    override fun invoke(state: WaterHistoryRepository.WaterState) {
        activity.showCompletion(added)
    }
}
