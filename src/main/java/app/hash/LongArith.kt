package app.hash

/**
 * One step of a data class's hashCode for a long field: adds the field's hash to the running value
 * and multiplies the sum (result = (acc + hash(value)) * mult). Callers use either name.
 */
object LongArith {
    @JvmStatic
    fun hashLong(acc: Int, value: Long, mult: Int): Int = (acc + value.hashCode()) * mult

    @JvmStatic
    fun appendLong(acc: Int, value: Long, mult: Int): Int = hashLong(acc, value, mult)
}
