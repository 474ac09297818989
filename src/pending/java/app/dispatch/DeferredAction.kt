/*
 * A Runnable that stores a target, two arguments and a kind, then casts them by kind when run.
 * Kind 0 hands an entry and a sheet to a BackupController, kind 1 calls S0_2.a with a sync request
 * and listener, and every other kind ends a view transition and then calls the animation info's
 * a().
 */
package app.dispatch

import android.view.View
import androidx.fragment.app.O_2
import androidx.fragment.app.g_2
import app.adsync.SyncListener
import app.adsync.SyncRequest
import com.inmobi.media.S0_2

class DeferredAction : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val arg1: Any
    @JvmField
    val arg2: Any

    constructor(target: Any, arg1: Any, arg2: Any, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as BackupController).processEntry(arg1 as ActionSheet, arg2 as Map.Entry<*, *>)
            }
            1 -> {
                S0_2.a(target as S0_2, arg1 as SyncRequest, arg2 as SyncListener)
            }
            else -> {
                // The target is cast to g_2 but held as O_2, and arg2 is cast to g_2.a_2 but held
                // as g_2.b_2.
                val container: O_2 = target as g_2
                val animationInfo: g_2.b_2 = arg2 as g_2.a_2
                // The transition of the view held in arg1 is ended before the animation info is
                // called.
                container.a.endViewTransition(arg1 as View)
                animationInfo.a()
            }
        }
    }
}
