/*
 * Passes each window metrics value, together with the stored context, to
 * WindowMetricsRule.evaluate and returns its result unchanged.
 */
package app.routing

import android.content.Context
import android.view.WindowMetrics

class WindowSizeMapper(val computer: WindowMetricsRule, val context: Context) :
    Function1<WindowMetrics, Any?> {

    override fun invoke(windowMetrics: WindowMetrics): Any? {
        return WindowMetricsRule.evaluate(context, windowMetrics)
    }
}
