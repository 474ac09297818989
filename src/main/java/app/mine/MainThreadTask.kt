/*
 * Runnable whose kind selects the job. Kind 0 finishes account deletion: it clears the holder's
 * login state, posts a LogoutEvent, restarts through SplashActivity and ends the process. Any
 * other kind casts target to a session and calls into it.
 */
package app.mine

import android.os.Process
import app.event.LogoutEvent
import payload.PayloadEncoder
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import org.greenrobot.eventbus.EventBus

class MainThreadTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as MineMedalAndLoginViewHolder
                MineMedalAndLoginViewHolder.clearLogin(holder)
                val fragment = holder.fragment
                // If the fragment has lost its activity by the time the delayed post runs, only
                // the login state is cleared.
                if (fragment.activity == null) return
                val activity = fragment.requireActivity()
                EventBus.getDefault().post(LogoutEvent())
                SplashActivity.restart(activity)
                Process.killProcess(Process.myPid())
                System.exit(0)
                throw RuntimeException(PayloadEncoder.decode("", ""))
            }
            else -> {
                val session = target as app.camera.H0_2
                C.a0_2.c(3, "ProcessingCaptureSession")
                session.a.c()
                return
            }
        }
    }
}
