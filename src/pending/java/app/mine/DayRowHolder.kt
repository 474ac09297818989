/*
 * Row holder showing a horizontal strip of days. The init block sets the title, attaches a
 * horizontal LinearLayoutManager and the DayAdapter, then requests history with DayListCallback,
 * which fills the adapter when data arrives. bind is empty, so the content changes only through
 * that callback.
 */
package app.mine

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterFinder
import app.binding.RecyclerViewFinder
import app.binding.TitleTextFinder
import app.fasting.ui.DayAdapter
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class DayRowHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {

    val recyclerView by lazy(RecyclerViewFinder(view, 4))

    val adapter by lazy(AdapterFinder(view, 5))


    init {
        val title by lazy(TitleTextFinder(view, 6))
        val callback = DayListCallback(this)

        (title as AppCompatTextView).text = "24 " + view.context.getString(2131821751)
        (recyclerView as RecyclerView).setLayoutManager(LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false))

        (recyclerView as RecyclerView).setAdapter(adapter as DayAdapter)
        // Requested after the adapter is attached, so the callback finds it already in place.
        fragment.viewModel.loadHistory(view.context, 4, callback)
    }

    override fun bind(themeType: ThemeType) {}
}
