/*
 * Runs one of five actions chosen by kind, casting primary and secondary to the types that action
 * needs; a type mismatch throws ClassCastException when the task runs. The branches complete a
 * future from a callable, hand a banner to a callback routine, dispatch an event, release a
 * surface and its texture, or run a review-prompt flow that ends by hiding a fragment's container.
 */
package app.feedback2

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.fragment.app.n_2
import app.galnevel.WaterLearnTabsFragment
import app.analytics.NotificationHelpers
import app.dialog.InAppReviewDialog
import app.dispatch.EventDispatcher
import app.events.VisibilityEvent
import app.prompt.PromptManager
import app.text.Strings
import app.ui.lookup.ViewProvider2
import app.ui2.PreferenceStore
import priritix.zero.fastingtracker.weightloss.page.start.StartConfig
import com.inmobi.ads.InMobiBanner
import java.util.concurrent.Callable

class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val callable = primary as Callable<*>
                // Any Exception thrown by call() goes to setException instead of escaping run.
                val outer = (secondary as FutureExecutor.Task).`this$0`

                try {
                    outer.set(callable.call())
                } catch (e: Exception) {
                    outer.setException(e)
                }
            }
            1 -> {
                val inMobiBanner = primary as InMobiBanner
                val callback = secondary as ed.a_2
                InMobiBanner.a(inMobiBanner, callback)
            }
            2 -> {
                val dispatchArgs = primary as EventDispatcher.DispatchArgs
                (secondary as EventDispatcher).dispatch(dispatchArgs.first, dispatchArgs.second)
            }
            3 -> {
                (primary as Surface).release()
                val videoSurfaceTexture = secondary as SurfaceTexture
                videoSurfaceTexture.release()
            }
            else -> {
                val context = primary as n_2
                val fragment = secondary as WaterLearnTabsFragment
                if (PromptManager.shouldShow(-1, context)) {
                    // Values of -2 and below mean the stored value has not been loaded yet
                    if (StartConfig.cachedState <= -2) {
                        val appPreferences = PreferenceStore.getInstance(context)
                        val useDefaultValue = -1
                        val key = "pi_icstr"
                        // The value is loaded only once, and later runs reuse the cached value; an
                        // absent key gives -1.
                        StartConfig.cachedState = appPreferences.getInt(key, useDefaultValue)
                    }
                    // Every value except 1, including the -1 default, leads to the prompt.
                    val showReviewPrompt = StartConfig.cachedState != 1
                    if (showReviewPrompt) {
                        val onHelpClick = ViewProvider2(fragment, 28)
                        InAppReviewDialog(context, onHelpClick).show()

                        val eventName = Strings.get("", "")
                        NotificationHelpers.sendDedupedChecked(context, eventName, false)
                        NotificationHelpers.sendDeduped(context, Strings.get("", ""), false)

                        // The shown flag is set in memory and is also stored as true in
                        // preferences.
                        PromptManager.hasShown = true
                        val storage = PromptManager.Storage.getInstance(context)
                        val key = Strings.get("", "")
                        storage.preferences.edit().putBoolean(key, true).apply()
                    }
                }
                // 8 is View.GONE, so the container leaves the layout on every run of this branch,
                // whether or not the prompt appeared; the false VisibilityEvent follows.
                fragment.learnContainer.visibility = 8
                Pd.c_2.b().e(VisibilityEvent(false))
            }
        }
    }
}
