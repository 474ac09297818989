/*
 * Serializable value pairing start, end and step with a list of FastingPlan samples.
 */
package app.model

import java.io.Serializable
import fasting.FastingPlan

data class Timeline(
    val start: Long,
    val end: Long,
    val samples: ArrayList<FastingPlan>,
    val step: Long
) : Serializable
