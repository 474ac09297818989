package keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.text.Strings

/**
 * A runnable that shows the soft keyboard for a given view.
 *
 * @property view The view that should have the soft keyboard shown.
 * @property type Selects how the input method manager is obtained.
 */
class ShowKeyboardRunnable(
    val view: View,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val manager = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                manager.showSoftInput(view, 1)
            }

            else -> {
                val service = view.context.getSystemService(Strings.pick("", "")) as InputMethodManager
                service.showSoftInput(view, 1)
            }
        }
    }
}
