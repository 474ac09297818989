package numbers

import java.text.NumberFormat

/** Number texts shown to the user: the digits of a number written in the current locale. */
object NumberTexts {
    @JvmStatic
    fun format(text: String): String {
        val value = text.toDoubleOrNull() ?: return text
        val format = NumberFormat.getInstance()
        format.maximumFractionDigits = 2
        format.isGroupingUsed = false
        return format.format(value)
    }
}
