package support

import android.content.Context

/** Whether the class of [context] has [name] in its full name. */
object ClassLookup {
    @JvmStatic
    fun exists(context: Context, name: String): Boolean = context.javaClass.name.contains(name)
}
