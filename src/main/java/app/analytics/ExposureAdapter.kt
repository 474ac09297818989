package app.analytics

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose items report their exposure: each item (by its key) is logged once, the
 * first time a tracker sees it on screen, until [resetExposure]. The first commit's
 * [bindAdaptive] names it `PlanViewHolder` and reads [keyAt], [shownKeys] and [bindHolder].
 */
abstract class ExposureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val shownKeys = HashSet<String>()

    /** The key that tells items apart for exposure logging. */
    abstract fun getItemTypeKey(position: Int): String

    /** Logs that the item at [position] was seen. */
    abstract fun logItemExposure(holder: RecyclerView.ViewHolder, position: Int)

    fun keyAt(position: Int): String = getItemTypeKey(position)

    fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) = logItemExposure(holder, position)

    /** Called by the tracker for each item on screen; logs the ones not logged before. */
    fun onItemVisible(holder: RecyclerView.ViewHolder, position: Int) {
        if (shownKeys.add(getItemTypeKey(position))) {
            logItemExposure(holder, position)
        }
    }

    fun resetExposure() {
        shownKeys.clear()
    }
}

/** The name the first commit's [bindAdaptive] gives [ExposureAdapter]. */
typealias PlanViewHolder<VH> = ExposureAdapter
