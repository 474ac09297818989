package holder

/** Something that keeps a value others read. */
interface ValueHolder {
    val value: Any?
}
