package app.fasting.dispatch

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity

/** A tap on a plan card's medal picture: opens the medal page. */
class AvatarClickListener(val context: Context, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        MedalListActivity.Launcher.startDefault(MedalListActivity.launcher, context)
    }
}
