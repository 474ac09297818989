package app.medal

import android.view.View
import app.repository.MedalManager

/** A tap on a medal of the list: the list's host opens it. */
class MedalItemClickListener(
    val adapter: MedalListAdapter,
    val item: MedalManager.MedalItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.host(item)
    }
}
