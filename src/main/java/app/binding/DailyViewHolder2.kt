/*
 * Binds the daily challenge card: on each bind it asks ChallengeManager for the next challenge id
 * and shows or collapses the card from that value. For a non-negative id, it logs a show event,
 * asks ChallengeCloudLoader to load that challenge with an ActionLambda3 kind 0 callback that
 * paints the result into this holder's views, and wires the card and action-icon clicks to that
 * id. Child views are looked up lazily, each on the first read of its field's value.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.CoreEventAnalyticsHelper
import app.cloud.ChallengeCloudLoader
import app.repository.ChallengeManager
import app.model.ThemeType
import app.ui.callbacks.BaseDailyViewHolder
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment
import app.ui2.setClickHandler

class DailyViewHolder2(itemView: View) : BaseDailyViewHolder(itemView) {
    /**
     * Each field's finder runs only on the first read of its value and is cached after that, so
     * one card's views are looked up at most once.
     */
    val parentLayout: Lazy<Any?> = lazy(OverlayViewFinder(itemView, 0))

    val statusIcon: Lazy<Any?> = lazy(CircleViewFinder(itemView, 0))
    val actionIcon: Lazy<Any?> = lazy(IconViewFinder(itemView, 0))
    val challengeIcon: Lazy<Any?> = lazy(RecyclerViewFinder2(itemView, 0))

    val titleText = lazy(TitleViewFinder(itemView, 0))
    val subtitleText = lazy(SubtitleViewFinder(itemView, 0))
    val tagText = lazy(TagViewFinder(itemView, 0))
    /**
     * The value starts at -1 and is replaced on every bind, and any negative id hides the card.
     */
    var challengeId = -1

    val contentLayout = lazy(ContentViewFinder(itemView, 0))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bind(
        index: Int,
        themeType: ThemeType,
        dailyFragment: DailyFragment,
        dailyListVo: DailyDateState
    ) {
        challengeId = ChallengeManager.holder.getInstance(itemView.context)
            .getNextChallengeId(itemView.context)

        if (challengeId >= 0) {
            setItemVisible(true)
            val nextId = challengeId
            if (nextId >= 0) {
                CoreEventAnalyticsHelper.companion.getInstance(
                    (titleText.value as TextView).context
                ).logChallengeDaily(
                    "challenge_dailycard_show",
                    nextId
                )
                ChallengeCloudLoader.loadChallenge(itemView.context, nextId, ActionLambda3(this, 0))
                // The holder itself goes into the action-icon listener together with the id and
                // the fragment.
                val dailyActions = this
                (parentLayout.value as ConstraintLayout).setClickHandler(
                    DailyCardClickAction(this, nextId, 0)
                )
                (actionIcon.value as ImageView).setOnClickListener(
                    PositionClickListener(
                        dailyActions,
                        nextId,
                        0,
                        dailyFragment
                    )
                )
            }
        } else {
            setItemVisible(false)
        }
    }

    /**
     * A collapsed card takes no list space because its size is set to 0 by 0 as well as GONE, and
     * a shown card is restored to full width and content height.
     */
    fun setItemVisible(visible: Boolean) {
        if (visible) {
            itemView.visibility = View.VISIBLE
            // Without layout params, only visibility changes. Assigning the params back through
            // the setter makes the view request a new layout.
            itemView.layoutParams?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.layoutParams = it
            }
        } else {
            itemView.visibility = View.GONE
            itemView.layoutParams?.let {
                it.width = 0
                it.height = 0
                itemView.layoutParams = it
            }
        }
    }
}
