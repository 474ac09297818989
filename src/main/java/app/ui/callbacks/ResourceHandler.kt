package app.ui.callbacks

/**
 * Constant-result callback.
 *
 * @param kind selects the result:
 *   0 = returns true
 *   any other value = returns Unit
 */
class ResourceHandler(
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(param: Any?): Any {
        return when (kind) {
            0 -> true
            else -> Unit
        }
    }
}
