/*
 * Wraps the controller's style adapter as a function value that formats marker text for a context,
 * a raw string and a weight unit.
 */
package app.fasting.ui

import android.content.Context
import app.model.WeightUnit

internal class MarkerTextFormatter(
    private val controller: WeightChartController
) : (Context, String, WeightUnit) -> String {
    override fun invoke(context: Context, string: String, userUnit: WeightUnit): String {
        return controller.styleAdapter.formatValue(context, string, userUnit)
    }
}
