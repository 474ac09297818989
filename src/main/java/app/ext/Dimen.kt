package app.ext

import android.view.View

/** The dimension resource [id] in pixels, through the view's resources. */
fun View.dimen(id: Int): Float = resources.getDimension(id)
