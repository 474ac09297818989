/*
 * Routes clicks from several screens and dialogs through one View.OnClickListener, choosing the
 * behavior by the integer type fixed at construction and casting target to the class that type
 * expects. A type paired with a target of another class fails with ClassCastException on click,
 * and any type above 5 falls to the last branch. The dialog branches read the user's picker
 * values, hand them to UserProfileStore and dismiss the dialog afterwards.
 */
package app.listeners

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeTestActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment2
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.dialog.InfoDialogFragment2
import app.dialog.MealTimePickerDialog
import app.dialog.PickerDialog
import app.repository.UserProfileStore

class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as ProcessingFragment2
                // The flag is set before startFasting, so that call already sees it.
                fragment.skipRefresh = true
                fragment.startFasting()
            }

            1 -> {
                val clickTarget = target as com.my.target.u_2
                // Nothing runs when the view is disabled or when s is null.
                if (v.isEnabled) {
                    val listener = clickTarget.s
                    if (listener != null) {
                        (listener as com.my.target.A_2.b_2).a(1)
                    }
                }
            }

            2 -> {
                val activity = target as DebugLanguageActivity
                activity.startActivity(Intent(activity, CloudRecipeTestActivity::class.java))
            }

            3 -> {
                val dialogQueueItem = target as InfoDialogFragment2
                val pickDialogClickListener = dialogQueueItem.primaryAction
                pickDialogClickListener?.onClick(v)
                // Clearing primaryAction after running it means a second click that arrives before
                // the dismissal lands finds null and does nothing.
                dialogQueueItem.primaryAction = null
                dialogQueueItem.dismissAllowingStateLoss()
            }

            4 -> {
                val dialog = target as MealTimePickerDialog
                
                // In 12-hour mode the first picker's index 11 is 12 o'clock and a third picker value of 1 means PM
                var firsth = 0
                if (dialog.firstPicker != null) {
                    if (dialog.is24HourFormat) {
                        firsth = dialog.firstPicker!!.value
                    } else {
                        // Example: value 2 with the third picker at 1 gives 2 + 13 = 15, and with
                        // the third picker at 0 it gives 3. Value 11 gives 12 for PM and 0 for AM.
                        // A missing third picker counts as AM.
                        if (dialog.firstPicker!!.value != 11) {
                            firsth = if (dialog.thirdPicker != null && dialog.thirdPicker!!.value == 1) 
                                dialog.firstPicker!!.value + 13 else dialog.firstPicker!!.value + 1
                        } else {
                            firsth = if (dialog.thirdPicker != null && dialog.thirdPicker!!.value == 1) 
                                12 else 0
                        }
                    }
                }

                var secondh = 0
                if (dialog.secondPicker != null) {
                    secondh = dialog.secondPicker!!.value
                }

                // Hours and minutes become a millisecond offset; for example, 15 h 30 min gives
                // 54,000,000 + 1,800,000 = 55,800,000.
                val mealTime: Long = firsth * AlarmManager.INTERVAL_HOUR +
                        secondh * 60 * 1000L

                val x = dialog.listener
                val activity = x.owner
                UserProfileStore.getInstance(activity).setMealTime(activity, activity.mealType, activity.mealSlot, mealTime)
                dialog.dismiss()
            }

            5 -> {
                val pickerDialog3 = target as PickerDialog
                
                if (pickerDialog3.picker != null) {
                    val x = pickerDialog3.picker!!.value
                    val holder = pickerDialog3.formatter
                    UserProfileStore.getInstance(holder.activity).setUserAge(x, holder.activity)
                }
                // The dialog closes even when picker is null, and in that case no age is saved.
                pickerDialog3.dismiss()
            }

            else -> {
                // Every type other than 0 to 5 reaches this branch.
                val activity = target as GalneVelDetailsActivity
                activity.presenter.start(activity)
            }
        }
    }
}
