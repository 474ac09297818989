package app.fasting.widget

import android.view.View
import app.binding.ChallengeDailyViewHolder
import app.model.CloudItemModel

/** Click on a challenge card that is not joined yet; kind 1: today's card opens the challenge's start page. */
class WidgetClickAction(
    private val holder: ChallengeDailyViewHolder,
    private val model: CloudItemModel,
    private val kind: Int
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        openChallengeAction(holder, model.config)
        return null
    }
}
