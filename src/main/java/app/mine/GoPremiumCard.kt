/*
 * Row holder for the mine list that shows either a regular premium card or a discount banner,
 * picked on each bind from whether a discount is active and not closed. bind routes to
 * refreshPremiumState for the regular card or to updateDiscountBanner for the banner. The two
 * methods toggle the same pair of views in opposite directions, so whichever ran last decides what
 * is visible. The banner's presenter is built on demand and dropped when the regular card returns,
 * and premiumShown gates the one-time exposure events.
 */
package app.mine

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import app.analytics.EventLogger
import app.analytics.EventTracker2
import app.analytics.ScreenTracker
import app.binding.DiscountBannerViewFinder
import app.binding.DiscountLayoutViewFinder
import app.binding.HintViewFinder
import app.binding.PremiumCardViewFinder
import app.binding.TitleViewFinder
import app.fasting.ui.ActionInvoker
import formatting.BuilderFormatter as MessageParts
import app.model.ThemeType
import app.premium.ui.CloudRecipeTab as PageSource
import app.repository.AppConstants
import app.repository.UserProfileStore
import app.text.Strings
import app.ui.listeners.GoPremiumViewFinder
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import priritix.zero.fastingtracker.weightloss.iap.DiscountManager
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import com.google.android.material.card.MaterialCardView

class GoPremiumCard(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {
    /**
     * Built the first time the banner is shown and reused until refreshPremiumState clears it;
     * null means no banner is currently built.
     */
    var iapCardPresenter: IapCardPresenter? = null
    /**
     * Set true at the end of the first bind that finds an activity, in either branch, so the
     * one-time events in updateDiscountBanner fire only if the banner is shown before or during
     * that first bind.
     */
    var premiumShown = false

    val titleText by lazy(TitleViewFinder(view, 3))
    val hintText by lazy(HintViewFinder(view, 4))
    val goPremiumCl by lazy(GoPremiumViewFinder(view, 2))
    val premiumCard by lazy(PremiumCardViewFinder(view, 5))
    val discountLayout by lazy(DiscountLayoutViewFinder(view, 5))
    val in_discount_banner_new by lazy(DiscountBannerViewFinder(view, 5))

    override fun bind(themeType: ThemeType) {
        val activity = getParentActivity()
        if (activity != null) {
            // No active discount, so the regular premium card is shown.
            if (!DiscountManager.getInstance().isDiscountActive(activity)) {
                refreshPremiumState()
            } else {
                // An active discount that the user has closed also ends in the regular card,
                // through updateDiscountBanner(false).
                updateDiscountBanner(!AppConstants.AppSettings.isDiscountClosed(activity))
                // These events are sent on every bind while a discount is active, unlike the
                // once-only block in updateDiscountBanner.
                if (BaseApplication.isEventLogEnabled()) {
                    val source = PageSource.MINE
                    EventLogger.logEvent(itemView.context, Strings.decode("", ""), source)
                    EventLogger.logEvent(itemView.context, Strings.decode("", ""), source)
                    ScreenTracker.track(itemView.context, Strings.decode("", ""), source)
                    ScreenTracker.track(itemView.context, Strings.decode("", ""), source)
                    val eventName = MessageParts.appendAndBuild("", "", EventLogger.pageName(source), StringBuilder())
                    AnalyticsLogger.sendPremiumEvent(itemView.context, eventName)
                }
            }
            // Assigned after updateDiscountBanner has run, so the first bind with a discount still
            // fires the once-only events.
            premiumShown = true
        }

        (goPremiumCl as ConstraintLayout).setClickHandler(ActionInvoker(this, 1))
    }

    /**
     * @param showDiscount 为 false 时回到常规卡片
     */
    fun updateDiscountBanner(showDiscount: Boolean) {
        // Without a host activity, neither the views nor the presenter change.
        val activity = getParentActivity() ?: return

        if (!showDiscount) {
            refreshPremiumState()
            return
        }

        (premiumCard as MaterialCardView).visibility = View.GONE
        (discountLayout as ConstraintLayout).visibility = View.VISIBLE

        // Example: the first true call builds the presenter, a later false call clears it in
        // refreshPremiumState, and the next true call builds a fresh one.
        if (iapCardPresenter == null) {
            (in_discount_banner_new as View).visibility = View.VISIBLE
            val bannerView = in_discount_banner_new as View
            val presenter = IapCardPresenter(activity, bannerView, PageSource.MINE)
            iapCardPresenter = presenter
            presenter.setup(false)
        }

        iapCardPresenter?.refresh()

        // 每个卡片只上报一次展示
        if (!premiumShown) {
            AnalyticsLogger.sendEvent(itemView.context, Strings.decode("", ""))
            AnalyticsLogger.sendIapEvent(itemView.context, Strings.decode("", ""))
            AnalyticsLogger.sendPageEvent(itemView.context, Strings.decode("", ""))
            AnalyticsLogger.sendFeatureEvent(itemView.context, Strings.decode("", ""))
            EventTracker2.track(itemView.context, Strings.decode("", ""))
            val context = itemView.context
            val content = Strings.decode("", "")
            val eventName = Strings.decode("", "")
            AnalyticsLogger2.provider.get(context)
            AnalyticsLogger2.logEvent(context, eventName, content, true)
        }
    }

    fun refreshPremiumState() {
        val activity = getParentActivity() ?: return

        UserProfileStore.storeProvider.get(activity)
        val isSupported = UserProfileStore.isSupportedOnDevice(activity)

        // Supported devices get one title with the hint hidden; other devices get another title
        // with the hint shown.
        if (isSupported) {
            (titleText as TextView).text = itemView.context.getString(2131820587)
            (hintText as TextView).visibility = View.GONE
        } else {
            (titleText as TextView).text = itemView.context.getString(2131821624)
            (hintText as TextView).visibility = View.VISIBLE
        }

        // Clearing the presenter makes updateDiscountBanner rebuild it the next time the banner is
        // shown.
        iapCardPresenter = null

        (premiumCard as MaterialCardView).visibility = View.VISIBLE
        (discountLayout as ConstraintLayout).visibility = View.GONE
    }
}
