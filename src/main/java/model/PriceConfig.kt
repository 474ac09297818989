package model

import java.io.Serializable

/**
 * The offer to a premium user that a discount dialog is opened with: the product whose price it strikes
 * through and the discount in percent. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity).
 */
data class PriceConfig(val originalProductId: Int, val discountPercent: Int) : Serializable
