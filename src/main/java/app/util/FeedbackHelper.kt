package app.util

import android.content.Context
import android.os.Vibrator

/**
 * The touch feedback of a control: a short vibration on a tap. Gap of the first commit, written from
 * its callers (the click handlers of `app/jalribex/`, which call `getInstance(context).onTap()` as a
 * control is tapped).
 */
class FeedbackHelper private constructor(private val context: Context) {

    /** A tap on a control: a short vibration. */
    fun onTap() {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(20L)
    }

    /**
     * A named control's feedback (the name is the caller's, hidden): a vibration of [duration] ms, a tap's
     * when it is -1, if [enabled] (`app/jalribex/NavigationActionHandler` kind 3, the profile card's challenge row).
     */
    fun trigger(name: String, duration: Int, enabled: Boolean) {
        if (!enabled) return
        if (duration < 0) onTap() else (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(duration.toLong())
    }

    companion object {
        @Volatile
        private var instance: FeedbackHelper? = null

        @JvmStatic
        fun getInstance(context: Context): FeedbackHelper =
            instance ?: synchronized(this) {
                instance ?: FeedbackHelper(context.applicationContext).also { instance = it }
            }
    }
}
