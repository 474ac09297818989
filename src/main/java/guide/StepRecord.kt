/*
 * Serializable record of one step: its number, optional start and end values, and a mutable done
 * flag.
 */
package guide

import java.io.Serializable

data class StepRecord @JvmOverloads constructor(val step: Int, val startValue: Int?, val endValue: Int?, var done: Boolean = false) : Serializable
