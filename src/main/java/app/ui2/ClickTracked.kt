package app.ui2

import android.view.View

/** Runs the action on each tap of the view. */
fun View.clickTracked(action: () -> Unit) {
    setOnClickListener { action() }
}
