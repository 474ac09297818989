package app.callbacks

import android.view.View

/** The food picker's primary choice, run when its button is tapped. */
fun interface PrimaryActionCallback {
    fun onClick(view: View?)
}
