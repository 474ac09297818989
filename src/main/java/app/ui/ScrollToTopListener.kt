/*
 * Click handler that smooth-scrolls the owner's activity recycler view to a fixed position, but
 * only while its layout manager is a LinearLayoutManager.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import p3.StatusAdapter as FastingStatusHost

class ScrollToTopListener(@JvmField val owner:FastingStatusHost, @JvmField val position:Int):View.OnClickListener {
    override fun onClick(v: View) {
        val activity = owner.activity
        if (activity.recyclerView.layoutManager is LinearLayoutManager) {
            activity.recyclerView.smoothScrollToPosition(position)
        }
    }
}
