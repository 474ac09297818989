/*
 * Click callback that mirrors ContainerHideHandler in reverse order: it schedules a type-1
 * reminder first, then reports the container to the owner's listener with a true flag.
 */
package app.galnevel

import android.content.Context
import android.view.View
import app.analytics.ReminderHelper
import app.model.BodyPartModel

class ContainerUpdateHandler(val context: Context, val model: BodyPartModel, val holder: FeedHolder.ItemHolder, val owner: FeedHolder) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        val reader = model.reader
        // Without a reader no reminder is scheduled, but the listener call still runs.
        if (reader != null) {
            ReminderHelper.scheduleReminder(1, reader.statusCode, reader.timestamp, context)
        }
        owner.containerListener?.invoke(
            model,
            holder.ll_container,
            true
        )
    }
}
