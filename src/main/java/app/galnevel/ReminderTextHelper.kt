/*
 * Formats reminder titles by handing a resolved string resource and an emoji code point to
 * EmojiUtils.appendEmoji.
 */
package app.galnevel

import android.content.Context
import app.ui2.EmojiUtils

internal object ReminderTextHelper : androidx.arch.core.util.Function<Any?, Any?> {
    fun formatString(context: Context, resId: Int, message: String, codePoint: Int): String {
        return EmojiUtils.appendEmoji(codePoint, context.getString(resId))
    }

    override fun apply(t: Any?) : Any? {
        val dietList = t as List<*>
        return null
    }
}
