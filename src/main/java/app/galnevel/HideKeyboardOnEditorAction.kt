/*
 * Editor-action listener that clears focus from the given EditText and hides the soft keyboard for
 * its window.
 */
package app.galnevel

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import codec.StringDecoder

class HideKeyboardOnEditorAction(private val editText: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, viewIndex: Int, event: KeyEvent?): Boolean {
        // 取消编辑框的焦点
        editText.clearFocus()
        // 获取InputMethodManager并尝试隐藏输入法键盘
        try {
            val inputManager =
                editText.context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
        } catch (e: Exception) {
            // Failures are only printed, so the focus change still stands.
            e.printStackTrace()
        }
        // Returning true marks every editor action as handled.
        return true
    }
}
