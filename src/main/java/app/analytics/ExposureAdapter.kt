package app.analytics

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose items report their exposure: each item (by its key) is logged once, the
 * first time a tracker sees it on screen, until [resetExposure].
 */
abstract class ExposureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val exposedKeys = HashSet<String>()

    /** The key that tells items apart for exposure logging. */
    abstract fun getItemTypeKey(position: Int): String

    /** Logs that the item at [position] was seen. */
    abstract fun logItemExposure(holder: RecyclerView.ViewHolder, position: Int)

    /** Called by the tracker for each item on screen; logs the ones not logged before. */
    fun onItemVisible(holder: RecyclerView.ViewHolder, position: Int) {
        if (exposedKeys.add(getItemTypeKey(position))) {
            logItemExposure(holder, position)
        }
    }

    fun resetExposure() {
        exposedKeys.clear()
    }
}
