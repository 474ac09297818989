/*
 * Info dialog for the current fast that fills a title and a body from FastingManager and picks the
 * action button's label from the fasting state. The label depends on the fasted and planned
 * amounts, the phase and the plan type, all read from the same FastingManager looked up for the
 * host activity. The close, report and action views then get click listener objects built with
 * this fragment and a code. Text is filled only while the fragment is attached to an activity, but
 * the listeners are attached either way.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import app.click.handlers.ClickDispatcher
import app.text.WordCapitalizer as ActionHandler
import app.listeners.DispatchClickListener
import app.repository.FastingManager
import app.challenge.FastingPlanHelper
import app.ui.lookup.ClickHandler2
import priritix.zero.fastingtracker.weightloss.R

class FastingInfoDialog : BaseDialogFragment() {
    /**
     * Callback with a single run(), assigned by the caller.
     */
    var listener: Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_fasting_info, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        if (root != null) {
            val titleView = root.findViewById<AppCompatTextView>(R.id._title)
            val infoView = root.findViewById<AppCompatTextView>(R.id._info)
            val btnView = root.findViewById<AppCompatTextView>(R.id._fasting_btn)
            val mAct = activity
            if (mAct != null) {
                try {
                    val fastingManager = FastingManager.instances.get(mAct)
                    // The subtitle text goes into the title view and the title text into the info
                    // view.
                    titleView.text = fastingManager.getSubtitleText(mAct)
                    infoView.text = fastingManager.getTitleText(mAct)
                    // Not fasting: the start label is split on single spaces, each word is mapped
                    // through ActionHandler(mAct, 2), and the words are rejoined with one space.
                    if (!fastingManager.isFasting()) {
                        btnView.text = getString(R.string.click_txt_start).split(" ")
                            .joinToString(" ", transform = ActionHandler(mAct, 2))
                    } else {
                        val fastedSeconds = fastingManager.fastedMillis
                        val plannedSeconds = fastingManager.plannedMillis
                        val fastingPhase = fastingManager.phase
                        val planType = fastingManager.plan.planType
                        // Week plans choose the label by comparing the elapsed amount with the
                        // planned amount; other plans choose it by whether the phase is active.
                        val handle = FastingPlanHelper.isWeekPlan(planType)
                        if (handle) {
                            // Equality counts as reached: for example, 16h fasted of 16h planned
                            // shows the remind button text, while 15h shows the reminder text.
                            if (fastedSeconds >= plannedSeconds) {
                                btnView.text = getString(R.string.fasting_remind_dialog_btn)
                            } else {
                                btnView.text =
                                    getString(R.string.fasting_info_reminder).split(" ")
                                        .joinToString(" ", transform = ActionHandler(mAct, 2))
                            }
                        } else {
                            // An active phase offers ending the fast early; otherwise the reminder
                            // label is shown.
                            if (fastingPhase.isActive()) {
                                btnView.text = getString(R.string.fasting_end_early).split(" ")
                                    .joinToString(" ", transform = ActionHandler(mAct, 2))
                            } else {
                                btnView.text =
                                    getString(R.string.fasting_info_reminder).split(" ")
                                        .joinToString(" ", transform = ActionHandler(mAct, 2))
                            }
                        }
                    }
                } catch (fe: Exception) {
                }
            }
            // Reached even if the text setup above threw, because the catch swallows any
            // exception; views not yet set keep their layout text.
            val cancelView = root.findViewById<View>(R.id._close)
            cancelView.setOnClickListener(DispatchClickListener(this, 5))
            val reportView = root.findViewById<View>(R.id._report)
            reportView.setOnClickListener(ClickDispatcher(this, 5))
            btnView.setOnClickListener(ClickHandler2(this, 6))
        }
        return root
    }

    interface Callback {
        fun run()
    }
}
