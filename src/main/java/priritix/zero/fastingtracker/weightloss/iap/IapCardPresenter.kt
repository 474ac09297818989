package priritix.zero.fastingtracker.weightloss.iap

import android.content.Context
import android.view.View
import app.premium.ui.CloudRecipeTab

/**
 * The premium offer card that a page shows in [cardView]: tapping it opens the premium page with
 * [source] as where it came from. [callback]/[listener] run on a tap, [onCloseListener] when the card
 * is taken away. The tap callbacks get the card's view.
 */
class IapCardPresenter(private val context: Context, val cardView: View, val source: CloudRecipeTab) {

    @set:JvmName("setCallbackValue")
    var callback: ((Any?) -> Any?)? = null
    var listener: ((Any?) -> Any?)? = null
    var onCloseListener: (() -> Unit)? = null
    private var shown = false

    /** Reports the card's taps (the first commit's app.premium.ui.EventTracker, for the card's source). */
    val trackerLazy: Lazy<app.premium.ui.EventTracker> = lazy { app.premium.ui.EventTracker(context, source) }

    /** The tracker, under the name the card's buy handler (app.premium.ui.ClickActionHandler) reads. */
    val tracker: Lazy<app.premium.ui.EventTracker>
        get() = trackerLazy

    /** Where the card came from, as the purchase reports name it. */
    val config: CloudRecipeTab
        get() = source

    /** The page that shows the card (the purchase runs on it). */
    val activity: android.app.Activity
        get() = context as android.app.Activity

    val container: View
        get() = cardView

    val view: View
        get() = cardView

    /** Shows ([visible]) or hides the card and wires its tap. */
    fun setup(visible: Boolean) {
        shown = visible
        cardView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            cardView.setOnClickListener { onClick() }
        } else {
            cardView.setOnClickListener(null)
        }
    }

    fun attach(visible: Boolean) = setup(visible)

    fun bind(visible: Boolean) = setup(visible)

    fun show(visible: Boolean) = setup(visible)

    fun setCallback(callback: (Any?) -> Any?) {
        this.callback = callback
    }

    /** Shows the card again as last set up. */
    fun refresh() = setup(shown)

    /** Takes the card away. */
    fun release() {
        setup(false)
        onCloseListener?.invoke()
    }

    /** The name the purchase reports use for this card. */
    fun eventName(): String = source.name.lowercase()

    /** The name the Christmas offer's reports use for this card. */
    fun christmasEventName(): String = "christmas_" + eventName()

    /** A tap: the first commit's card tap (ClickHandler2 kind 8: the tracker's report, then [callback]), then the premium page. */
    fun onClick() {
        app.ui.callbacks.ClickHandler2(this, 8).invoke(cardView)
        listener?.invoke(cardView)
        PremiumYActivity.start(context, source)
    }
}
