package params

/**
 * Where the app's server requests come from, as the food photo upload's fallback request names it
 * (`FileUploadListener`). Gap of the first commit, written from that caller: this app's platform.
 */
object RequestInfo {
    @JvmStatic
    fun origin(): String = "android"
}
