package app.widgets

import android.view.View

/** A page part that shows a guide; [guideView] is the guide's view. */
interface GuidePanel {
    val guideView: View
}
