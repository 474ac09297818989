/*
 * Prefixes an action with the context's package name and a dot.
 */
package app.util2

import android.content.Context

fun Context.qualifyAction(action: String): String {
    val sb = StringBuilder()
    sb.append(packageName)
    sb.append(".")
    sb.append(action)
    return sb.toString()
}
