package b3

import android.content.Context

object ActionUtils {
    /** An intent action private to this app: the package name, a dot and [action]. */
    @JvmStatic
    fun buildAction(context: Context, action: String): String = context.packageName + "." + action
}
