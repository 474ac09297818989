/*
 * Handles a tap on any star of the rating dialog by first dismissing the dialog. When the
 * factory's starCount is above 4, it opens the store URL from RateConfig and sets the host's flag.
 * Both branches set rateUsShowType to -1 in AppPreferences2 and pass that value with "pi_rust" to
 * PreferenceStore2.track.
 */
package rate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.repository.AppPreferences2
import app.ui2.DailyHost
import app.ui2.PreferenceStore2
import config.RateConfig

class RateClickListener(
    @JvmField val dialogHolder: RateDialogFactory,
    @JvmField val context: Context,
    @JvmField val rateConfig: RateConfig,
    @JvmField val listener: DailyHost
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(PreferenceStore2) {
            dialogHolder.dialog.dismiss()
            // Example: a starCount of 5 opens the store, while 4 or fewer goes straight to
            // recording.
            if (dialogHolder.starCount > 4) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rateConfig.storeUrl))
                    // Pinning the package makes the link open in that store app; if no matching
                    // activity exists, startActivity throws and the fallback below runs.
                    if (!TextUtils.isEmpty("com.android.vending")) {
                        intent.setPackage("com.android.vending")
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rateConfig.storeUrl))
                        // The fallback drops the package so any app handling the URL can open it.
                        // It also adds FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                        // context is not an Activity. Failures here are only printed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                listener.flag.element = true
                val prefs = AppPreferences2.instanceProvider.getInstance(listener.context)
                // The preference is written first, so track receives the value just stored, -1.
                prefs.rateUsShowType = -1
                PreferenceStore2.getInstance(listener.context).track(
                    prefs.rateUsShowType,
                    "pi_rust"
                )
                val dialog = dialogHolder.dialog
                if (dialog != null && dialog.isShowing) {
                    dialogHolder.dialog.dismiss()
                }
            } else {
                val prefs = AppPreferences2.instanceProvider.getInstance(listener.context)
                prefs.rateUsShowType = -1
                PreferenceStore2.getInstance(listener.context).track(
                    prefs.rateUsShowType,
                    "pi_rust"
                )
            }
        }
    }
}
