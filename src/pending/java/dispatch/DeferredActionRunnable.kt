package dispatch

import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

import com.inmobi.media.F_2
import com.inmobi.media.I_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runnable shared by several call sites; [kind] selects the action run on [target].
 */
class DeferredActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> F_2.a(target as I_2)

            1 -> {
                val activity = target as CameraScanFoodActivity3
                activity.switchScanMode(activity.scanMode, true)
            }

            else -> {
                val fragment = target as VelmeVioFragment
                // The tag 2 marks that the update has already been started.
                if (fragment.getVelmeVioView().tag != 2) {
                    fragment.getVelmeVioView().tag = 2
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.updateMealCalories()
                    }
                }
            }
        }
    }
}
