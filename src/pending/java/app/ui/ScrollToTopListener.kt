package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollToTopListener(@JvmField val owner:FastingStatusHost, @JvmField val position:Int):View.OnClickListener {
    override fun onClick(v: View) {
        val activity = owner.activity
        if (activity.stageList.layoutManager is LinearLayoutManager) {
            activity.stageList.l0(position)
        }
    }
}
