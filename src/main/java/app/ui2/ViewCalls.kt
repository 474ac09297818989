package app.ui2

import android.view.View

// The view helpers of ViewExtensions.kt in the plain-call form that many files use: hide(view) ...

/** Hides [view] and frees its space. */
fun hide(view: View) = view.hide()

/** Shows [view]. */
fun show(view: View) = view.show()

/** Hides [view] but keeps its space. */
fun makeInvisible(view: View) = view.makeInvisible()

/** Runs [action] with [view] when it is clicked. */
fun setClickHandler(view: View, action: (View) -> Any?) = view.setClickHandler(action)

/** [Float.roundToDecimals] in the plain-call form (page/start/BackNavigationLambda). */
fun roundToDecimals(value: Float, i: Int): Float = value.roundToDecimals(i)
