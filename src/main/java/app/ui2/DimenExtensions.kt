package app.ui2

import android.view.View

/** The dimension resource in pixels. */
fun View.dp(dimenRes: Int): Float = resources.getDimension(dimenRes)
