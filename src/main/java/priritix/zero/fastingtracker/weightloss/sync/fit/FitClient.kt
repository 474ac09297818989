package priritix.zero.fastingtracker.weightloss.sync.fit

import android.app.Activity
import android.content.Context

/**
 * Stand-in (gap of the first commit, written from its reader page.daily.DailyWeightActivity): the Google Fit
 * sign-in, which is not in this build. No account is ever connected; a sign-in tells [callback] that it failed.
 */
class FitClient(private val activity: Activity, private val callback: Callback) {
    interface Callback {
        fun onSignIn(connected: Boolean)
    }

    fun signIn() {
        logging.DebugLog.save(activity, "fit sign-in: Google Fit is not in this build")
        callback.onSignIn(false)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    companion object {
        @JvmStatic
        fun isConnected(context: Context): Boolean = false
    }
}
