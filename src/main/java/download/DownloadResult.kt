package download

/** The outcome of one download: [error] says why it failed. */
class DownloadResult(@JvmField val success: Boolean, @JvmField val error: String = "") {
    /** Bytes downloaded (-1: not known). */
    @JvmField
    var size: Long = -1L

    /** The same reason, under the name the resource downloads read. */
    val message: String
        get() = error
}
