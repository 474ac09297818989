/*
 * Turns one View.OnClickListener class into several unrelated click actions, picked by the integer
 * type fixed at construction. Each branch casts instance to the class that its type expects, so
 * pairing a type with the wrong object throws ClassCastException only when the click happens, not
 * when the listener is built.
 */
package app.mine

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import app.analytics.EventLogger
import app.dialog.ConfirmFragment
import app.dialog.InfoDialogFragment2
import app.dialog.MedalDialogFragment as MedalDetailDialog
import app.dialog.PrimaryRadioChoiceDialog
import codec.StringCodec

class DispatchClickListener(private val instance: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val chart = instance as ChartCallback
                // With no activity attached the click does nothing; otherwise the event is logged
                // before the body data page opens.
                chart.activityOrNull?.let {
                    EventLogger.trackBodyData(it, StringCodec.decode("", ""))
                    DailyBodyDataActivity.Launcher.start(it, 3, false, null, 0L) // BodyDataType.WEIGHT: weight page, no measurement
                }
            }
            1 -> {
                val activity = instance as DebugLanguageActivity
                val listener = DebugLanguageActivity.LanguageConfirmListener(activity)
                val dialog = ConfirmFragment()
                // The listener is set before the dialog is shown so that the confirm action can
                // reach the activity.
                dialog.listener = listener
                dialog.showDialog(activity.supportFragmentManager)
            }
            2 -> (instance as InfoDialogFragment2).dismiss()
            3 -> (instance as MedalDetailDialog).dismiss()
            4 -> {
                // The choice is always KG: it is shown in the dialog first, then saved through the
                // listener if one is set, and the dialog closes last; with a null listener the
                // unit is displayed but not saved.
                val unit = WeightUnit.KG
                (instance as PrimaryRadioChoiceDialog).run {
                    selection = unit
                    updateSelection()
                    listener?.saveUserUnit(unit)
                    this.dismiss()
                }
            }
            5 -> {
                instance as CameraScanFoodActivity3
                // Clicks are ignored while the activity is processing, so the mode and the view's
                // selected look change only when it is idle.
                if (!instance.isProcessing) {
                    instance.selectMode(1)
                    v?.isSelected = true
                    (v as? ShapeTextView)?.setSolidColor(-1)
                }
            }
            else -> {
                // Every type not listed above lands here, including negative values; the popup is
                // dismissed only when one exists.
                instance as VelmeVioFragment
                instance.quickPopupState.popup?.dismiss()
            }
        }
    }
}
