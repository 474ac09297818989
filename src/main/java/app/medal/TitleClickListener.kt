package app.medal

import android.view.View

/** A tap on a medal section's title: opens the section's medal list (the adapter's moreClick). */
class TitleClickListener(
    val adapter: MedalListAdapter2,
    val holder: MedalListAdapter2.MedalViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The first row of the adapter is the summary; sections follow it.
        val position = holder.bindingAdapterPosition - 1
        if (position in adapter.medals.indices) {
            adapter.moreClick.invoke(adapter.medals[position])
        }
    }
}
