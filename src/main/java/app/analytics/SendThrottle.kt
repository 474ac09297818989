/*
 * Runs a callback at most about once per second per type. The first call runs it at once. Later
 * calls run it only if 1 s or more has passed, so a call 999 ms later is skipped.
 */
package app.analytics

import java.util.HashMap

object SendThrottle {
    val lastSentMillis = HashMap<String, Long>()

    fun throttle(type: String, sendListener: () -> Any?) {
        val lastSent = lastSentMillis[type]
        if (lastSent != null) {
            val interval = System.currentTimeMillis() - lastSent
            if (interval >= 1_000L) {
                sendListener()
                lastSentMillis[type] = System.currentTimeMillis()
            }
        } else {
            lastSentMillis[type] = System.currentTimeMillis()
            sendListener()
        }
    }
}
