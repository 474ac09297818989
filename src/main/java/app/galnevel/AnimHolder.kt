package app.galnevel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.BodyPartModel

/**
 * The day page's list of logged records ([items]; a deleted one goes with [removeItem]), the food log's
 * photo entries being recognized (their progress by entry time), and the row holder that shows the retry animation.
 */
class AnimHolder {
    val items = ArrayList<BodyPartModel>()

    fun removeItem(position: Int) {
        if (position in items.indices) items.removeAt(position)
    }

    companion object {
        /** Recognition progress (percent) of each photo entry, by the entry's time. */
        @JvmField
        val loadingProgress = HashMap<Long?, Int>()
    }

    /** A photo entry's row: [ivAnim] is the animation shown while recognition runs again. */
    class ItemHolder(itemView: View, val ivAnim: View) : RecyclerView.ViewHolder(itemView) {
        /** The row's view, under the name `app/galnevel/LazyViewFinder` reads. */
        @JvmField
        val contentView: View = itemView
    }
}
