package app.config

import app.billing.PurchaseConfig

/**
 * Which set of offers the premium screen shows: the monthly and quarterly products of the
 * variant (by ordinal: 2 and 3 have their own), whether a monthly offer shows at all, the saving
 * in percent that the yearly offer's button states (number), and the product whose price stands
 * struck through beside the yearly price (formatId).
 */
enum class AppConfig(val number: Int, val formatId: Int) {
    DEFAULT(25, PurchaseConfig.SPECIALYEAR.type),
    NO_MONTHLY(25, PurchaseConfig.SPECIALYEAR.type),
    TYPE2(25, PurchaseConfig.SPECIALYEAR.type),
    TYPE3(25, PurchaseConfig.SPECIALYEAR.type),
}
