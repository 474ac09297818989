/*
 * Small helpers: appending to a StringBuilder with an optional transform, Euclidean distance for
 * float and int points, lookup of an ad request by type and placement, half-away-from-zero
 * rounding, and array summing.
 */
package scan.util

import adrequest.AdRequest
import android.text.TextUtils
import kotlin.math.pow
import kotlin.math.sqrt

internal fun StringBuilder.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(value))
        // A null value also takes this branch, because the type check includes null.
        value is CharSequence? -> append(value)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

internal fun distanceFloat(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return sqrt(((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))).toFloat()
}

internal fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    // Example: (0,0) to (3,4) gives sqrt(9+16) = 5.0.
    return sqrt(((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))).toFloat()
}

// "n" in an entry's placement matches any non-empty placement
internal fun findMatchingEntry(adName: String?, placement: String?, list: ArrayList<AdRequest>): AdRequest? {
    return list.find {
        // An empty placement only matches entries whose placement is also empty, never the "n"
        // wildcard.
        it.type.equals(adName) &&
                (TextUtils.isEmpty(placement) && TextUtils.isEmpty(it.placement)
                        || !placement.isNullOrEmpty()
                        && !it.placement.isNullOrEmpty()
                        && (placement == it.placement || "n" == it.placement))
    }
}

internal fun RoundToInt(value: Float): Int {
    // Adds or subtracts 0.5 and then truncates toward zero, so 2.5 gives 3 and -2.5 gives -3.
    return (if (value < 0f) value - 0.5f else value + 0.5f).toInt()
}

internal fun sumArray(values: IntArray): Int {
    return values.sum()
}
