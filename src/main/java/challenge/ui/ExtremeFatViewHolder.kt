/*
 * Holds the views of one challenge list item, looked up by id once when the holder is created so
 * binding code can use them without repeated searches. It also keeps a nullable coroutine Job slot
 * tied to this holder. The declared type of each field follows the cast applied to findViewById.
 */
package challenge.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity.ChallengeClickListener
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import kotlinx.coroutines.Job as K0_2

class ExtremeFatViewHolder(itemView: View, private val listener: ChallengeClickListener) :
    RecyclerView.ViewHolder(itemView) {
    val card1: CardView = itemView.findViewById(R.id.download_flow_cv)
    /**
     * Stays null until code that binds this holder assigns a coroutine job to it.
     */
    var job: K0_2? = null
    val card2: CardView = itemView.findViewById(R.id.cl_level_download)

    val label1: TextView = itemView.findViewById(R.id.tv_download_purchase_flow)
    val image1: ImageView = itemView.findViewById(R.id.download_flow_lock_icon_iv)
    val badge1: ShapeTextView = itemView.findViewById(R.id.news_title_count_tv)

    val image2: ImageView = itemView.findViewById(R.id.item_title_tv)
    val label2: TextView = itemView.findViewById(R.id.item_title_iv)
    val image3: ImageView = itemView.findViewById(R.id.tv_level_name)
    val badge2: ShapeTextView = itemView.findViewById(R.id.iv_level_logo)
    val image4: ImageView = itemView.findViewById(R.id.download_flow_download_tv)

    /**
     * These four image views are the ones extremeFatBindCoroutine fills with medal images, in the
     * order image5, image6, image7, image8.
     */
    val image5: ImageView = itemView.findViewById(R.id.news_top_iv)
    val image6: ImageView = itemView.findViewById(R.id.item_title_bottom_iv)
    val image7: ImageView = itemView.findViewById(R.id.download_flow_lock_left_iv)
    val image8: ImageView = itemView.findViewById(R.id.news_top_icon_iv)
}
