package app.format

/**
 * One step of a data class's hashCode: adds a field's hash to the running value and multiplies the
 * sum (result = (acc + hash(field)) * mult). The step carries several names; callers use each.
 */
object Combine {
    @JvmStatic
    fun combineInt(value: Int, acc: Int, mult: Int): Int = (acc + Integer.hashCode(value)) * mult

    @JvmStatic
    fun addInt(value: Int, acc: Int, mult: Int): Int = combineInt(value, acc, mult)

    @JvmStatic
    fun hashInt(value: Int, acc: Int, mult: Int): Int = combineInt(value, acc, mult)

    @JvmStatic
    fun hash(value: Int, acc: Int, mult: Int): Int = combineInt(value, acc, mult)

    @JvmStatic
    fun combineString(acc: Int, mult: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * mult

    @JvmStatic
    fun addString(acc: Int, mult: Int, value: String?): Int = combineString(acc, mult, value)

    @JvmStatic
    fun hashString(acc: Int, mult: Int, value: String?): Int = combineString(acc, mult, value)
}
