package helpers

import android.content.Context
import android.provider.Settings

/** Which look a guide dialog takes: the animated one when the device plays animations. */
object LayoutVariant {
    @JvmStatic
    fun isAnimatedVariant(context: Context): Boolean =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
}
