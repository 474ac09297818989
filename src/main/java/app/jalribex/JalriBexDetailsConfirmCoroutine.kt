package app.jalribex

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity

/** The confirmed delete of the food details screen: removes the shown food and closes the screen. */
class JalriBexDetailsConfirmCoroutine(private val activity: JalriBexDetailsActivity) {
    suspend operator fun invoke() {
        activity.deleteCurrentFood()
    }
}
