/*
 * Handles a click on an in-app purchase card: it records the card's analytics events, logs an
 * extra keyed event for some tracker configurations, then starts a purchase through PurchaseSyncer
 * and redraws the card once that flow finishes. The presenter supplies the tracker, event names,
 * view, activity and configuration, while the constructor's position is handed to the purchase
 * call unchanged.
 */
package app.premium.ui

import android.view.View
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker2
import app.billing.PurchaseSyncer
import app.routing.StringBuilders
import app.listeners.DefaultClickListener
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter

class ClickActionHandler(private val presenter: IapCardPresenter, private val position: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        val tracker = presenter.tracker.value
        val eventName = presenter.eventName()
        val christmasEventName = presenter.christmasEventName()
        val context = presenter.view.context
        // The tracker records the plain event name first; the logger then gets the Christmas event
        // name with a decoded suffix appended.
        tracker.trackEvent(eventName)
        val trackerContext = tracker.context
        AnalyticsLogger.logEvent(
            context,
            StringBuilders.of(christmasEventName).append(Strings.decode("", "")).toString()
        )
        // Only ordinals 62 to 65 log a further keyed event, and 62 also reports a purchase click;
        // every other ordinal goes straight to the purchase.
        when (tracker.config.ordinal) {
            62 -> {
                val content = Strings.decode("", "")
                val key = Strings.decode("", "")
                AnalyticsHelper.prepare(trackerContext)
                AnalyticsHelper.log(trackerContext, key, content, true)
                EventTracker2.report(context, EventTracker2.Kind.PURCHASE_CLICK)
            }
            63 -> {
                val content = Strings.decode("", "")
                val key = Strings.decode("", "")
                AnalyticsHelper.prepare(trackerContext)
                AnalyticsHelper.log(trackerContext, key, content, true)
            }
            64 -> {
                val content = Strings.decode("", "")
                val key = Strings.decode("", "")
                AnalyticsHelper.prepare(trackerContext)
                AnalyticsHelper.log(trackerContext, key, content, true)
            }
            65 -> {
                val content = Strings.decode("", "")
                val key = Strings.decode("", "")
                AnalyticsHelper.prepare(trackerContext)
                AnalyticsHelper.log(trackerContext, key, content, true)
            }
        }

        val purchaseSyncer = PurchaseSyncer.getInstance(presenter.activity)
        val onResult = DefaultClickListener(1)
        // Invalidating makes the card redraw after the purchase flow reports completion.
        val onFinish = {
            presenter.view.invalidate()
        }
        purchaseSyncer.purchase(
            presenter.activity,
            position,
            presenter.config,
            onResult,
            onFinish
        )
    }
}
