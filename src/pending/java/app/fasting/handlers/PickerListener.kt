/*
 * Fills two roles from one source object. As a future resolver it treats the source as a Deferred
 * and completes the completer when that Deferred finishes. As a picker listener it treats the
 * source as the record-creation activity. Only the role actually used needs the matching source
 * type.
 */
package app.fasting.handlers

import androidx.concurrent.futures.CallbackToFutureAdapter
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import future.DeferredCompletionHandler
import kotlinx.coroutines.Deferred

/**
 * 数值选择器联动监听；同时负责把 Deferred 的结果转交给 ListenableFuture 的 completer。
 */
class PickerListener(
    val source: Any,
) : NumberPickerView.OnPickerChangeListener,
    CallbackToFutureAdapter.Resolver<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val deferred = source as Deferred<*>
        deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
        // CallbackToFutureAdapter uses this returned object as the future's debug tag.
        return "Deferred.asListenableFuture"
    }

    override fun onPickerChanged(oldValue: Int, newValue: Int) {
        // 小时在 10 与 11 之间切换时，同步翻转上/下午选择器
        if (oldValue == 11 && newValue == 10 || oldValue == 10 && newValue == 11) {
            val createActivity = source as CreateFastRecordlActivity
            val amPmPicker = createActivity.amPmPicker
            if (amPmPicker != null) {
                amPmPicker.value = if (amPmPicker.value == 0) 1 else 0
            }
        }
    }
}
