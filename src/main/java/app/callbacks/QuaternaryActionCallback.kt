package app.callbacks

import android.view.View

/** The food picker's quaternary choice, run when its button is tapped. */
fun interface QuaternaryActionCallback {
    fun onClick(view: View?)
}
