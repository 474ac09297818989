package app.collections

object CollectionUtils {
    /** A new ArrayList holding [items] in their order. */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
