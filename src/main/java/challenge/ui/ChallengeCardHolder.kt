/*
 * Builds a card holder that rounds and sizes the card as soon as it is created, but looks up its
 * icon, progress bar, label, badge and status views only on first access. The progress bar and
 * label get their one-time setup, progress values and padding, inside those lazy blocks, so that
 * setup runs once per holder on first read.
 */
package challenge.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar

class ChallengeCardHolder(
    itemView: View,
    cardWidth: Int,
    cardHeight: Int,
    tagStartDay: Int,
    progressRatio: Float,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Private; callers read it through getIcon().
     */
    private val icon: Lazy<ImageView>
    /**
     * First read finds the bar and applies progressRatio and tagStartDay; later reads return the
     * same view without applying them again.
     */
    val progress: Lazy<MineMedalProgressBar>
    val label: Lazy<TextView>
    val badge: Lazy<View>
    val status: Lazy<View>

    init {
        val cornerRadius = itemView.context.resources.getDimension(2131100182)
        val labelVerticalPadding = itemView.context.resources.getDimension(2131100152).toInt()
        val labelHorizontalPadding = itemView.context.resources.getDimension(2131100238).toInt()
        itemView.findViewById<CardView>(R.id.competition_card).apply {
            radius = cornerRadius
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
        }
        icon = lazy { itemView.findViewById<ImageView>(R.id.competition_icon) }
        progress = lazy {
            itemView.findViewById<MineMedalProgressBar>(R.id.competition_progress).apply {
                updateProgress(progressRatio, tagStartDay)
            }
        }
        // Padding is applied on first read only: the horizontal value on both sides, the vertical
        // value on top and bottom.
        label = lazy {
            itemView.findViewById<TextView>(R.id.competition_label).apply {
                setPadding(labelHorizontalPadding, labelVerticalPadding, labelHorizontalPadding, labelVerticalPadding)
            }
        }
        badge = lazy { itemView.findViewById<View>(R.id.competition_badge) }
        status = lazy { itemView.findViewById<View>(R.id.competition_status) }
    }

    fun getIcon(): ImageView = icon.value
}
