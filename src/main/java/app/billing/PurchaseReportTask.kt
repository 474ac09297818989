/*
 * Builds a JSON record of one purchase, holding the package name, billing key, country code,
 * price, product id and type, advertising id and source. It then logs an analytics event and hands
 * the record to a callback that runs once the Firebase Analytics task succeeds. It also sends a
 * text summary with the price and billing key to the crash reporter. Every failure is caught and
 * printed, so invoke never throws.
 */
package app.billing

import android.content.Context
import android.text.TextUtils
import app.crashlog.CrashReporter
import app.analytics.AnalyticsLogger
import codec.StringDecoder
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import ad.helper.AdHelper
import org.json.JSONObject

class PurchaseReportTask(
    private val orderItem: Purchase,
    private val billingKey: String,
    private val context: Context,
    private val itemPrice: Long,
    private val premiumData: PurchaseConfig,
    private val source: String,
) : () -> Unit {
    override fun invoke() {
        try {
            val orderData = JSONObject()
            val packageName = orderItem.c.optString("packageName")
            orderData.put(StringDecoder.decode("", ""), packageName)
            // If the indexed result is empty this throws before anything is reported, and the
            // outer catch absorbs it.
            orderData.put(StringDecoder.decode("", ""), orderItem.b()[0])
            orderData.put(StringDecoder.decode("", ""), orderItem.d())
            orderData.put(StringDecoder.decode("", ""), orderItem.a())
            orderData.put(StringDecoder.decode("", ""), billingKey)
            orderData.put(StringDecoder.decode("", ""), AdHelper.getCountryCode(context))
            orderData.put(StringDecoder.decode("", ""), itemPrice)
            orderData.put(StringDecoder.decode("", ""), 0)
            orderData.put(
                StringDecoder.decode("", ""),
                premiumData.productId
            )
            // The advertising-id lookup blocks and refuses to run on the main thread. When it
            // throws, the record gets an empty id instead of the whole report failing.
            val adInfo = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
            orderData.put(StringDecoder.decode("", ""), adInfo?.id ?: "")
            orderData.put(StringDecoder.decode("", ""), premiumData.productId)
            orderData.put(StringDecoder.decode("", ""), premiumData.type.toString())
            orderData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            orderData.put(StringDecoder.decode("", ""), source)

            // The logger provider is initialised here, before the event is sent.
            AnalyticsLogger.provider.init(context)
            AnalyticsLogger.notifyEvent(
                context, StringDecoder.decode("", "") + premiumData.productId,
                ""
            )
            // The record is passed on only when the Firebase task succeeds. On failure
            // JsonPutCallback never runs and the record is dropped.
            FirebaseAnalytics.getInstance(context).a().addOnSuccessListener(
                JsonPutCallback(
                    context,
                    orderData
                )::invoke
            )

            // Summary text combining the price and the billing key, built separately from the JSON
            // record.
            val reportContent = StringBuffer().append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(itemPrice).append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(billingKey).append(StringDecoder.decode("", "")).toString()
            if (!TextUtils.isEmpty(
                    reportContent
                )
            ) {
                CrashReporter.report(reportContent, "")
            }
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
