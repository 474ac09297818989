package app.widget

import android.view.View

/** Something that holds a view tree; [root] is its top view. */
interface ViewRootHolder {
    val root: View
}
