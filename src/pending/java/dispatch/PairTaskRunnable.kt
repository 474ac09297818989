package dispatch

import I.b_2

import androidx.camera.lifecycle.d_2

import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.E1_2

import java.util.concurrent.TimeUnit

/**
 * Runnable shared by several call sites; [kind] selects the action run on [first] and [second].
 */
class PairTaskRunnable(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> E1_2.b(first as E1_2, second as AdMetaInfo)

            else -> {
                val future = first as b_2<*>
                val activity = second as CameraScanFoodActivity3
                try {
                    // Waits up to 10 seconds for the camera provider, then binds the camera.
                    val result = future.get(10L, TimeUnit.SECONDS) as d_2?
                    activity.cameraProvider = result
                    activity.bindCamera(result!!)
                } catch (e: Exception) {
                    activity.cameraReady = false
                }
            }
        }
    }
}
