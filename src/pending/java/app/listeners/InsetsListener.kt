package app.listeners

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import app.dialog.DialogHost
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView

class InsetsListener(
    @JvmField val target: Any
) : FastingCountdownView.CountdownListener, a0.c_2.c_3, b1.m_2.a_2, w0.x_2 {

    override fun h(view: View, insets: w0.i0_2): w0.i0_2 {
        val ime = insets.a.f(8).let { it.d - it.b }
        val activity = target as CaloriesAddIngredientActivity

        var focusedView = activity.currentFocus
        if (focusedView !is EditText) {
            activity.getContentLayout().animate().cancel()
            activity.getContentLayout().animate().translationY(0f).setDuration(200).start()
        } else {
            // Some inputs are kept visible through a related row
            if (focusedView == activity.getFirstEditText()) focusedView = activity.getFirstEditRow()
            if (focusedView == activity.getSecondEditText()) focusedView = activity.getSecondEditRow()
            if (focusedView == activity.getThirdEditText()) focusedView = activity.getThirdEditRow()

            val imeHeight = if (ime > 0) {
                ime
            } else {
                val rootInsets = w0.L_2.e_2.a(activity.window.decorView)
                rootInsets?.a?.f(8)?.let { it.d - it.b } ?: 0
            }

            if (imeHeight == 0) {
                activity.getContentLayout().animate().cancel()
                activity.getContentLayout().animate().translationY(0f).setDuration(200).start()
            } else {
                val location = IntArray(2)
                if (focusedView != null) {
                    focusedView.getLocationInWindow(location)
                    val bottom = location[1] + focusedView.height
                    val visibleRect = Rect()
                    activity.window.decorView.getWindowVisibleDisplayFrame(visibleRect)
                    val statusBarHeight = activity.resources.getDimensionPixelSize(2131100214)
                    val scrollAmount = bottom - (visibleRect.bottom - statusBarHeight)

                    if (scrollAmount > 0) {
                        val newTranslation = activity.getContentLayout().translationY - scrollAmount
                        activity.getContentLayout().animate().cancel()
                        activity.getContentLayout().animate().translationY(newTranslation).setDuration(200).start()
                    }
                }
            }
        }
        return w0.L_2.i(view, insets)
    }

    override fun invoke(o: Any?) {
        (o as Y0.K_2).G(target as a1.c_2)
    }

    override fun onListUpdated(list: ArrayList<Any>?) {
        (target as DialogHost).updateList(list!!)
    }

    override fun c(completer: a0.c_2.a_2): Any {
        (target as N.w_2).k = completer
        return "SurfaceOutputImpl close future complete"
    }
}
