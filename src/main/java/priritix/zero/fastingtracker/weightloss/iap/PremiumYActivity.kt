package priritix.zero.fastingtracker.weightloss.iap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsLogger
import app.billing.PurchaseConfig
import app.billing.PurchaseSyncer
import app.premium.ui.CloudRecipeTab
import premium.PremiumPageType
import priritix.zero.fastingtracker.weightloss.R

/**
 * The premium (subscription) page. It shows the offer and sends a purchase to the billing
 * client; billing is not available in this build, so a purchase leaves the user unpaid.
 */
class PremiumYActivity : AppCompatActivity() {

    /** Where the page was opened from. */
    val source: CloudRecipeTab by lazy {
        intent.getSerializableExtra(EXTRA_SOURCE) as? CloudRecipeTab ?: CloudRecipeTab.NONE
    }

    /** What the page leads with (the weight prediction when opened from the weight goal). */
    val pageType: PremiumPageType by lazy {
        intent.getSerializableExtra(EXTRA_PAGE_TYPE) as? PremiumPageType ?: PremiumPageType.DEFAULT
    }

    val titleTextLazy: Lazy<View> = lazy { findViewById<TextView>(R.id.premium_y_title) }
    val predictionTextLazy: Lazy<View> = lazy { findViewById<TextView>(R.id.premium_y_prediction) }

    /** The product the user picked (the yearly plan unless another is chosen). */
    var selectedProduct: String = PRODUCT_YEARLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_y)
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<View>(R.id.ctl_continue).setOnClickListener { purchase(selectedProduct) }
        AnalyticsLogger.logEvent(this, "premium_show", source.name, true)
    }

    fun getRootLayout(): View = findViewById(R.id.premium_y_root)

    fun getContentLayout(): View = findViewById(R.id.premium_y_content)

    fun getContentView(): View = getContentLayout()

    /** The view whose tag keeps the time of the last touch (dispatch.PremiumTouchListener kind 1). */
    val touchView: View
        get() = getRootLayout()

    /** Buys [productId] from the store (`PurchaseSyncer`); where the store can't be reached it says so, nothing is bought. */
    fun purchase(productId: String) {
        AnalyticsLogger.logEvent(this, "premium_purchase_click", productId, true)
        PurchaseSyncer.getInstance(this).startPurchase(this, productId, source, javaClass.simpleName, "")
    }

    companion object {
        const val EXTRA_SOURCE = "extra_source"
        const val EXTRA_ENTRY = "extra_entry"
        const val EXTRA_KEY = "extra_key"
        const val EXTRA_SOURCE_PAGE = "extra_source_page"
        const val EXTRA_SOURCE_EVENT = "extra_source_event"
        const val EXTRA_PAGE_TYPE = "extra_page_type"
        @JvmField val PRODUCT_YEARLY = PurchaseConfig.yearly.sku

        /**
         * Opens the page from [source]; [entry] names the plan or item that led here,
         * [sourcePage] and [sourceEvent] the page and event for the purchase report.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            source: CloudRecipeTab,
            entry: String? = null,
            sourcePage: String? = null,
            sourceEvent: String? = null
        ) {
            val intent = Intent(context, PremiumYActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_ENTRY, entry)
            intent.putExtra(EXTRA_KEY, entry)
            intent.putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            intent.putExtra(EXTRA_SOURCE_EVENT, sourceEvent)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** [start] from [source] alone, under the name the Me tab's premium card calls. */
        @JvmStatic
        fun launch(context: Context, source: CloudRecipeTab) = start(context, source)

        /** Opens the page straight at the purchase offer (same extras as [start]). */
        @JvmStatic
        fun startIap(context: Context, source: CloudRecipeTab, entry: String?, sourcePage: String?, sourceEvent: String?) {
            start(context, source, entry, sourcePage, sourceEvent)
        }
    }
}
