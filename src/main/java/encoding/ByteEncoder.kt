package encoding

import android.util.Base64

/** Bytes as Base64 text (no line breaks), for the feedback form. */
object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
