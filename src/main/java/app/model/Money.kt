/*
 * Represents an amount as whole units plus a two-digit cents part, built from a string or from raw
 * numbers. parse splits the text at the first of two separators and rounds the fraction to two
 * digits, carrying into units when rounding reaches 100. Text with neither separator becomes whole
 * units with 0 cents. toMinorUnits joins the units and the zero-padded cents into one number.
 */
package app.model

import app.analytics.Logger
import java.io.Serializable

data class Money(
    val units: Long,
    val cents: Int,
) : Serializable {
    /**
     * Concatenates digits instead of multiplying: units 12 and cents 5 give "1205", so the result
     * is 1205.
     */
    fun toMinorUnits(): Long =
        "$units${
            if (cents < 10) "0$cents" else cents
        }".toLong()

    object MoneyFactory {
        fun create(units: Long, cents: Long) =
            Money(units, cents.toInt().also {
                Logger.log("${units}${b3.b_2.b("", "")}${cents}")
            })

        // By default the units are the current time in milliseconds, and the cents are nanoTime
        // modulo 100.
        fun createDefault(
            units: Long = System.currentTimeMillis(),
        ) = create(units, System.nanoTime() % 100)


        @JvmStatic
        fun parse(cloud: String) = cloud
            .let {
                it.indexOf(b3.b_2.b("", ""))
                    .takeIf { it >= 0 }
                    ?: it.indexOf(b3.b_2.b("", ""))
            }
            .takeIf { it >= 0 }
            ?.let { index ->
                cloud.substring(index + 1)
                    .let {
                        when {
                            // A single fraction digit is padded on the right, so 5 means 50 cents.
                            it.length < 2 -> when (it.length) {
                                0 -> b3.b_2.b("", "")
                                else -> it.padEnd(length = 2, padChar = '0')
                            }
                            // Keeps two digits and rounds on the third, ignoring any further
                            // digits. A fraction of 456 gives 46, and 996 gives 100, which the
                            // next step carries into units.
                            it.length > 2 -> {
                                val int = it.substring(0, 2).toInt()
                                val under = it.substring(2, 3).toInt()
                                (if (under >= 5) int + 1 else int).toString()
                            }
                            else -> it
                        }
                    }
                    .let {
                        Money(
                            units = (cloud.substring(0, index).toLong() + if (it.toInt() >= 100) 1 else 0),
                            cents = when {
                                // 100 or more was carried into units above, so the cents become 0
                                it.toInt() >= 100 -> 0
                                else -> it.toInt()
                            }
                        )
                    }
            } ?: Money(units = cloud.toLong(), cents = 0)
    }
    override fun toString(): String {
        // Format the cents
        val sub = if (cents < 10) "0$cents" else cents

        // Combine units and formatted cents, then drop trailing zeros and separators
        return this.units
            .toString()
            .plus(sub)
            .plus("")
            .trimEnd('0')
            .trimEnd('.', ',')
    }
}
