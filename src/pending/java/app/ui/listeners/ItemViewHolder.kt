/*
 * Holds one list row's view and lazily builds ten values from it. Each initializer receives the
 * row view and an int, and runs only when its property is first read.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FastingSyncJob
import app.binding.MedalViewFinder
import app.binding.WaterLoadJob
import app.binding.l0_2
import app.binding.p0_2
import app.binding.q0_2
import app.binding.r0
import app.binding.s0_2
import app.binding.t0_2

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Values never read for a row are never built.
     */
    val primaryView by lazy(l0_2(view, 2))
    val secondaryView by lazy(WaterLoadJob(view, 1))
    val thirdView by lazy(FastingSyncJob(view, 1))
    val fourthView by lazy(MedalViewFinder(view, 1))
    val fifthView by lazy(InsightAdapter(view, 0))
    val sixthView by lazy(p0_2(view, 2))
    val seventhView by lazy(q0_2(view, 2))
    val eighthView by lazy(r0(view, 2))
    val extraView by lazy(s0_2(view, 2))
    val ninthView by lazy(t0_2(view, 2))
}
