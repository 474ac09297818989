/*
 * Opens weight entry for a daily feed card. The click is tracked, user settings are loaded from
 * the profile store, and a WeightEntryFragment is shown in the fragment's child fragment manager
 * with a FeedHolder.WeightEditListener built from this listener's fields.
 */
package app.binding

import android.view.View
import app.dialog.WeightEntryFragment
import app.helpers.ContextHelper
import app.model.ThemeType
import app.repository.UserProfileStore
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment
import app.ui.callbacks.ProfileStoreHelper
import app.analytics.AnalyticsTracker

class WeightItemClickListener(
    @JvmField val position: Int,
    @JvmField val fragment: DailyFragment,
    @JvmField val state: DailyDateState,
    @JvmField val holder: FeedHolder,
    @JvmField val callback: ThemeType,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = ContextHelper.contextOf(holder.itemView, "getContext(...)", "context")
        AnalyticsTracker.track(context, AnalyticsTracker.AnalyticsEvent.DAILY_CARD_CLICK)
        val profileStore = ProfileStoreHelper.storeOf(holder.itemView, "getContext(...)", UserProfileStore.Companion)
        val settings = profileStore.loadSettings(holder.itemView.getContext())
        // An active state is passed as -1; otherwise the state's own date key is passed unchanged.
        val result = if (state.isActive) -1L else state.dateKey
        val listener = FeedHolder.WeightEditListener(holder, settings, state, fragment, position, callback)
        val dialog = WeightEntryFragment()
        // The listener and date are assigned before show, so both are in place when the dialog is
        // displayed.
        dialog.listener = listener
        dialog.selectedDate = result
        dialog.show(fragment.getChildFragmentManager(), null)
    }
}
