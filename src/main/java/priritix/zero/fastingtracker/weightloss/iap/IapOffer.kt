/*
 * Builds the subscription offers for a purchase screen and holds each offer's texts, price
 * strings, product id and selection state. Factory.createOffers returns them in a fixed order: a
 * one-month offer unless the config is NO_MONTHLY, then a twelve-month trial offer, then a
 * three-month offer. Prices come from PurchaseManager and labels from string resources. After
 * creation, setSelected moves selection between the trial and non-trial states, and equals,
 * hashCode and toString cover all eleven constructor properties.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.content.Context
import app.billing.PurchaseConfig
import app.config.AppConfig
import app.format.Combine
import app.format.IntSuffixAppender
import app.premium.ui.PurchaseType
import app.format.TextFormatter
import app.text.Strings
import com.google.android.gms.internal.fitness.a_2

/**
 * Only selection and isTrial are var, so a row can be re-marked after it is built. isEnabled,
 * title and pricePerMonth default to false and empty strings, and the monthly and quarterly
 * factories leave them that way.
 */
class IapOffer(
    val isEnabled: Boolean = false,
    val title: String = "",
    val durationMonths: Int,
    var selection: PurchaseType,
    val buttonText: String,
    val subtitle: String,
    val price: String,
    val originalPrice: String,
    val pricePerMonth: String = "",
    val iconResId: Int,
    var isTrial: Boolean,
) {
    /**
     * Changes only the selected flag and keeps the trial or non-trial kind: a trial offer becomes
     * SELECTED_TRIAL or UNSELECTED_TRIAL, and any other offer becomes SELECTED or UNSELECTED.
     * isTrial is read at call time, so change isTrial first if both must change.
     */
    fun setSelected(selected: Boolean) {
        if (isTrial) {
            selection = if (selected) PurchaseType.SELECTED_TRIAL else PurchaseType.UNSELECTED_TRIAL
        } else if (!isTrial) {
            selection = if (selected) PurchaseType.SELECTED else PurchaseType.UNSELECTED
        }
    }

    object Factory {
        fun createOffers(context: Context, iapType: AppConfig): ArrayList<IapOffer> {
            val list = arrayListOf<IapOffer>()
            // With NO_MONTHLY the list has two entries, yearly then quarterly; with any other
            // config it has three, monthly first.
            if (iapType != AppConfig.NO_MONTHLY) {
                // isRisk is false here, so the monthly product is chosen from AppConfig.DEFAULT
                // and not from iapType.
                val monthlyOffer = createMonthlyOffer(context, iapType, PurchaseType.UNSELECTED, false)
                list.add(monthlyOffer)
            }
            val yearlySelection = PurchaseType.UNSELECTED_TRIAL
            val purchaseManager = PurchaseManager
            val priceFormat = purchaseManager.getInstance(context.applicationContext).getPriceFormat(PurchaseConfig.yearly.productId)
            // This is priced by iapType.formatId rather than by the yearly product, and the string
            // is stored in the offer's pricePerMonth slot.
            val yearlyOriginalPrice = purchaseManager.getInstance(context.applicationContext).getPriceFormat(iapType.formatId)

            // When getLocalizedPrice returns null, the subtitle falls back to a fixed text from
            // Strings.
            val savingText = purchaseManager.getInstance(context.applicationContext).getLocalizedPrice(0.020833334f, PurchaseConfig.yearly.productId) ?: Strings.get("", "")

            val topButtonText = context.getString(2131822544, IntSuffixAppender.append(iapType.number, "", "", StringBuilder()))
            val bottomButtonText = context.getString(2131822158)
            val subtitleText = context.getString(2131822149, savingText)
            val priceText = context.getString(2131822488, priceFormat)
            val productId = PurchaseConfig.yearly.productId
            // The positional arguments map as follows: isEnabled true, title topButtonText, 12
            // months, UNSELECTED_TRIAL, buttonText, subtitle, price priceText, originalPrice
            // priceFormat, pricePerMonth yearlyOriginalPrice, iconResId the product id, and
            // isTrial true. This is the only offer built with isEnabled true and a title.
            list.add(
                IapOffer(
                    true, topButtonText, 12, yearlySelection, bottomButtonText, subtitleText, priceText, priceFormat, yearlyOriginalPrice, productId, true
                )
            )
            val quarterlyOffer = createQuarterlyOffer(context, iapType, PurchaseType.UNSELECTED, false)
            list.add(quarterlyOffer)
            return list
        }

        /**
         * When isRisk is true, the product follows iapType; otherwise AppConfig.DEFAULT's ordinal
         * decides. Ordinal 2 gives monthlyType2, ordinal 3 gives monthlyType3, and any other
         * ordinal gives monthlyDefault; for example, isRisk true with a config at ordinal 3 picks
         * monthlyType3. The offer has durationMonths 1, isTrial false and the product id as
         * iconResId.
         */
        fun createMonthlyOffer(
            context: Context,
            iapType: AppConfig,
            selection: PurchaseType,
            isRisk: Boolean,
        ): IapOffer {
            val resolvedType = if (isRisk) iapType else AppConfig.DEFAULT
            // The choice depends on enum declaration order, so reordering AppConfig entries
            // changes which product is offered.
            val productId = when (resolvedType.ordinal) {
                2 -> PurchaseConfig.monthlyType2.productId
                3 -> PurchaseConfig.monthlyType3.productId
                else -> PurchaseConfig.monthlyDefault.productId
            }
            // 价格取不到时使用的默认文案
            val defaultPrice = when (resolvedType.ordinal) {
                2 -> Strings.get("", "")
                3 -> Strings.get("", "")
                else -> Strings.get("", "")
            }

            val purchaseManager = PurchaseManager
            val priceFormat = purchaseManager.getInstance(context.applicationContext).getPriceFormat(productId)
            // A null from getLocalizedPrice falls back to the per-type defaultPrice chosen above.
            val calculatedPrice = purchaseManager.getInstance(context.applicationContext).getLocalizedPrice(0.25f, productId) ?: defaultPrice

            val monthlyPriceText = context.getString(2131822152)
            val subtitle = context.getString(2131822149, calculatedPrice)
            val totalPriceText = context.getString(2131820551, priceFormat)
            return IapOffer(
                durationMonths = 1,
                selection = selection,
                buttonText = monthlyPriceText,
                subtitle = subtitle,
                price = totalPriceText,
                originalPrice = priceFormat,
                iconResId = productId,
                isTrial = false
            )
        }

        /**
         * Uses the same resolution as createMonthlyOffer with the quarterly products: ordinal 2
         * gives quarterlyType2, 3 gives quarterlyType3, and anything else gives quarterlyDefault.
         * The offer has durationMonths 3 and is not a trial.
         */
        fun createQuarterlyOffer(
            context: Context,
            iapType: AppConfig,
            selection: PurchaseType,
            isRisk: Boolean,
        ): IapOffer {
            val resolvedType = if (isRisk) iapType else AppConfig.DEFAULT
            val productId = when (resolvedType.ordinal) {
                2 -> PurchaseConfig.quarterlyType2.productId
                3 -> PurchaseConfig.quarterlyType3.productId
                else -> PurchaseConfig.quarterlyDefault.productId
            }
            // 价格取不到时使用的默认文案
            val defaultPrice = when (resolvedType.ordinal) {
                2 -> Strings.get("", "")
                3 -> Strings.get("", "")
                else -> Strings.get("", "")
            }

            val purchaseManager = PurchaseManager
            val quarterlyOriginalPrice = purchaseManager.getInstance(context.applicationContext).getPriceFormat(productId)
            // Uses getLocalizedPrice with its own fixed factor, or defaultPrice if that call
            // returns null.
            val monthlyPrice = purchaseManager.getInstance(context.applicationContext).getLocalizedPrice(0.083333336f, productId) ?: defaultPrice

            val quarterlyButtonText = context.getString(2131822158)
            val quarterlyPricePerMonthSubtitle = context.getString(2131822149, monthlyPrice)
            val quarterlyTotalPriceText = context.getString(2131822486, quarterlyOriginalPrice)

            return IapOffer(
                durationMonths = 3,
                selection = selection,
                buttonText = quarterlyButtonText,
                subtitle = quarterlyPricePerMonthSubtitle,
                price = quarterlyTotalPriceText,
                originalPrice = quarterlyOriginalPrice,
                iconResId = productId,
                isTrial = false
            )
        }
    }

    /**
     * Compares all eleven properties, including the mutable selection and isTrial, so setSelected
     * can make two equal offers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IapOffer) return false
        if (isEnabled != other.isEnabled) return false
        if (title != other.title) return false
        if (durationMonths != other.durationMonths) return false
        if (selection != other.selection) return false
        if (buttonText != other.buttonText) return false
        if (subtitle != other.subtitle) return false
        if (price != other.price) return false
        if (originalPrice != other.originalPrice) return false
        if (pricePerMonth != other.pricePerMonth) return false
        if (iconResId != other.iconResId) return false
        return isTrial == other.isTrial
    }

    /**
     * Folds the same eleven properties in the same order with multiplier 31, which keeps it
     * consistent with equals. Because selection is mutable, the hash changes after setSelected, so
     * an offer must not be re-selected while it is a key in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = Combine.combineString(isEnabled.hashCode() * 31, 31, title)
        result = Combine.combineInt(durationMonths, result, 31)
        result = Combine.combineString((selection.hashCode() + result) * 31, 31, buttonText)
        result = Combine.combineString(result, 31, subtitle)
        result = Combine.combineString(result, 31, price)
        result = Combine.combineString(result, 31, originalPrice)
        result = Combine.combineString(result, 31, pricePerMonth)
        result = Combine.combineInt(iconResId, result, 31)
        return isTrial.hashCode() + result
    }

    /**
     * Appends each property in declaration order between Strings separators, passes the string
     * properties through a_2.c, and returns the builder run through TextFormatter.format.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Strings.get("", ""))
        builder.append(isEnabled)
        builder.append(Strings.get("", ""))
        a_2.c(title, "", "", builder)
        builder.append(durationMonths)
        builder.append(Strings.get("", ""))
        builder.append(selection)
        builder.append(Strings.get("", ""))
        a_2.c(buttonText, "", "", builder)
        a_2.c(subtitle, "", "", builder)
        a_2.c(price, "", "", builder)
        a_2.c(originalPrice, "", "", builder)
        a_2.c(pricePerMonth, "", "", builder)
        return TextFormatter.format("", "", builder.append(iconResId).append(Strings.get("", "")).append(isTrial))
    }
}
