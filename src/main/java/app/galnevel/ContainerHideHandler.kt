/*
 * Click callback that reports the holder's container to the owning FeedHolder's listener with a
 * false flag. It then schedules a reminder of type 2 from the model reader's status code and
 * timestamp.
 */
package app.galnevel

import android.content.Context
import android.view.View
import app.analytics.ReminderHelper
import app.model.BodyPartModel

class ContainerHideHandler(val context: Context, val model: BodyPartModel, val holder: FeedHolder.ItemHolder, val owner: FeedHolder) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        val container = holder.ll_container
        // When the holder has no container view, the listener is skipped, but the reminder below
        // can still be scheduled.
        if (container != null) {
            owner.containerListener?.invoke(
                model,
                container,
                false
            )
        }
        val reader = model.reader
        if (reader != null) {
            ReminderHelper.scheduleReminder(2, reader.statusCode, reader.timestamp, context)
        }
    }
}
