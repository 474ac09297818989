package app.helpers

import android.content.Intent
import app.text.Strings
import java.io.Serializable

object IntentHelper {
    /** The Serializable extra whose key is the hidden string [keyA]/[keyB]; [message] is thrown when it is missing. */
    @JvmStatic
    fun requireSerializableExtra(keyA: String, keyB: String, intent: Intent, message: String): Serializable =
        intent.getSerializableExtra(Strings.decode(keyA, keyB)) ?: throw NullPointerException(message)
}
