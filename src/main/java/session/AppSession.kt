package session

import android.content.Context

/** State of the current app run, such as whether an ad has been shown yet. */
class AppSession private constructor() {
    @JvmField
    var adShown = false

    companion object {
        private val session by lazy { AppSession() }

        fun getInstance(context: Context): AppSession = session
    }
}
