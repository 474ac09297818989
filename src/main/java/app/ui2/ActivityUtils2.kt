package app.ui2

import android.content.Context

/** Locale and activity helpers shared by the screens. */
object ActivityUtils2 {

    /** True when the context's layout runs right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean = context.isRtl()
}
