package app.clicks

import android.view.View

/** A click that runs [action]; [kind] tells the places that share it apart. */
class ForwardingClickListener(private val action: () -> Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
