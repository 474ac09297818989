/*
 * Binds the profile header: two click listeners are attached once when the holder is created, and
 * each bind asks the weight repository for the user's last weight, passing a callback that carries
 * this holder and the activity.
 */
package app.mine

import android.view.View
import app.listeners.ClickActionListener
import app.listeners.DialogActionClickListener
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.ThemeType
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class MineHeaderHolder(itemView: View, fragment: MineFragment) : MineFragment.MineViewHolder(itemView, fragment) {
    private val imgAvatar by lazy { itemView.findViewById<View>(R.id.avatar) }
    private val tvName by lazy { itemView.findViewById<View>(R.id.name) }
    private val tvUpdateTime by lazy { itemView.findViewById<View>(R.id.update_time) }
    private val ivNameVipStatus by lazy { itemView.findViewById<View>(R.id.appCompatImageView) }

    init {
        // These listeners are wired in init rather than in bind, so rebinding never replaces them.
        itemView.findViewById<View>(R.id.arrow).setOnClickListener(ClickActionListener(this, 1))
        itemView.findViewById<View>(R.id.top_right_view).setOnClickListener(DialogActionClickListener(this, 1))
    }

    override fun bind(theme: ThemeType) {
        // With no activity attached, bind does nothing and no weight request is made.
        activityOrNull?.let { activity ->
            val weightRepository = WeightRepository.getInstance(activity)
            weightRepository.getUserLastWeight(-1L, WeightRefreshCallback(this, activity))
        }
    }
}
