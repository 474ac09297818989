package launch

import android.content.Context
import app.security.SignatureVerifier

/** The check run when a page is set up: the app's signature must be the app's own, else the process halts. */
object LaunchCheck {
    @JvmStatic
    fun run(context: Context) {
        SignatureVerifier.verifyAppSignature(context)
    }
}
