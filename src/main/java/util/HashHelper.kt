package util

/** One step of a data class's hashCode: adds [value]'s hash to [result], then multiplies by [multiplier]. */
object HashHelper {
    @JvmStatic
    fun combine(value: Int, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
}
