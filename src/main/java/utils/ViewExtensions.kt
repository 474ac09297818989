package utils

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.math.BigDecimal
import java.math.RoundingMode

fun View.gone() {
    visibility = View.GONE
}

fun View.visiable() {
    visibility = View.VISIBLE
}

fun View.invisiable() {
    visibility = View.INVISIBLE
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Rounds half up to the given number of decimals. */
fun round(value: Float, decimals: Int): Float =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

/** The number as shown in an input: without a trailing ".0". */
fun Float.displayText(): String =
    if (this == this.toLong().toFloat()) this.toLong().toString() else this.toString()

/** Runs the action each time the page comes back to the front. */
fun Activity.addPageListener(action: () -> Unit) {
    (this as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) action()
    })
}
