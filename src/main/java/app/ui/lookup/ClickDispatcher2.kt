/*
 * Handles view clicks by running one of several fixed actions, chosen by the kind number given at
 * construction, on a target cast to the type that kind needs. Most branches call straight into an
 * activity, dialog or fragment. Some do more. One toggles a recipe section and scrolls back to its
 * title on collapse. One builds a popup listing a plan's meal types with the primary type first.
 * One copies typed text into integer and decimal pickers. One opens an image picker, delayed on
 * newer SDKs. There is no kind 3 branch, so kind 3 and any unlisted kind fall to the final
 * VelmeVioFragment branch.
 */
package app.ui.lookup

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.challenge.FastingPlanHelper
import app.dialog.AlertDialogHost
import app.dialog.NumberEntryState
import app.dialog.TimeSelectDialog2
import app.fasting.handlers.PopupClickListener
import app.repository.FastingNotifier
import app.text.Strings
import app.enums.DefaultConfig
import app.model.PlanKey
import app.ui.callbacks.ViewClickRunner
import app.ui.meal.MealClickAction
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import kotlin.math.floor

class ClickDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CloudRecipeActivity).let { activity ->
                activity.expanded = !activity.expanded
                activity.updateExpandState()
                // Scrolls only when collapsing, to the title's top minus the header height and a
                // dimension: a title at 900 px, a 120 px header and a 24 px dimension scroll to
                // 756. Any failure is printed and the collapse still stands.
                if (!activity.expanded) try {
                    activity.getScrollView().scrollTo(0, (activity.titleViewLazy.value as TextView).getTop() - (activity.headerViewLazy.value as View).getHeight() - activity.getResources().getDimension(2131100153).toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The event is logged on both expand and collapse, after the scroll attempt.
                activity.logEvent(Strings.pick("", ""))
            }
            1 -> (target as ResultActivity).handleBack()
            2 -> (target as MonthPlanDetailWeeklyActivity).let { activity ->
                try {
                    val popupView = LayoutInflater.from(activity).inflate(R.layout.popup_plan_list, null)
                    val popup = PopupWindow(popupView, -2, -2)
                    popup.setFocusable(true)
                    popup.setBackgroundDrawable(ColorDrawable(0))
                    // card colour follows the theme: ordinal 0 is light, ordinal 1 is dark
                    popupView.findViewById<CardView>(R.id.card_popup).setCardBackgroundColor(
                        when (activity.themeType.ordinal) {
                            0 -> -1
                            1 -> -13613473
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    val ll = popupView.findViewById<LinearLayout>(R.id.ll_items)
                    val order = ArrayList<DefaultConfig>()
                    // The plan's primary meal type goes first, then the plan's other types in
                    // their given order.
                    order.add(FastingPlanHelper.getMealTypeForPlan(activity.getPlanType()))
                    val extra = ArrayList<DefaultConfig>()
                    for (m in FastingPlanHelper.getMealTypesForPlan(activity.getPlanType())) {
                        // Removing the primary by identity keeps it from appearing twice; if the
                        // list lacks it, it still appears first.
                        if (m !== order[0]) extra.add(m)
                    }
                    order.addAll(extra)
                    for (type in order) {
                        val item = LayoutInflater.from(activity).inflate(R.layout.item_plan_list, ll, false)
                        val style = FastingPlanHelper.getMealCardStyle(activity, type, activity.themeType)
                        item.findViewById<ImageView>(R.id.iv_mail).setImageResource(style.backgroundRes)
                        item.findViewById<ImageView>(R.id.iv_star).setImageResource(style.circleRes)
                        item.findViewById<ImageView>(R.id.iv_glasses).setImageResource(style.signRes)
                        item.findViewById<TextView>(R.id.tv_message).setText(style.label)
                        // Each row gets the popup so its listener can close it after applying the
                        // chosen type.
                        item.setOnClickListener(PopupClickListener(activity, type, popup))
                        ll.addView(item)
                    }
                    // The popup drops below the timetable edit view, shifted left by a dimension
                    // in pixels with no vertical offset. Any failure in building it is printed and
                    // no popup appears.
                    popup.showAsDropDown(activity.findCachedView(R.id.ll_bg_edit_timetable) as LinearLayout, -activity.getResources().getDimension(2131100262).toInt(), 0, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> (target as DebugLanguageActivity).let { FastingNotifier.getInstance(it).sendNotification(it, PlanKey.END_FASTING_QUICK, false) }
            5 -> (target as ViewClickRunner).onClick(view)
            6 -> (target as AlertDialogHost).dismiss()
            7 -> (target as NumberEntryState).let { dialog ->
                if (!dialog.isUpdating) {
                    dialog.showPickerMode()
                    dialog.inputText = dialog.inputEditText?.text?.toString() ?: ""
                    try {
                        // Empty or unparsable text counts as 0.0. For "72.35" the integer part is
                        // 72 and the fraction about 0.35, which is mapped to the nearest decimal
                        // step index.
                        val value = dialog.inputEditText?.text?.toString()?.toDoubleOrNull() ?: 0.0
                        // Values are clamped to 0..10000: -3.5 floors to -4 and becomes 0, while
                        // its fraction is 0.5.
                        val integerPart = floor(value).toInt().coerceIn(0, 10000)
                        val fraction = value - floor(value)
                        val decimalIndex = NumberEntryState.findNearestStepIndex(fraction)
                        val integerPicker = dialog.integerPicker
                        // The integer picker is set only when the value fits under its maximum;
                        // otherwise it keeps its old value while the decimal picker is still
                        // updated.
                        if (integerPicker != null && integerPart <= integerPicker.getMaxValue()) {
                            integerPicker.setValue(integerPart)
                        }
                        dialog.decimalPicker?.setValue(decimalIndex)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs whether or not the picker update threw.
                    dialog.resetConfirmButton()
                }
            }
            8 -> (target as TimeSelectDialog2).dismiss()
            9 -> (target as GalneVelManualEntryNewActivity).let { activity ->
                val imageView = activity.ivFoodImg
                val job = Runnable { activity.imagePicker.pickImage() }
                // Above SDK 35 the picker launch is posted 100 ms later through the image view; on
                // older versions it runs at once inside this click.
                if (Build.VERSION.SDK_INT > 35) {
                    imageView.postDelayed(job, 100L)
                } else {
                    job.run()
                }
            }
            else -> (target as VelmeVioFragment).let { fragment -> VelmeVioFragment.runAction(fragment, MealClickAction(view, fragment, 1)) }
        }
    }
}
