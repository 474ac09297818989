/*
 * Scales an ingredient amount by a serving ratio and picks a matching unit name. An amount that is
 * not plural is first mapped from an alias to its canonical unit and multiplied by that unit's
 * factor. The scaled value then selects a singular or plural unit name, and the amount is rounded
 * to one decimal.
 */
package app.repository

import app.ui.lookup.ObjectFactory
import app.ui.lookup.PaintAndAdapterFactory
import app.ui.lookup.RecipeObjectFactory
import guide.GuideFactory
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * These five lookup lists are built lazily on first use. They are used by index, so matching
 * positions in aliases, canonicalNames and unitFactors, and in singularNames and pluralNames, must
 * correspond.
 */
private val singularNames by lazy(RecipeObjectFactory(1))
private val pluralNames by lazy(GuideFactory(2))
private val aliases by lazy(PaintAndAdapterFactory(2))
private val canonicalNames by lazy(ObjectFactory(1))
private val unitFactors by lazy(FactorFactory())

fun convertUnit(baseAmount: Float, targetAmount: Float, value: Double, unit: String, isPlural: Boolean): Pair<Double, String> {
    var unitName = unit.lowercase()
    var scaled = value

    if (!isPlural) {
        val idx = aliases.indexOf(unitName)
        if (idx >= 0) {
            unitName = canonicalNames[idx]
            scaled *= unitFactors[idx]
        }
    }

    // For example, value 2, baseAmount 4 and targetAmount 6 give 2 / 4 * 6 = 3.0. A baseAmount of
    // 0 yields infinity or NaN, which the BigDecimal constructor below rejects with
    // NumberFormatException.
    val result = scaled / baseAmount * targetAmount

    // Only an exact 1.0 selects the singular name. Every other value, including 0.5, maps a
    // singular name to its plural.
    if (result == 1.0) {
        val idx = pluralNames.indexOf(unitName)
        if (idx >= 0) unitName = singularNames[idx]
    } else {
        val idx = singularNames.indexOf(unitName)
        if (idx >= 0) unitName = pluralNames[idx]
    }

    // BigDecimal(double) uses the exact binary value before rounding HALF_UP to one place. For
    // example, 2.25 becomes 2.3.
    return Pair(
        BigDecimal(result).setScale(1, RoundingMode.HALF_UP).toDouble(),
        unitName
    )
}
