/*
 * Restarts the app from settings when a message whose what is 101 arrives. It closes the loading
 * dialog, posts a RestartEvent, starts the splash screen with a boolean extra, and then ends its
 * own process.
 */
package app.fasting.ui

import android.content.Intent
import android.os.Handler
import android.os.Message
import app.events.RestartEvent
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import org.greenrobot.eventbus.EventBus
import kotlin.system.exitProcess

class SettingRestartHandler(val activity: SettingActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 101) {
            val loadingDialog = activity.loadingDialog
            loadingDialog?.dismissSafely()

            EventBus.getDefault().post(RestartEvent())
            val intent: Intent = Intent(activity, SplashActivity::class.java).putExtra(Strings.decode("", ""), true)
            activity.startActivity(intent)
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
        // Returning true for every message, including ignored ones, keeps the Handler from
        // handling them itself.
        return true
    }
}
