package app.click.handlers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import app.analytics.Logger
import app.base.BaseDialog
import app.text.Strings
import app.camera.p0_2

/**
 * Listener shared by several call sites; [target] is the object the invoked callback works on.
 */
class ViewScrollListener(val target: Any?) :
    NestedScrollView.OnScrollChangeListener, OnApplyWindowInsetsListener {

    fun flushIfOpened() {
        val session = target as p0_2
        synchronized(session.a) {
            if (session.i == p0_2.a_2.OPENED) {
                session.p(session.f)
            }
        }
    }

    // Shows the target view only while the scroll view is scrolled away from the top.
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val button = target as View
        if (scrollY > 0) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7 = system bars, 8 = IME
        val systemBars = insets.getInsets(7)
        val dialog = target as BaseDialog
        val bottomInsets = if (dialog.useImeInsets) insets.getInsets(8) else systemBars
        dialog.applyWindowInsets(view, systemBars, bottomInsets)
        Logger.log(Strings.decode("", "") + systemBars + Strings.decode("", "") + bottomInsets)
        return insets
    }
}
