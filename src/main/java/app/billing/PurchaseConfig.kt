package app.billing

/**
 * The store products: each has its store id (sku), the purchase-state number that owning it
 * gives (type), the fallback price shown while the store price is unknown, and whether a
 * subscription found in the same purchase list overrides it (isLowPriority: the ad removals).
 */
enum class PurchaseConfig(
    val sku: String,
    val type: Int,
    val defaultPrice: Float,
    val isLowPriority: Boolean = false,
) {
    NOAD("noad", 0, 2.99f, true),
    SPECIAL0("special0", 1, 2.99f, true),
    UNIMONTH("unimonth", 2, 2.99f),
    UNIMONTH_NEW("unimonth_new", 3, 9.99f),
    UNICONTINUE("unicontinue", 4, 9.99f),
    UNIYEAR("uniyear", 5, 14.99f),
    UNIYEAR_NEW("uniyear_new", 6, 29.99f),
    YEARDISCOUNT("yeardiscount", 7, 9.98f),
    YEARDISCOUNT2023("yeardiscount2023", 8, 12.99f),
    UNICONTINUE_NEW("unicontinue_new", 9, 6.99f),
    UNI3MONTH("uni3month", 10, 19.99f),
    SPECIALYEAR("specialyear", 11, 39.99f),
    SPECIACALYEAR("speciacalyear", 12, 22.99f),
    YEAR50("year50", 13, 19.99f),
    FASTICYEAR("fasticyear", 14, 79.99f),
    PREMIUMYEAR("premiumyear", 15, 55.99f),
    FASTIC3("fastic3", 16, 29.99f),
    PRIRITIX3("priritix3", 17, 27.99f),
    FASTICMONTH("fasticmonth", 18, 12.99f),
    BODYFASTMONTH("bodyfastmonth", 19, 12.99f),
    ANDROFIT_YEAR("androfit_year", 20, 12.99f),
    FITBOOK_YEAR("fitbook_year", 21, 12.99f),
    FITPOINT_YEAR("fitpoint_year", 22, 12.99f),
    ANDROFIT_YEAR_SALE("androfit_year_sale", 23, 12.99f);

    /** The number the price look-ups take for this product. */
    val productId: Int
        get() = type

    /** Position of the product in the offer lists (its purchase-state number). */
    val index: Int
        get() = type

    companion object {
        @JvmField val DEFAULT = UNIYEAR_NEW
        @JvmField val yearly = UNIYEAR_NEW
        @JvmField val monthlyDefault = UNIMONTH_NEW
        @JvmField val monthlyType2 = FASTICMONTH
        @JvmField val monthlyType3 = BODYFASTMONTH
        @JvmField val quarterlyDefault = UNI3MONTH
        @JvmField val quarterlyType2 = FASTIC3
        @JvmField val quarterlyType3 = PRIRITIX3

        @JvmStatic
        fun fromType(type: Int): PurchaseConfig? = values().firstOrNull { it.type == type }

        @JvmStatic
        fun fromSku(sku: String): PurchaseConfig? = values().firstOrNull { it.sku == sku }
    }
}
