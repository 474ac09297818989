/*
 * Shows a bottom sheet dialog of rows (app settings, battery optimizations, troubleshooting,
 * close), each given a click handler built from this dialog and a numeric code. onCreate inflates
 * the layout and pins the Material sheet fully expanded, so it cannot be dragged, collapsed or
 * hidden. onApplyInsets sizes a spacer to the bottom system bar inset. The back key sends two
 * deduplicated notification events and then leaves through dismissWithCallback, the same exit that
 * runs the optional dismiss callback. updateViews asks PowerManager whether to keep the battery
 * row visible.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import app.actions.DismissAction
import app.analytics.NotificationHelpers
import app.base.BaseDialog
import codec.StringCodec
import app.jalribex.DialogActionCallback
import app.fasting.dispatch.PlanItemClickListener
import app.fasting.widget.ActionInvoker
import app.ui.listeners.SheetClickAction
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ActionSheetDialog(val activity: Activity, val onDismissCallback: DismissAction?) : BaseDialog(activity) {

    companion object {
        public const val DEFAULT_STATE: Int = 0
    }

    /**
     * Only the bottom system bar inset is used and the IME inset is ignored; with a 48 px
     * navigation bar, float_view becomes exactly 48 px tall, keeping the sheet's content above the
     * bar.
     */
    override fun onApplyInsets(root: View, systemBars: Insets, ime: Insets) {
        val sheetView: View = root.findViewById(R.id.float_view)
        val sheetLayoutParam = sheetView.layoutParams as ViewGroup.LayoutParams
        sheetLayoutParam.height = systemBars.bottom
        sheetView.layoutParams = sheetLayoutParam
    }

    override fun shouldHandleBack(): Boolean = true

    override fun onBackPressed() {
        // Both events go out before the dialog is dismissed, while its context is still live, and
        // each passes false as its last argument.
        NotificationHelpers.sendDedupedChecked(context, StringCodec.decode("", ""), false)
        NotificationHelpers.sendDeduped(context, StringCodec.decode("", ""), false)
        dismissWithCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_action_sheet)
        // The sheet container lives in the dialog's own window, so it is looked up through the
        // delegate; if the layout has no such view, the behavior setup is skipped and the sheet
        // keeps its defaults.
        val sheetView = delegate.findViewById<View>(R.id.design_bottom_sheet)
        sheetView?.let {
            BottomSheetBehavior.from(it).apply {
                isHideable = false
                isDraggable = false
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Each row is optional: a missing id leaves no handler. The battery row and the close
        // button both use code 3 but with different handler classes.
        findViewById<View?>(R.id.app_settings)?.let {
            it.setClickHandler(PlanItemClickListener(this, 1))
        }

        findViewById<View?>(R.id.battery_optimizations)?.let {
            it.setClickHandler(ActionInvoker(this, 3))
        }

        findViewById<View?>(R.id.btn_close)?.let {
            it.setClickHandler(DialogActionCallback(this, 3))
        }

        findViewById<View?>(R.id.troubleshooting)?.let {
            it.setClickHandler(SheetClickAction(this, 4))
        }
    }

    /**
     * Shows the battery optimizations row only while the system still limits the app's battery use.
     * Written from its caller (`app/fasting/widget/ActionInvoker` kind 3, the row's tap).
     */
    fun updateViews() {
        val powerManager = context.getSystemService(android.content.Context.POWER_SERVICE) as android.os.PowerManager
        findViewById<View?>(R.id.battery_optimizations)?.visibility =
            if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) View.GONE else View.VISIBLE
    }

    /**
     * The callback runs before dismiss(), so it sees the dialog still showing; with a null
     * callback the dialog just dismisses.
     */
    fun dismissWithCallback() {
        onDismissCallback?.invoke()
        dismiss()
    }
}
