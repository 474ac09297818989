/*
 * One object implements four callback interfaces, and each method casts the shared delegate to the
 * type that method needs. A delegate of the wrong type fails only when that particular callback is
 * invoked.
 */
package app.listeners

import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import app.dialog.DialogHost
import java.util.ArrayList

/**
 * Adapts various callback interfaces to single-method handlers working on [delegate].
 *
 * FastingCountdownView.MedalUpdateListener.onMedalsUpdated(ArrayList)
 * com.my.target.a_2.b_2.a(Boolean)
 * a0.c_2.c_3.c(a_2) -> "submitStillCapture"
 * b1.m_2.a_2.invoke(K_2)
 */
class CallbackAdapter3(val delegate: Any) :
    FastingCountdownView.MedalUpdateListener,
    com.my.target.a_2.b_2,
    b1.m_2.a_2,
    a0.c_2.c_3 {

    /**
     * This constructor keeps only request as the delegate.
     */
    constructor(owner: app.camera.J_2.d_2, request: F.Q_2.a_2) : this(request)

    override fun a(isGranted: Boolean) {
    }

    override fun onMedalsUpdated(list: ArrayList<*>?) {
        // A null list throws a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        (delegate as DialogHost).updateMedalList(list!! as ArrayList<String>)
    }

    override fun c(data: a0.c_2.a_2): Any {
        val dto = app.camera.M_2(data)
        (delegate as F.Q_2.a_2).b(dto)
        // The wrapped data is forwarded to the delegate, and the method then returns a fixed
        // string.
        return "submitStillCapture"
    }

    override fun invoke(k: Any) {
        (k as Y0.K_2).d((delegate as f1.Y_2).m)
    }
}
