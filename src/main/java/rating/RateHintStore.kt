package rating

import android.content.Context
import app.ui2.PreferenceStore2

/** Whether the rate-us hint was shown, and how often (keys pb_ish, pi_rhn). */
class RateHintStore(context: Context) {
    val applicationContext: Context = context.applicationContext

    var hasShownRateHint: Boolean = PreferenceStore2.getInstance(applicationContext).getBoolean("pb_ish", false)

    var rateHintCount: Int = PreferenceStore2.getInstance(applicationContext).getInt("pi_rhn", 0)

    companion object {
        @Volatile
        @JvmStatic
        var instance: RateHintStore? = null
    }
}
