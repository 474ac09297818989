/*
 * Tests whether a calorie string, read as 0 when unparsable, lies in any range.
 */
package app.repository

val CalorieRangeMatcher = { calories: String, ranges: List<IntRange> ->
    val count = calories.toIntOrNull() ?: 0
    ranges.map {
        count >= it.start && count <= it.last
    }.any { it }
}
