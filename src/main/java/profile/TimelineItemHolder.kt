package profile

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the profile's timeline entry; a click on it opens the timeline page. */
class TimelineItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The context the row is shown in, if it is attached. */
    fun findContext(): Context? = itemView.context
}
