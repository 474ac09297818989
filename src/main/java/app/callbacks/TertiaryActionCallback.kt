package app.callbacks

import android.view.View

/** The food picker's tertiary choice, run when its button is tapped. */
fun interface TertiaryActionCallback {
    fun onClick(view: View?)
}
