package app.listeners

import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import app.dialog.DialogHost
import java.util.ArrayList

/**
 * Passes updated medals from the countdown view to the dialog.
 */
class ListUpdateCallback(val owner: DialogHost) : FastingCountdownNewView.MedalUpdateListener {
    override fun onMedalsUpdated(lst: ArrayList<*>?) {
        @Suppress("UNCHECKED_CAST")
        owner.updateMedalList(lst!! as ArrayList<String>)
    }
}
