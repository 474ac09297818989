/*
 * Dialog describing one fasting plan: planType picks the hours label for the title and a detail
 * string for the body, then the start and close views get listener objects built with this
 * fragment and code 5. planType must be set before the view is created, since it is read only in
 * onCreateView.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import app.challenge.FastingPlanHelper
import app.listeners.ActionClickListener
import app.ui.listeners.ScreenActionClickListener
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class FastingPlanDialog2 : BaseDialogFragment() {
    /**
     * Defaults to AUTOPHAGY_36 when the caller sets nothing.
     */
    var planType: FastingPlanType = FastingPlanType.AUTOPHAGY_36
    lateinit var titleView: AppCompatTextView
    lateinit var subtitleView: AppCompatTextView
    lateinit var startButton: View
    lateinit var closeButton: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_fasting_plan_view2, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        // The lateinit views are assigned only here; if root were null, the accesses below would
        // throw UninitializedPropertyAccessException.
        if (root != null) {
            titleView = root.findViewById(R.id._title)
            subtitleView = root.findViewById(R.id._info)
            startButton = root.findViewById(R.id._start_fasting)
            closeButton = root.findViewById(R.id._close)
        }
        // Texts are set only while the fragment is attached to an activity, but the listeners
        // below are attached regardless.
        activity?.let {
            titleView.setText(FastingPlanHelper.getPlanHoursLabel(it,planType))
            // Despite its name, infoId holds finished text. The two ADVANCED one-day 6_1 and 5_2
            // plans format their strings with two arguments from Strings.pick, 10IN2 and
            // AUTOPHAGY_36 use fixed strings, and every other type shares detail5.
            val infoId = when (planType) {
                FastingPlanType.ADVANCED_ONE_DAY_6_1 -> {
                    val firstPart = Strings.pick("", "")
                    val secondPart = Strings.pick("", "")
                    getString(R.string.guide_advance_plan_detail4, firstPart, secondPart)
                }
                FastingPlanType.ADVANCED_ONE_DAY_5_2 -> {
                    val firstPart = Strings.pick("", "")
                    val secondPart = Strings.pick("", "")
                    getString(R.string.guide_advance_plan_detail3, firstPart, secondPart)
                }
                FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> {
                    getString(R.string.guide_advance_plan_detail2)
                }
                FastingPlanType.AUTOPHAGY_36 -> {
                    getString(R.string.guide_advance_plan_detail)
                }
                else -> {
                    getString(R.string.guide_advance_plan_detail5)
                }
            }
            subtitleView.text = infoId
        }
        startButton.setOnClickListener(ActionClickListener(this, 5))
        closeButton.setOnClickListener(ScreenActionClickListener(this, 5))
        return root
    }
}
