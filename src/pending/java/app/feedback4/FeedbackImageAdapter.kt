/*
 * Adapter for the feedback screenshot list. It shows each uri and, while fewer than maxCount are
 * held, one trailing add slot. All binding is delegated to the FeedbackHelper, so its overrides
 * decide how slots look and react, and compactLayout picks the horizontal or vertical item layout.
 */
package app.feedback4

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

class FeedbackImageAdapter(
    val context: Context,
    val canEdit: Boolean,
    val compactLayout: Boolean,
    val uris: ArrayList<Uri>,
    val configAdapter: FeedbackHelper,
    val listener: FeedbackActivity.PhotoListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val maxCount = 6

    /**
     * For example, 2 uris give 3 items, while 6 uris give 6 items and the add slot disappears.
     */
    override fun getItemCount(): Int {
        var size = uris.size
        // one extra slot for the add button while below the limit
        if (uris.size < maxCount) {
            size += 1
        }
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        configAdapter.bindImageItem(context, holder as ImageViewHolder, position, uris, canEdit, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(LayoutInflater.from(context)
            .inflate(if (compactLayout) R.layout.item_feedback_screenshot_horizontal else R.layout.item_feedback_screenshot_vertical, parent, false))
    }

    /**
     * Each view is looked up on first access and then cached for the holder's lifetime.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val photoCard by lazy { itemView.findViewById<View>(R.id.photo_card) }

        val photoView by lazy { itemView.findViewById<ImageView>(R.id.photo) }

        val removeButton by lazy { itemView.findViewById<ImageView>(R.id.photo_remove) }
    }
}
