package support

/**
 * Halts the process with [status] (as the signature checks do when the app is not the signed
 * original); the exception it returns is thrown only if the halt returns.
 */
object ExceptionFactory {
    @JvmStatic
    fun create(status: Int, message: String): Throwable {
        System.exit(status)
        return RuntimeException(message)
    }
}
