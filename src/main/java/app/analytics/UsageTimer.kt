/*
 * Keeps a usage time that starts at 0 and can be set, held in a singleton built from the first
 * MainActivity passed to getInstance; later calls return that instance and ignore their argument.
 */
package app.analytics

import android.content.Context
import app.delegate.getValue
import app.delegate.mutableLazy
import app.delegate.setValue
import priritix.zero.fastingtracker.weightloss.page.MainActivity

class UsageTimer(context: MainActivity) {

    private val context: Context = context

    var storedTime: Long by mutableLazy {
        0L
    }

    companion object {

        private var instance: UsageTimer? = null

        fun getInstance(activity: MainActivity): UsageTimer {
            return instance ?: UsageTimer(activity).also { instance = it }
        }
    }

}
