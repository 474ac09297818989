package priritix.zero.fastingtracker.weightloss.iap

import android.content.Context
import app.billing.PurchaseConfig
import app.text.Strings
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Prices of the premium page's tiers, from the store prices that [PurchaseManager] keeps:
 * tier 1 is the monthly plan, 3 the yearly plan, 4 and 12 the discounted year (4: the summer offer's, which strikes
 * through the yearly plan's price beside it).
 */
class PriceManager private constructor(private val context: Context) {

    /** The purchase the user owns (-1: none). */
    val purchaseType: Int
        get() = PurchaseManager.getInstance(context).purchaseState

    fun getPrice(tier: Int): String =
        PurchaseManager.getInstance(context).getPriceFormat(productOf(tier))

    /**
     * The price before a discount of [discount] (0..1): the price divided by what is left of it (while no store price
     * is known, the product's fallback price so divided, written as [getPrice] writes it).
     */
    fun getOriginalPrice(tier: Int, discount: Float): String =
        PurchaseManager.getInstance(context).getLocalizedPrice(1f / (1f - discount), productOf(tier))
            ?: getPriceValue(tier).takeIf { it > 0L }?.let {
                Strings.defaultCurrency("", "") + BigDecimal(it / (1.0 - discount) / 1000000L).setScale(2, RoundingMode.HALF_UP).toPlainString()
            } ?: getPrice(tier)

    /** The price of a week of the tier's plan (the monthly plan over 52/12 weeks, a year over 52). */
    fun getWeeklyPrice(tier: Int): String? =
        PurchaseManager.getInstance(context).getLocalizedPrice(if (tier == 1) 12f / 52f else 1f / 52f, productOf(tier))

    /** The tier's price times [factor] (a week's share of it), or null while the store price is unknown. */
    fun getWeeklyPrice(tier: Int, factor: Float): String? =
        PurchaseManager.getInstance(context).getLocalizedPrice(factor, productOf(tier))

    /** The tier's price in micro-units of its currency (0 while unknown). */
    fun getPriceValue(tier: Int): Long =
        PurchaseManager.getInstance(context).getPriceMicrosByType(productOf(tier))

    /** The tier's price times [factor], under the name the Christmas offer uses (null while the store price is unknown). */
    fun getDividedPrice(factor: Float, tier: Int): String? = getWeeklyPrice(tier, factor)

    /** The tier's price in micro-units, under the name the Christmas offer uses (0 while unknown). */
    fun getPriceAmount(tier: Int): Long = getPriceValue(tier)

    /** The product (its purchase-state number) of [tier]. */
    fun productOf(tier: Int): Int = when (tier) {
        1 -> PurchaseConfig.monthlyDefault.productId
        4, 12 -> PurchaseConfig.YEARDISCOUNT.productId
        else -> PurchaseConfig.yearly.productId
    }

    companion object {
        @Volatile
        private var instance: PriceManager? = null

        @JvmStatic
        fun getInstance(context: Context): PriceManager =
            instance ?: synchronized(this) {
                instance ?: PriceManager(context.applicationContext).also { instance = it }
            }
    }
}
