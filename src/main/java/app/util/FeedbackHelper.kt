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
