/*
 * Runs one UI action chosen by kind, casting target and argument to the types that kind expects,
 * so the work can be posted as a Runnable; a mismatched pair throws ClassCastException when run.
 */
package app.fasting.plans

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.views.RulerView
import kotlin.jvm.internal.Ref

class DeferredAction(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds a kind 1 action with the listener as target and the ruler as argument; flag is not
     * kept.
     */
    constructor(listener: RulerView.OnValueChangeListener, rulerView: RulerView, flag: Boolean) :
        this(1, listener, rulerView)

    override fun run() {
        when (kind) {
            0 -> (target as FastingHomeFragment)
                .recyclerView
                .layoutManager
                ?.let { it as? LinearLayoutManager }
                ?.scrollToPositionWithOffset((argument as Ref.IntRef).element, 0)

            1 -> (target as RulerView.OnValueChangeListener)
                .onValueChanged((argument as RulerView).getSelectedValue())

            2 -> (target as ImageView).setImageBitmap(argument as Bitmap)

            else -> {
                val activity = target as CaloriesAddIngredientActivity
                // The callback is skipped once the activity is finishing or destroyed, so it does
                // not run against a closed screen.
                if (!(activity.isFinishing || activity.isDestroyed)) {
                    (argument as Function0<*>).invoke()
                }
            }
        }
    }
}
