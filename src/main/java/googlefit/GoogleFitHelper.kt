package googlefit

import android.app.Activity
import android.content.Context

/**
 * The app's link to Google Fit: remembers whether the user linked it and reports the outcome of the
 * sign-in screen (request [REQUEST_CODE]) to [listener]. The Fit API itself (Play services) is not
 * on this build's class path.
 */
class GoogleFitHelper(private val activity: Activity, private val listener: GoogleFitListener) {

    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != REQUEST_CODE) return
        if (resultCode == Activity.RESULT_OK) {
            setConnected(activity, true)
            listener.onConnected()
        } else {
            listener.onConnectionFailed()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) = handleActivityResult(requestCode, resultCode)

    /** Unlinks Google Fit when linked; linking needs the Fit sign-in of Play services, which this build lacks, so it fails. */
    fun toggle() {
        if (isConnected(activity)) {
            setConnected(activity, false)
            listener.onDisconnected()
        } else {
            listener.onConnectionFailed()
        }
    }

    companion object {
        const val REQUEST_CODE = 1080
        private const val PREFS = "google_fit"
        private const val KEY_CONNECTED = "connected"

        fun isConnected(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONNECTED, false)

        private fun setConnected(context: Context, connected: Boolean) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONNECTED, connected).apply()
        }
    }
}
