/*
 * Implements Function1 so it can serve as a callback that receives either a View or a result
 * value, and it casts both that argument and vm according to type; every path returns Unit. Codes
 * 0 to 5 open a record editor, show a time picker, start the fasts screen, show or report an
 * account login result, finish a backup upload, or dismiss a dialog when the result is true. Any
 * other code opens a portion-size input dialog for a food record.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import app.galnevel.PortionInputListener
import app.analytics.NotifyHub
import app.analytics.UsageCounter
import app.common.NumberFormatter
import app.jalribex.TimeDialogDismissListener
import app.dialog.BaseDialog
import app.dialog.InputDialog
import app.dialog.ProgressHelper
import app.dialog.TimePickerDialog
import app.mine.MineMedalAndLoginViewHolder
import app.repository.CalendarUtils
import app.text.Strings
import app.ui3.BackupUploadTask
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import java.util.Calendar

/**
 * Callback that dispatches on [type] to the action of the object held in [vm].
 */
class ActionFunction(@JvmField val vm: Any, @JvmField val type: Int) : Function1<Any, Any> {
    override fun invoke(v: Any): Any {
        when (type) {
            0 -> {
                val view = v as View
                vm as DailyBodyDataActivity
                // Opens the record editor through the static helper for the activity's current
                // date.
                DailyBodyDataActivity.showRecordEditor(vm, vm.getCurrentDate(), 2)
            }

            1 -> {
                vm as JalriBexDetailsActivity
                val view = v as View
                (vm.arrowView.value as View).scaleY = -1f
                val cal = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                }
                // startOfDay is computed by CalendarUtils from today with hour and minute zeroed;
                // isAfter is true when it is later than the record's time, or later than now when
                // there is no record.
                val startOfDay =
                    CalendarUtils.setAndGetTimeInMillis(cal, 13, 0, 14, 0)
                val isAfter =
                    startOfDay > (vm.record?.time ?: System.currentTimeMillis())
                val calLast = Calendar.getInstance()
                // The picker starts at the record's hour and minute, or at the current time when
                // record is null, and calLast is also handed to TimeSetListener.
                calLast.timeInMillis = vm.record?.time ?: System.currentTimeMillis()
                val dialog = TimePickerDialog.create(
                    vm,
                    vm.getString(R.string.scan_result),
                    calLast.get(Calendar.HOUR_OF_DAY),
                    calLast.get(Calendar.MINUTE),
                    JalriBexDetailsActivity.TimeSetListener(calLast, vm),
                    isAfter
                )
                dialog.setOnDismissListener(TimeDialogDismissListener(vm))
                dialog.show()
            }

            2 -> {
                vm as ProcessingScreenFragment
                val view = v as View
                // FastsActivity starts only while the fragment is attached.
                vm.activity?.let {
                    FastsActivity.start(it)
                }
            }

            3 -> {
                val booleanValue = v as Boolean
                // The loading indicator is hidden before the result is handled, on success and on
                // failure alike.
                ProgressHelper.setLoading(false)
                vm as MineMedalAndLoginViewHolder
                if (booleanValue) {
                    val name = vm.getNameView()
                    // On true, the name view shows the account's display name; a null account sets
                    // null text.
                    name.text = vm.account?.getDisplayName()
                } else {
                    Toast.makeText(
                        vm.itemView.context,
                        vm.itemView.context.resources.getString(R.string.fail),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            4 -> {
                vm as BackupUploadTask
                val result = v as com.google.firebase.storage.b_2.a_2
                // Progress stops first, then the callback is notified unless callbackRef.get()
                // returns null.
                vm.progress.stop()
                vm.callbackRef.get()?.onUploadComplete()
            }

            5 -> {
                val booleanValue = v as Boolean
                // A false result leaves the dialog open, and vm is cast only when the result is
                // true.
                if (booleanValue) {
                    vm as BaseDialog
                    vm.dismiss()
                }
            }

            else -> {
                (v as View).let { view ->
                    vm as GalneVelDetailsActivity
                    // Returns early, without counting or notifying, when portion editing is off.
                    if (!vm.canEditPortion) return Unit
                    UsageCounter.getInstance(vm).increment()
                    NotifyHub.send(
                        vm,
                        Strings.decode("", "")
                    )
                    // A missing record or portion maps to -1.0, which selects the decoded default
                    // text; otherwise the portion, floored at 0.0, is rounded by NumberFormatter
                    // with 1 as its first argument.
                    val gainWeight = vm.foodRecord?.portion ?: -1.0
                    val str =
                        if (gainWeight < 0)
                            Strings.decode("", "")
                        else {
                            val weight = NumberFormatter.round(
                                1, Math.max(
                                    vm.foodRecord?.portion ?: 0.0,
                                    0.0
                                )
                            )
                            weight.toString() + ""
                        }

                    // The destroyed check comes after the counter and the notification, so those
                    // still run when the activity is gone and only the dialog is skipped.
                    if (vm.isDestroyed) return Unit
                    InputDialog.create(
                        vm,
                        vm.getString(R.string.portion_size),
                        str,
                        vm.getString(R.string.done),
                        Strings.decode("", ""),
                        null,
                        PortionInputListener(vm)
                    ).show()
                }
            }
        }
        return Unit
    }
}
