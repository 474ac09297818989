/*
 * Pairs a list of items with a count; the hash is the count times 31 plus the list's hash.
 */
package app.model

data class ItemBatch<T>(
    val items: ArrayList<T> = ArrayList(),
    val count: Int = 0,
) {
    override fun hashCode(): Int = count.hashCode() * 31 + items.hashCode()

    override fun toString(): String {
        return "${b3.b_2.b("", "")}${count}$items${b3.b_2.b("", "")}"
    }
}
