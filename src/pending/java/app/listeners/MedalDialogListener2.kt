/*
 * On a medal tap, this logs the click if the fragment has an activity and builds a detail object
 * for the medal. It then creates a DialogHost carrying that object, wires the dialog into the
 * owner fragment and its countdown view, and shows it through the child fragment manager.
 */
package app.listeners

import android.os.Bundle
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import app.analytics.AnalyticsLogger2
import app.dialog.DialogHost
import app.fasting.handlers.ScrollVisibilityListener
import app.repository.MedalManager
import app.strings.StringDecoder
import app.ui.lookup.ExtraViewLookup

/**
 * Launches medal detail dialog on medal item tap.
 */
class MedalDialogListener2(
    val owner: GuideQuickPlanProcessingFragment
) : FastingCountdownView.OnMedalClickListener {

    override fun onMedalClick(medal: MedalManager.CountdownItem) {
        owner.activity?.let { activity ->
            AnalyticsLogger2.logMedalClick(activity, StringDecoder.decode("", ""))
        }
        // A completed medal is shown with progress 100 and 0 as the third value; otherwise its
        // real progress and 2 are used.
        val vo = DialogHost.MedalDetailVo(
            medal.medalType,
            if (medal.isCompleted) 100 else medal.progress,
            if (medal.isCompleted) 0 else 2,
            medal
        )
        val dialog = DialogHost().also { d ->
            d.arguments = Bundle().apply {
                putSerializable(StringDecoder.decode("", ""), vo)
            }
        }
        // The dialog is stored on the owner and registered for medal updates before it is shown.
        owner.medalDialog = dialog
        owner.getCountdownView().setOnUpdateMedalListener(ScrollVisibilityListener(dialog))
        dialog.listener = ExtraViewLookup(owner, 4)
        dialog.showDialog(owner.childFragmentManager)
    }
}
