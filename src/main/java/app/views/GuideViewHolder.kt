package app.views

import android.view.View

/** A list row that shows a guide; [guideView] is the guide's view. */
interface GuideViewHolder {
    val guideView: View
}
