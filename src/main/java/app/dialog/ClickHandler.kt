/*
 * Handles taps with a single listener that branches on kind, so target and extra must match it.
 * Kind 0 expects a FoodRecord and a FoodPickerAdapter: for a record below state 2, it closes the
 * picker dialog held in the adapter's callback holder, has the host fragment refresh and scroll to
 * that record, and sends two reminder notices. Any other kind expects a BodyPartModel and an
 * AnimHolder.ItemHolder: it clears that entry's loading progress, shows its animation view and,
 * when the entry has a positive timestamp, resets the recognition flags and relaunches recognition
 * in the background.
 */
package app.dialog

import android.view.View
import app.galnevel.AnimHolder
import app.galnevel.VelmeVioHost
import app.analytics.ReminderHelper
import holder.ValueHolder
import codec.StringCodec
import app.food.coroutines.FoodRecognitionManager
import app.foodrecord.FoodRecord
import app.model.BodyPartModel
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val promptHost = this.target as FoodRecord
                // Records in state 0 or 1 proceed; state 2 or higher makes the tap do nothing.
                if (promptHost.state < 2) {
                    val dialogKey: ValueHolder = (this.extra as FoodPickerAdapter).callback
                    val templateIndex = promptHost.id
                    val host = dialogKey.value as FoodPickerDialog
                    // The picker is dismissed first, then needRefresh is set before
                    // refreshList(true) runs, with the list already scrolled to the chosen record
                    // id.
                    host.dismiss()
                    val resultSink: VelmeVioHost = host.velmeVioHost
                    val activity2 = resultSink.fragment
                    activity2.needRefresh = true
                    activity2.scrollToRecord(templateIndex)
                    activity2.refreshList(true)
                    val ctx = resultSink.activity
                    ReminderHelper.sendStatusNotice(ctx)
                    ReminderHelper.sendTypeNotice(ctx, activity2.selectedType)
                }
            }
            else -> {
                val mainLabelText = this.target as BodyPartModel
                // A null reader gives a null key here, and the removal from loadingProgress simply
                // finds nothing.
                val entryTs = mainLabelText.reader?.timestamp
                AnimHolder.loadingProgress.remove(entryTs)

                val holderRef = this.extra as AnimHolder.ItemHolder
                val entryView = holderRef.ivAnim
                entryView.show()

                val ctx = view.context
                // A missing reader maps to 0, which fails the positive check below, so no retry is
                // started.
                val itemRef = mainLabelText.reader?.timestamp ?: 0L
                val source = StringCodec.decode("", "")
                val appContext = ctx.applicationContext

                FoodRecognitionManager.log(StringCodec.decode("", ""))
                if (itemRef > 0L) {
                    FoodRecognitionManager.pendingIds.remove(itemRef)
                    val builder = StringBuilder()
                    builder.append("").append(itemRef).append("")
                    FoodRecognitionManager.log(builder.append(StringCodec.decode("", "")).toString())
                    // The pending id, the busy flag and the restart flag are all reset before the
                    // coroutine starts, so the retry begins with them already cleared.
                    FoodRecognitionManager.isBusy = false
                    FoodRecognizeService.needsRestart = true
                    // A new scope on FoodRecognitionManager's work context is built for each tap
                    // and not tied to the view; the application context is captured, not the
                    // view's.
                    CoroutineScope(FoodRecognitionManager.workContext).launch {
                        FoodRecognitionManager.retryRecognition(appContext, itemRef, source)
                    }
                }
            }
        }
    }
}
