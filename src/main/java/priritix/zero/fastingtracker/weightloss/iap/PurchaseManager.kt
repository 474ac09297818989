/*
 * Keeps the app's current purchase tier and the cached store prices, and turns them into prices
 * shown to the user. On startup the class reads the saved tier and a JSON array of price records
 * from PreferenceStore2. onPurchasesUpdated sets the tier from a full purchase list, and
 * applyPurchaseType sets it from one bought product id; both save it and post
 * PurchaseStateChangedEvent only when it changes. The price methods look up productPrices by the
 * sku that PurchaseConfig maps to a type, and most fall back to that config's defaultPrice.
 * Callers share one instance through getInstance.
 */
package priritix.zero.fastingtracker.weightloss.iap

import com.android.billingclient.api.ProductDetails
import org.greenrobot.eventbus.EventBus
import app.analytics.AnalyticsLogger2
import analytics.AnalyticsSender
import app.billing.BillingManagerMediator
import app.billing.PurchaseConfig
import events.PurchaseStateChangedEvent
import app.ui2.PreferenceStore2
import app.text.Strings
import validation.PurchaseValidator
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance reads saved state in its constructor, so getInstance is the one way callers share
 * a single copy and its purchaseState.
 */
class PurchaseManager(application: Context) {
    val context: Context
    /**
     * A copy-on-write list, so the price lookups below iterate a snapshot and never hit a
     * concurrent modification while another thread replaces entries.
     */
    val productPrices = CopyOnWriteArrayList<ProductPriceVo>()

    /**
     * Holds the list from the latest onPurchasesUpdated call; each call clears it and copies the
     * new list in.
     */
    val purchases = ArrayList<Purchase>()

    /**
     * Gates only the drop to no purchase (-1) in onPurchasesUpdated; a gain or change of tier is
     * applied whatever its value.
     */
    var isReady: Boolean = true
    /**
     * The PurchaseConfig type of the active purchase, or -1 for none; it starts from the saved
     * value and is saved again after each change.
     */
    var purchaseState: Int = -1

    init {
        context = application
        // Restores the tier before any purchase query runs, so the UI can show paid features
        // straight after launch.
        this.purchaseState = PreferenceStore2.getInstance(application).getInt("pi_st", -1)
        try {
            val optString = PreferenceStore2.getInstance(application).getString("ps_iap_sdl2", "")
            // An empty saved string means no prices were cached, and the list stays empty.
            if (optString.length > 0) {
                val jSONArray = JSONArray(optString)
                productPrices.clear()
                for (index in 0 until jSONArray.length()) {
                    try {
                        val jSONObject = jSONArray.getJSONObject(index)
                        // A record that fails to parse throws inside the inner try and is skipped,
                        // so one bad entry doesn't drop the others; a malformed array string is
                        // caught by the outer try and leaves the list empty.
                        productPrices.add(ProductPriceVo.Parser.fromJson(jSONObject))
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * Derives the tier from the full list of owned purchases and saves it, skipping the downgrade
     * to none when isReady is false.
     */
    fun onPurchasesUpdated(list: ArrayList<Purchase>) {
        val sb = StringBuilder()
        sb.append("p cqbp:")
        val size = list.size
        sb.append(size)
        val message = sb.toString()
        val context = this.context
        AnalyticsLogger2.EventLogger.logIapToFile(context, message)
        purchases.clear()
        purchases.addAll(list)
        // Stays -1 when no configured sku has a purchase that passes both hasPurchase and
        // findPurchase's validation.
        var skuPurchaseType = -1
        // Entries checked in the second pass override those found in the first.
        for (purchaseConfig in PurchaseConfig.values()) {
            // Within a pass each later match also overwrites the value, so the last matching
            // PurchaseConfig entry of the last pass that matched wins.
            if (purchaseConfig.isLowPriority) {
                val sku = purchaseConfig.sku
                val hasPurchase = BillingManagerMediator.hasPurchase(sku, list)
                if (hasPurchase) {
                    // findPurchase also requires PurchaseValidator.isValid, so a purchase that
                    // hasPurchase accepts can still be ignored here.
                    val purchase = findPurchase(sku, list)
                    if (purchase != null) {
                        var info = purchase.orderId
                        if (info == null) {
                            info = ""
                        }
                        Log.e(
                            "iap",
                            "${sku}：${info}"
                        )
                        AnalyticsLogger2.EventLogger.logIapToFile(context, "${sku}：${info}")
                        purchase.isAutoRenewing
                        skuPurchaseType = purchaseConfig.type
                    }
                }
            }
        }
        for (purchaseConfig in PurchaseConfig.values()) {
            if (!purchaseConfig.isLowPriority) {
                val sku = purchaseConfig.sku
                val hasPurchase = BillingManagerMediator.hasPurchase(sku, list)
                if (hasPurchase) {
                    val purchase = findPurchase(sku, list)
                    if (purchase != null) {
                        var info = purchase.orderId
                        if (info == null) {
                            info = ""
                        }
                        Log.e(
                            "iap",
                            "${sku}：${info}"
                        )
                        AnalyticsLogger2.EventLogger.logIapToFile(context, "${sku}：${info}")
                        purchase.isAutoRenewing
                        skuPurchaseType = purchaseConfig.type
                    }
                }
            }
        }
        // Example: saved tier 5 and an empty list give -1; with isReady true the tier becomes -1,
        // is saved and the event is posted, otherwise it stays 5.
        if (skuPurchaseType != purchaseState) {
            if (skuPurchaseType == -1) {
                if (isReady) {
                    val priceCount = productPrices.size
                    val s = "fhtn " + purchaseState + " -> " + skuPurchaseType + " | s=" + priceCount + " p=" + size
                    AnalyticsLogger2.EventLogger.logIapToFile(context, s)
                    purchaseState = skuPurchaseType
                    PreferenceStore2.getInstance(context).putInt(purchaseState, "pi_st")
                    EventBus.getDefault().post(PurchaseStateChangedEvent())
                } else {
                    // Returning here also skips the final tier log line, so only the exception
                    // trace records this case.
                    AnalyticsLogger2.EventLogger.trackIapException(context, "ibr nss")
                    return
                }
            } else {
                purchaseState = skuPurchaseType
                PreferenceStore2.getInstance(context).putInt(purchaseState, "pi_st")
                EventBus.getDefault().post(PurchaseStateChangedEvent())
            }
        }

        val str = "pt = " + this.purchaseState

        AnalyticsLogger2.EventLogger.logIapToFile(context, str)
    }

    /**
     * Returns the first cached price of the product for this type; without a cache entry it
     * converts defaultPrice to micros, e.g. 2.0f gives 2000000, and an unknown type gives 0.
     */
    fun getPriceMicrosByType(type: Int): Long {
        for (productPriceVo in productPrices) {
            val productId = productPriceVo.productId
            val config = PurchaseConfig.fromType(type)
            val skuProductId = config?.sku ?: ""

            // A record with an empty priceList is passed over, so the search goes on and may end
            // in the default price.
            if (productId == skuProductId && productPriceVo.priceList.size > 0) {
                return productPriceVo.priceList[0].priceAmountMicros
            }
        }
        val skuPurchaseType = PurchaseConfig.fromType(type)
        return ((skuPurchaseType?.defaultPrice ?: 0.0f) * 1000000L).toLong()
    }

    /**
     * Returns the first cached price scaled by factor, with its currency text in front, or null
     * when no cached record for the type's sku has a price.
     */
    fun getLocalizedPrice(factor: Float, type: Int): String? {
        for (productPriceVo in productPrices) {
            val productId = productPriceVo.productId
            val config = PurchaseConfig.fromType(type)
            val skuProductId = config?.sku ?: ""

            if (productId == skuProductId && productPriceVo.priceList.size > 0) {
                val priceVo: PriceVo = productPriceVo.priceList[0]
                val priceFormat = priceVo.priceFormat
                // Example: 9990000 micros with factor 2 gives 19.98; with priceFormat "$9.99" the
                // result is "$19.98".
                val bigDecimal = BigDecimal(priceVo.priceAmountMicros * 1.0 * factor.toDouble() / 1000000L)
                // Rounding mode 4 is BigDecimal's ROUND_HALF_UP, so the value keeps two decimals
                // and a tie rounds away from zero.
                val bigDecimalRound = bigDecimal.setScale(2, 4)
                val prefix = indexOf(priceFormat)
                // Takes the text before the first digit, and only if that is empty the text after
                // the last digit; either way it is put before the number.
                val currencySymbol = if (prefix.isEmpty()) lastIndexOf(priceFormat) else prefix
                // When priceFormat has no text around its digits, Strings.defaultCurrency supplies
                // the prefix.
                return (if (currencySymbol.isEmpty()) Strings.defaultCurrency("", "") else currencySymbol) + bigDecimalRound.toPlainString()
            }
        }
        return null
    }

    // Text before the first digit of a formatted price.
    private fun indexOf(str: String): String {
        // Example: "$9.99" gives "$"; a string with no digit gives "".
        for (i in str.indices) {
            if (Character.isDigit(str[i])) {
                return str.substring(0, i)
            }
        }
        return ""
    }

    // Text after the last digit of a formatted price.
    private fun lastIndexOf(str: String): String {
        // Walks from the end; for "9,99 €" the first digit found from the right is at index 3, so
        // it returns " €".
        for (i in str.indices) {
            if (Character.isDigit(str[str.length - i - 1])) {
                return str.substring(str.length - i, str.length)
            }
        }
        return ""
    }

    /**
     * Returns the store's formatted price text, or, with no cached price, the default currency
     * text followed by defaultPrice.
     */
    fun getPriceFormat(type: Int): String {
        for (productPriceVo in productPrices) {
            val productId = productPriceVo.productId
            val config = PurchaseConfig.fromType(type)
            val skuProductId = config?.sku ?: ""

            if (productId == skuProductId && productPriceVo.priceList.size > 0) {
                return productPriceVo.priceList[0].priceFormat
            }
        }
        val skuPurchaseType = PurchaseConfig.fromType(type)
        var defaultPrice = 0.0f
        if (skuPurchaseType != null) {
            defaultPrice = skuPurchaseType.defaultPrice
        }
        if (defaultPrice <= 0.0f) {
            return ""
        }
        // Float's toString is used, so a defaultPrice of 2.0f ends in "2.0"; a missing config or a
        // price of zero or less has already returned "".
        return Strings.defaultCurrency("", "") + defaultPrice
    }

    /**
     * Sets the tier after one product is bought, keeping the current tier when it ranks above the
     * bought one, and logs a purchase on change.
     */
    fun applyPurchaseType(sku: String) {
        val previousState = this.purchaseState
        val skuPurchaseType = PurchaseConfig.fromSku(sku)
        // An sku with no config falls back to the current tier, so the list holds the same value
        // twice and nothing changes.
        val requestedType = skuPurchaseType?.type ?: this.purchaseState
        var firstType = -1
        // The list always holds two entries, the requested type first and the current tier second,
        // so the loop below runs once with index 1.
        val list = listOf(requestedType, this.purchaseState)
        var newState = -1
        if (list.isEmpty()) {
            newState = firstType
        } else {
            firstType = list[0]
            if (list.size > 1) {
                var index = 1
                var selected = firstType
                // A later type only replaces the current one when it is a higher tier.
                while (index < list.size) {
                    // Ranks are, from low to high: NOAD and SPECIAL0, then the monthly types, then
                    // the three-month types, then UNICONTINUE, then the yearly types; the current
                    // tier wins only when it sits in a higher rank than the requested one.
                    if (selected == PurchaseConfig.NOAD.type || selected == PurchaseConfig.SPECIAL0.type) {
                        if (list[index] == PurchaseConfig.UNIMONTH.type || list[index] == PurchaseConfig.UNIMONTH_NEW.type
                            || list[index] == PurchaseConfig.UNICONTINUE.type || list[index] == PurchaseConfig.UNIYEAR.type
                            || list[index] == PurchaseConfig.UNIYEAR_NEW.type || list[index] == PurchaseConfig.YEARDISCOUNT.type
                            || list[index] == PurchaseConfig.YEARDISCOUNT2023.type || list[index] == PurchaseConfig.UNICONTINUE_NEW.type
                            || list[index] == PurchaseConfig.UNI3MONTH.type || list[index] == PurchaseConfig.SPECIALYEAR.type
                            || list[index] == PurchaseConfig.SPECIACALYEAR.type || list[index] == PurchaseConfig.YEAR50.type
                            || list[index] == PurchaseConfig.FASTICYEAR.type || list[index] == PurchaseConfig.PREMIUMYEAR.type
                            || list[index] == PurchaseConfig.FASTIC3.type || list[index] == PurchaseConfig.PRIRITIX3.type
                            || list[index] == PurchaseConfig.FASTICMONTH.type
                            || list[index] == PurchaseConfig.BODYFASTMONTH.type
                            || list[index] == PurchaseConfig.ANDROFIT_YEAR.type
                            || list[index] == PurchaseConfig.FITBOOK_YEAR.type
                            || list[index] == PurchaseConfig.FITPOINT_YEAR.type
                            || list[index] == PurchaseConfig.ANDROFIT_YEAR_SALE.type
                        ) {
                            selected = list[index]
                        }
                    } else if (selected == PurchaseConfig.UNIMONTH.type || selected == PurchaseConfig.UNIMONTH_NEW.type
                        || selected == PurchaseConfig.UNICONTINUE_NEW.type || selected == PurchaseConfig.FASTICMONTH.type
                        || selected == PurchaseConfig.BODYFASTMONTH.type
                    ) {
                        if (list[index] == PurchaseConfig.UNICONTINUE.type || list[index] == PurchaseConfig.UNIYEAR_NEW.type
                            || list[index] == PurchaseConfig.UNIYEAR.type
                            || list[index] == PurchaseConfig.YEARDISCOUNT.type
                            || list[index] == PurchaseConfig.YEARDISCOUNT2023.type
                            || list[index] == PurchaseConfig.UNI3MONTH.type
                            || list[index] == PurchaseConfig.SPECIALYEAR.type || list[index] == PurchaseConfig.SPECIACALYEAR.type
                            || list[index] == PurchaseConfig.YEAR50.type
                            || list[index] == PurchaseConfig.FASTICYEAR.type
                            || list[index] == PurchaseConfig.PREMIUMYEAR.type
                            || list[index] == PurchaseConfig.FASTIC3.type || list[index] == PurchaseConfig.PRIRITIX3.type
                            || list[index] == PurchaseConfig.ANDROFIT_YEAR.type
                            || list[index] == PurchaseConfig.FITBOOK_YEAR.type
                            || list[index] == PurchaseConfig.FITPOINT_YEAR.type
                            || list[index] == PurchaseConfig.ANDROFIT_YEAR_SALE.type
                        ) {
                            selected = list[index]
                        }
                    } else {
                        // Types outside these groups, including -1, are never replaced, so the
                        // requested type is kept.
                        if (selected == PurchaseConfig.UNI3MONTH.type || selected == PurchaseConfig.FASTIC3.type
                            || selected == PurchaseConfig.PRIRITIX3.type
                        ) {
                            if (list[index] == PurchaseConfig.UNICONTINUE.type
                                || list[index] == PurchaseConfig.UNIYEAR_NEW.type
                                || list[index] == PurchaseConfig.UNIYEAR.type
                                || list[index] == PurchaseConfig.YEARDISCOUNT.type
                                || list[index] == PurchaseConfig.YEARDISCOUNT2023.type
                                || list[index] == PurchaseConfig.SPECIALYEAR.type
                                || list[index] == PurchaseConfig.SPECIACALYEAR.type
                                || list[index] == PurchaseConfig.YEAR50.type
                                || list[index] == PurchaseConfig.FASTICYEAR.type ||
                                list[index] == PurchaseConfig.PREMIUMYEAR.type
                                || list[index] == PurchaseConfig.ANDROFIT_YEAR.type
                                || list[index] == PurchaseConfig.FITBOOK_YEAR.type
                                || list[index] == PurchaseConfig.FITPOINT_YEAR.type
                                || list[index] == PurchaseConfig.ANDROFIT_YEAR_SALE.type
                            ) {
                                selected = list[index]
                            }
                        } else if (selected == PurchaseConfig.UNICONTINUE.type && (list[index] == PurchaseConfig.UNIYEAR.type || list[index] == PurchaseConfig.UNIYEAR_NEW.type || list[index] == PurchaseConfig.YEARDISCOUNT.type || list[index] == PurchaseConfig.YEARDISCOUNT2023.type || list[index] == PurchaseConfig.SPECIALYEAR.type || list[index] == PurchaseConfig.SPECIACALYEAR.type || list[index] == PurchaseConfig.YEAR50.type || list[index] == PurchaseConfig.FASTICYEAR.type || list[index] == PurchaseConfig.PREMIUMYEAR.type || list[index] == PurchaseConfig.ANDROFIT_YEAR.type || list[index] == PurchaseConfig.FITBOOK_YEAR.type || list[index] == PurchaseConfig.FITPOINT_YEAR.type || list[index] == PurchaseConfig.ANDROFIT_YEAR_SALE.type)) {
                            selected = list[index]
                        }
                    }
                    index++
                }
                // Example: requested NOAD while the tier is UNIYEAR gives UNIYEAR, so the state is
                // unchanged and no purchase is logged.
                newState = selected
            } else {
                newState = firstType
            }
        }

        val context = this.context
        // Saving, the event and the analytics purchase log happen only on an actual change, so a
        // repeated call for the same product records nothing new.
        if (newState != previousState) {
            this.purchaseState = newState
            PreferenceStore2.getInstance(context).putInt(this.purchaseState, "pi_st")
            EventBus.getDefault().post(PurchaseStateChangedEvent())
            val purchaseType = this.purchaseState
            // Each known tier sends its own label and amount to AnalyticsSender.logPurchase; a
            // tier not listed here sends nothing.
            if (purchaseType == PurchaseConfig.UNIMONTH.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "月订阅", 299L)
            } else if (purchaseType == PurchaseConfig.UNIMONTH_NEW.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "月订阅_新", 999L)
            } else if (purchaseType == PurchaseConfig.UNICONTINUE.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "半年订阅", 999L)
            } else if (purchaseType == PurchaseConfig.UNIYEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "年订阅", 1499L)
            } else if (purchaseType == PurchaseConfig.UNIYEAR_NEW.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "年订阅_新", 2999L)
            } else if (purchaseType == PurchaseConfig.YEARDISCOUNT.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "折扣年订阅", 998L)
            } else if (purchaseType == PurchaseConfig.YEARDISCOUNT2023.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "折扣年订阅2022", 1299L)
            } else if (purchaseType == PurchaseConfig.UNICONTINUE_NEW.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "新月订阅", 699L)
            } else if (purchaseType == PurchaseConfig.UNI3MONTH.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "新3月订阅", 1999L)
            } else if (purchaseType == PurchaseConfig.SPECIALYEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "新年订阅", 3999L)
            } else if (purchaseType == PurchaseConfig.SPECIACALYEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "犹豫年订阅", 2299L)
            } else if (purchaseType == PurchaseConfig.YEAR50.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "50%年订阅", 1999L)
            } else if (purchaseType == PurchaseConfig.FASTICYEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Fastic年订阅", 7999L)
            } else if (purchaseType == PurchaseConfig.PREMIUMYEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "BodyFast年订阅", 5599L)
            } else if (purchaseType == PurchaseConfig.FASTIC3.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Fastic3月订阅", 2999L)
            } else if (purchaseType == PurchaseConfig.PRIRITIX3.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "PririTix3月订阅", 2799L)
            } else if (purchaseType == PurchaseConfig.FASTICMONTH.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Fastic月订阅", 1299L)
            } else if (purchaseType == PurchaseConfig.BODYFASTMONTH.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "BodyFast月订阅", 1299L)
            } else if (purchaseType == PurchaseConfig.ANDROFIT_YEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Share年订阅", 1299L)
            } else if (purchaseType == PurchaseConfig.FITBOOK_YEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Share年订阅", 1299L)
            } else if (purchaseType == PurchaseConfig.FITPOINT_YEAR.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Share年订阅", 1299L)
            } else if (purchaseType == PurchaseConfig.ANDROFIT_YEAR_SALE.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "Share特惠年订阅", 1299L)
            } else if (purchaseType == PurchaseConfig.NOAD.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "去广告", 299L)
            } else if (purchaseType == PurchaseConfig.SPECIAL0.type) {
                AnalyticsSender.getInstance(context)
                AnalyticsSender.logPurchase(context, "去广告499", 299L)
            }
        }
        // Logged on every call, including when the tier did not change.
        AnalyticsLogger2.EventLogger.logIapToFile(context, "psu " + previousState + " -> " + this.purchaseState)
    }

    companion object {
        @Volatile
        private var instance: PurchaseManager? = null

        /**
         * Double-checked locking: the volatile field lets callers skip the lock once set, and the
         * second read inside the lock stops two threads from each building an instance.
         */
        fun getInstance(application: Context): PurchaseManager {
            var manager = instance

            if (manager == null) {
                synchronized(this) {
                    manager = instance
                    if (manager == null) {
                        // The application context is stored rather than the caller's, so the
                        // long-lived instance doesn't keep an Activity alive.
                        val applicationContext = application.applicationContext
                        manager = PurchaseManager(applicationContext)
                        instance = manager
                    }
                }
            }
            return manager!!
        }

        /**
         * Returns the one-time price for "inapp" products, otherwise a subscription phase price,
         * or 0 when none is found.
         */
        fun getPriceMicros(productDetails: ProductDetails): Long {
            var skuDetailsPriceMicros: Long? = 0L
            if (productDetails.productType != "inapp") {
                val pricingPhaseList = productDetails.subscriptionOfferDetails
                if (pricingPhaseList != null) {
                    for (offer in pricingPhaseList) {
                        // Zero-micro phases, such as free trials, are skipped; the break leaves
                        // only this inner loop, so each later offer with a paid phase overwrites
                        // the value.
                        for (phase in offer.pricingPhases.pricingPhaseList) {
                            if (phase.priceAmountMicros != 0L) {
                                skuDetailsPriceMicros = phase.priceAmountMicros
                                break
                            }
                        }
                    }
                }
            } else if (productDetails.oneTimePurchaseOfferDetails != null) {
                skuDetailsPriceMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
            }
            return skuDetailsPriceMicros ?: 0L
        }

        /**
         * Picks the formatted text the same way getPriceMicros picks micros, and returns "" when
         * no phase or one-time offer is found.
         */
        fun getFormattedPrice(productDetails: ProductDetails): String? {
            var formattedPrice: String? = ""
            if (productDetails.productType != "inapp") {
                val pricingPhaseList = productDetails.subscriptionOfferDetails
                if (pricingPhaseList != null) {
                    for (offer in pricingPhaseList) {
                        for (phase in offer.pricingPhases.pricingPhaseList) {
                            if (phase.priceAmountMicros != 0L) {
                                formattedPrice = phase.formattedPrice
                                break
                            }
                        }
                    }
                }
            } else if (productDetails.oneTimePurchaseOfferDetails != null) {
                formattedPrice = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            }
            return formattedPrice
        }

        /**
         * Returns the first purchase that lists sku among its products and passes
         * PurchaseValidator.isValid, and null for an empty sku or no match.
         */
        fun findPurchase(sku: String, purchaseList: List<Purchase>): Purchase? {
            if (!TextUtils.isEmpty(sku)) {
                for (purchase in purchaseList) {
                    if (purchase.products.contains(sku)) {
                        if (PurchaseValidator.isValid(purchase)) {
                            return purchase
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * One price of a product: the amount in micros and its display text from the store.
     */
    data class PriceVo(val priceAmountMicros: Long, val priceFormat: String)
    /**
     * A cached store price record; toJson and Parser.fromJson use the same keys, so saved records
     * read back unchanged.
     */
    data class ProductPriceVo(
        val productId: String,
        val hashCode: Int,
        val priceCurrencyCode: String,
        val price: Long,
        val priceList: ArrayList<PriceVo>
    ) {
        /**
         * The key for priceFormat is written exactly as Parser.fromJson reads it; changing one
         * without the other makes each cached record fail to parse.
         */
        fun toJson(): JSONObject {
            val jSONObject = JSONObject()
            jSONObject.put("productId", productId)
            jSONObject.put("hashCode", hashCode)
            jSONObject.put("priceCurrencyCode", priceCurrencyCode)
            jSONObject.put("price", price)
            val jSONArray = JSONArray()
            for (priceVo in priceList) {
                val jSONObject2 = JSONObject()
                jSONObject2.put("priceAmountMicros", priceVo.priceAmountMicros)
                jSONObject2.put("priveFormat", priceVo.priceFormat)
                jSONArray.put(jSONObject2)
            }
            jSONObject.put("priceList", jSONArray)
            return jSONObject
        }

        object Parser {
            /**
             * Throws JSONException when priceList, productId or hashCode, or an entry's micros or
             * format, is missing; the constructor catches it and skips that record.
             */
            fun fromJson(jSONObject: JSONObject): PurchaseManager.ProductPriceVo {
                val arrayList = ArrayList<PriceVo>()
                val jSONArray = jSONObject.getJSONArray("priceList")
                for (index in 0 until jSONArray.length()) {
                    val jSONObject2 = jSONArray.getJSONObject(index)
                    val micros = jSONObject2.getLong("priceAmountMicros")
                    val priceFormat = jSONObject2.getString("priveFormat")
                    arrayList.add(PriceVo(micros, priceFormat))
                }
                val productId = jSONObject.getString("productId")
                val hash = jSONObject.getInt("hashCode")
                // Missing currency code and price fall back to "USD" and 0, so older records
                // without them still load.
                val optString = jSONObject.optString("priceCurrencyCode", "USD")
                val optLong = jSONObject.optLong("price", 0L)
                return ProductPriceVo(productId, hash, optString, optLong, arrayList)
            }
        }
    }
}
