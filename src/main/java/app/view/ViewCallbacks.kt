package app.view

import android.view.View

object ViewCallbacks {
    /** Runs [action] once [view] is laid out (at once when it already is). */
    @JvmStatic
    fun add(view: View, action: Runnable) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            action.run()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    action.run()
                }
            })
        }
    }
}
