package app.ui2

import org.json.JSONObject

/** One upload of a purchase report: tells [onError] why it failed, or [onSuccess] that it was sent. */
class PayInfoUploader(
    private val repository: ChartRange,
    private val payInfo: JSONObject,
    private val onError: (String) -> Unit,
    private val onSuccess: () -> Any?
) {
    fun run() {
        val error = repository.upload(payInfo)
        if (error == null) {
            onSuccess()
        } else {
            onError(error)
        }
    }
}
