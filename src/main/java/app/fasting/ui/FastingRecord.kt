/*
 * Holds one fasting record row as an immutable value. Its all-default form, with zero progress,
 * hours and status, is shown by RecordFastingBgAdapter as a row that cannot be tapped.
 */
package app.fasting.ui

import app.format.IntAppender
import rate.EdgeToEdgeInsetsHandler
import app.text.Strings

data class FastingRecord(
    val progress: Float = 0f,
    val hours: Float = 0f,
    val status: Int = 0,
    val title: String = "",
    val note: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val updateTime: Long = 0L,
    val completed: Boolean = false,
) {

    /**
     * Builds the text field by field in declaration order, with values written through helper
     * appenders and decoded pieces between them, ending with completed.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        builder.append(progress)
        builder.append(Strings.decode("", ""))
        builder.append(hours)
        builder.append(Strings.decode("", ""))
        IntAppender.append(status, "", "", builder)
        com.google.android.gms.internal.fitness.a_2.c(title, "", "", builder)
        com.google.android.gms.internal.fitness.a_2.c(note, "", "", builder)
        EdgeToEdgeInsetsHandler.appendLong(startTime, "", "1DGtceE6", builder)
        EdgeToEdgeInsetsHandler.appendLong(endTime, "", "", builder)
        EdgeToEdgeInsetsHandler.appendLong(updateTime, "", "", builder)
        return builder.append(completed).append(Strings.decode("", "")).toString()
    }
}
