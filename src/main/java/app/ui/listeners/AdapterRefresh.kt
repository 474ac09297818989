package app.ui.listeners

import android.annotation.SuppressLint
import app.fasting.view.FastingAdapter

/** Posted to the plan list: kind 1 redraws every plan card (after the logged messages were cleared). */
class AdapterRefresh(private val adapter: FastingAdapter, private val kind: Int) : Runnable {
    @SuppressLint("NotifyDataSetChanged")
    override fun run() {
        if (kind == 1) adapter.notifyDataSetChanged()
    }
}
