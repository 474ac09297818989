package intents

import android.content.Context

/** The app's own intent actions: the package name and the action's name. */
object ActionNames {
    @JvmStatic
    fun of(context: Context, name: String): String = context.packageName + "." + name
}
