package app.water.listeners

import android.view.View

/** The water list's rows. */
class WaterItemAdapter {
    /** A row of the water list; [root] is its view. */
    interface ViewHolderHost {
        val root: View
    }
}
