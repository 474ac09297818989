/*
 * Runs one of several deferred actions, chosen by kind, after casting target to the type that kind
 * expects. Kind 0 attaches a global layout listener to the daily list. Kind 1 pushes the current
 * time into the fasting plan view. Kind 2 acts on a k_2 target. Any other kind asks for the camera
 * provider on the food scanning screen, so kind and target type must match.
 */
package app.ui.callbacks

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import fasting.FastingPlanFragment
import dispatch.PairTaskRunnable
import strings.StringDecoder

class DeferredTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                with(target as DailyFragment) {
                    getRecyclerView().viewTreeObserver.addOnGlobalLayoutListener(
                        ScrollLayoutListener(this)
                    )
                }
            }
            1 -> {
                with(target as FastingPlanFragment) {
                    fastingPlanView.setCurrentTime(System.currentTimeMillis())
                }
            }
            2 -> {
                // Restores the saved view state into the view lifecycle owner
                with(target as androidx.fragment.app.k_2) {
                    Q.e.b(d)
                    d = null
                }
            }
            else -> {
                with(target as CameraScanFoodActivity3) {
                    // A run after destruction, release, finishing or a completed camera start does
                    // nothing.
                    if (isDestroyed || isReleased || isFinishing || isCameraStarted) return
                    try {
                        // isCameraStarting is raised before the provider is requested; the
                        // listener on providerFuture runs on the main executor once the provider
                        // is ready.
                        isCameraStarting = true
                        val providerFuture = ProcessCameraProvider.getInstance(this)
                        providerFuture.addListener(PairTaskRunnable(1, providerFuture, this), ContextCompat.getMainExecutor(this))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed request lowers the starting flag again so a later run can
                        // retry, and the exception message is appended to a prefix for logging.
                        isCameraStarting = false
                        CameraScanFoodActivity3.logError(StringDecoder.decode("", "") + e.message)
                    }
                }
            }
        }
    }
}
