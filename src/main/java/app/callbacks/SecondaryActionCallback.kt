package app.callbacks

import android.view.View

/** The food picker's secondary choice, run when its button is tapped. */
fun interface SecondaryActionCallback {
    fun onClick(view: View?)
}
