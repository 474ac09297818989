package app.galnevel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.BodyPartModel
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/**
 * The day page's list of logged records (gap of the first commit, written from its callers
 * [ContainerHideHandler], [ContainerUpdateHandler], [ScreenInfoSupplier]): it hands a row's container
 * to [containerListener], shown (true) or hidden (false), with the row's record; a row's delete
 * ([VelmeVioItemClickHandler]) goes to [itemListener], the day page and the list's adapter.
 */
class FeedHolder {
    var containerListener: ((BodyPartModel, View?, Boolean) -> Unit)? = null
    var itemListener: ItemListener? = null

    class ItemListener(val fragment: VelmeVioFragment, val feedAdapter: AnimHolder)

    /** One row of the list. */
    class ItemHolder(val contentView: View) : RecyclerView.ViewHolder(contentView) {
        val ll_container: View? = contentView.findViewById(R.id.ll_container)
    }
}
