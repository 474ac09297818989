package events

import android.content.Context

/** Gap of the first commit, written from its caller (`app/explore/click/PlanActionHandler` kind 2): an analytics event's name with an index, `plan_3_click`. */
object EventNames {
    @JvmStatic
    fun formatWithIndex(context: Context, source: String, prefix: String, suffix: String, index: Int): String = prefix + index + suffix
}
