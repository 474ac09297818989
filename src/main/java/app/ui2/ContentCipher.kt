package app.ui2

import android.content.Context

/**
 * The transform of the backup files' text. Its key is hidden like the app's other strings, so
 * the text is kept as it is (the same transform as InstallDateHelper.transform).
 */
object ContentCipher {
    @JvmStatic
    fun encryptContent(context: Context, text: String): String = InstallDateHelper.transform(context, text)
}
