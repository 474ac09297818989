package priritix.zero.fastingtracker.weightloss.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Tells the pages that registered a listener when the network state changes. */
object NetChangeService {

    interface OnNetChangeListener {
        fun onNetChange()
    }

    @JvmField
    var isRegistered: Boolean = false

    /** The listeners, by the page that registered them. */
    @JvmField
    val listeners = HashMap<Any, OnNetChangeListener>()

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            for (listener in ArrayList(listeners.values)) {
                listener.onNetChange()
            }
        }
    }
}

/** Takes the page's network listener out when the page is destroyed. */
class `NetChangeService$register$1`(private val owner: Any) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        NetChangeService.listeners.remove(this.owner)
    }
}
