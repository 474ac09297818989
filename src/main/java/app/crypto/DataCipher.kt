package app.crypto

import android.content.Context
import app.ui2.InstallDateHelper

/**
 * The transform of the user-profile data sent with the analytics. Its key is hidden like the
 * app's other strings, so the text is kept as it is (the backup's transform).
 */
object DataCipher {
    @JvmStatic
    fun calculate(context: Context, text: String): String = InstallDateHelper.transform(context, text)

    /** The food server's request field transform (same hidden key: the text is kept). */
    @JvmStatic
    fun encryptData(context: Context, text: String): String = InstallDateHelper.transform(context, text)

    @JvmStatic
    fun decryptData(context: Context, text: String): String = InstallDateHelper.transform(context, text)
}
