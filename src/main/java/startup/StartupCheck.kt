package startup

import android.content.Context
import app.security.SignatureVerifier

/** The check run before a page is started: the app's signature must be the app's own, else the process halts. */
object StartupCheck {
    @JvmStatic
    fun run(context: Context) {
        SignatureVerifier.verifyAppSignature(context)
    }
}
