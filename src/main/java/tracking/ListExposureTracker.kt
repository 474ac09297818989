package tracking

import androidx.recyclerview.widget.RecyclerView
import app.analytics.ExposureAdapter
import app.analytics.bindAdaptive

/** Gives a list its [ExposureAdapter] and reports the items that come on screen to it: the first commit's [bindAdaptive]. */
object ListExposureTracker {

    @JvmStatic
    fun attach(recyclerView: RecyclerView, adapter: ExposureAdapter) = recyclerView.bindAdaptive(adapter)
}
