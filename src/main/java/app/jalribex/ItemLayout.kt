package app.jalribex

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holders of the explore and food lists, by their row layout.
 * Gap of the first commit, written from its callers (ViewLookup3 kind 3; pending ViewLookup,
 * LazyValueProvider, LazyViewFinder).
 */
class ItemLayout {

    /** A plan row of the explore list. */
    class ExplorePlanHolder(@JvmField val root: View) : RecyclerView.ViewHolder(root)

    /** A food row. */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
