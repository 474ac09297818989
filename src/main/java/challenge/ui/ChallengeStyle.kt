/*
 * Carries the display values for one challenge card; the generated equals compares the dayMarks
 * array by reference, not by content.
 */
package challenge.ui

import android.graphics.drawable.GradientDrawable

data class ChallengeStyle(
    val level: Int,
    val locked: Boolean,
    val title: String?,
    val color: Int,
    val subtitle: String,
    val background: GradientDrawable,
    val label: String?,
    val completed: Boolean,
    val caption: String,
    val dayMarks: Array<Int>,
)
