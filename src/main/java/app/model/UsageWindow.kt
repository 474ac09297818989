/*
 * Describes one numbered, labelled usage window with its start time, amount used and reset
 * settings, giving it value-based equality and a text form.
 */
package app.model

import codec.StringDecoder
import java.io.Serializable

class UsageWindow(
	val index: Int,
	val label: String,
	val windowStart: Long,
	var usedAmount: Long
) : Serializable {

	/**
	 * Defaults to one day: 24 × 60 × 60,000 = 86,400,000 milliseconds.
	 */
	var periodMillis: Long = 24 * 60 * 60_000L
	var lastReset: Long = 0
	var exhausted: Boolean = false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UsageWindow) return false
		// Compares all seven properties, including the mutable usedAmount, lastReset and
		// exhausted, so changing one after putting the window in a hash set or map key makes it
		// unfindable there.
		return index == other.index &&
			label == other.label &&
			windowStart == other.windowStart &&
			usedAmount == other.usedAmount &&
			periodMillis == other.periodMillis &&
			lastReset == other.lastReset &&
			exhausted == other.exhausted
	}

	override fun hashCode(): Int {
		var result = index.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + windowStart.hashCode()
		result = 31 * result + usedAmount.hashCode()
		// Term for a value that is always zero
		result = 31 * result + 0L.hashCode()
		result = 31 * result + periodMillis.hashCode()
		result = 31 * result + lastReset.hashCode()
		result = 31 * result + exhausted.hashCode()
		return result
	}

	override fun toString(): String {
		// Lists the seven properties in order between a decoded prefix and suffix, with a fixed 0L
		// printed between usedAmount and periodMillis.
		return StringDecoder.decode("", "") +
			index + "" + "" +
			label + "" + "" +
			windowStart + "" + "" +
			usedAmount + "" + "" +
			0L + "" + "" +
			periodMillis + "" + "" +
			lastReset + "" + "" +
			exhausted + StringDecoder.decode("", "")
	}
}
