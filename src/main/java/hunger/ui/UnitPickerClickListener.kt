/*
 * Routes a click in one of two ways chosen by action. Action 0 passes the HungerLog target to the
 * adapter's item callback. Any other action logs an analytics event, then opens a unit choice
 * dialog preselected with the stored default unit, saving the choice through UnitPreferenceSaver.
 * Owner and target are untyped and cast according to action, so whoever creates the listener must
 * pair them to match.
 */
package hunger.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.dialog.PrimaryRadioChoiceDialog
import app.mine.UnitItemViewHolder
import app.mine.UnitPreferenceSaver
import app.model.HungerLog
import app.repository.UserProfileStore

/**
 * Shared click listener: action 0 passes [target] to the adapter's item callback,
 * any other action opens the unit choice dialog for the holder in [target].
 */
class UnitPickerClickListener(val action: Int, val owner: Any, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){
            0 -> {
                (owner as SymptomAdapter).onItemClick(target as HungerLog)
            }
            else ->{
                // In this branch owner must be a View, used only for its context.
                AnalyticsTracker.track((owner as View).context, AnalyticsTracker.Event.UNIT_PICKER_OPENED)

                val f = target as UnitItemViewHolder

                // Without an activity only the analytics event is recorded and no dialog opens.
                f.getActivityOrNull()?.let {
                    val userUnit =
                        UserProfileStore.getStore(it).getDefaultUnit(it)
                    val listener =
                        UnitPreferenceSaver(it)
                    PrimaryRadioChoiceDialog().also { f ->
                        f.selection = userUnit
                        f.listener = listener
                    }.show(f.fragment.childFragmentManager)
                }
            }
        }
    }
}
