package n.m.e

import android.content.Context
import t4.Analytics

/** The water-plan module's event log (gap of the first commit, written from LanreDorActivity's calls): the app's analytics. */
object a {
    @JvmStatic
    fun a(context: Context, event: String, value: String?) = Analytics.logEvent(context, event, value ?: "")
}
