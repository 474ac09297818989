package priritix.zero.fastingtracker.weightloss.base

import android.content.Context

/** Gives file helpers the application context, so that no caller's activity is held. */
class FastingFileProvider {
    companion object {
        @JvmStatic
        fun resolveContext(context: Context): Context = context.applicationContext ?: context

        @JvmStatic
        fun getAppContext(context: Context): Context = resolveContext(context)
    }
}
