package app.callbacks

import android.view.View

/** The food picker's quinary choice, run when its button is tapped. */
fun interface QuinaryActionCallback {
    fun onClick(view: View?)
}
