package androidx.appcompat.widget.alpha.utils

import android.content.Context
import androidx.core.content.FileProvider

/** The feedback's file provider: shares the log zip and the screenshots with the mail app. */
class FbFileProvider : FileProvider() {
    companion object {
        /** The context whose cache and files folders hold the feedback's files. */
        @JvmStatic
        fun getStorageContext(context: Context): Context = context.applicationContext ?: context
    }
}
