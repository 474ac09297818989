/*
 * Turns a JSON array of strings into AdRequest entries appended to the caller's list. Each
 * string's prefix picks the order type: banner, interstitial, video, native or native banner. The
 * ad unit id is the string with that prefix text replaced by nothing. Every bundle gets an
 * account_id, and the two native kinds also get layout_id from the config when it is nonzero.
 * Strings with no known prefix or an empty id are skipped. Malformed JSON stops the loop, but
 * entries already added stay in the list.
 */
package app.requests

import adparams.AdRequestBundle
import adconfig.AdDisplayConfig
import strings.StringReplacer
import adtypes.OrderType
import adrequests.AdRequest
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException

object RequestParser {

    @JvmStatic
    fun parseRequests(requestList: ArrayList<AdRequest>, requestJSON: String, config: AdDisplayConfig?) {
        try {
            // Throws JSONException when the text is not a JSON array; the catch below absorbs it.
            val requestsList = JSONArray(requestJSON)
            val requestsCount = requestsList.length()

            for (i in 0 until requestsCount) {
                // Android's JSONArray.getString coerces non-string values such as numbers to their
                // text.
                val currentElement = requestsList.getString(i)

                when {
                    // Order of the branches does not matter for "in_m-n-" versus "in_m-nb-",
                    // because after "in_m-n" one needs '-' and the other 'b'.
                    StringReplacer.startsWith(currentElement, "in_m-b-", false) -> {
                        // For example "in_m-b-123" yields the id "123".
                        val adUnitId = StringReplacer.replace(currentElement, "in_m-b-", "")
                        // A string equal to the bare prefix yields an empty id and adds nothing.
                        if (!adUnitId.isNullOrEmpty()) {
                            // Create bundle with adUnitId
                            val requestBundle = AdRequestBundle(adUnitId)
                            // Add account_id to the bundle
                            (requestBundle.bundle as Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                            // Add AdRequest to the list
                            requestList.add(AdRequest(OrderType.BANNER, currentElement, requestBundle))
                        }
                    }
                    StringReplacer.startsWith(currentElement, "in_m-i-", false) -> {
                        val adUnitId = StringReplacer.replace(currentElement, "in_m-i-", "")
                        if (!adUnitId.isNullOrEmpty()) {
                            val requestBundle = AdRequestBundle(adUnitId)
                            // Add account_id to the bundle
                            (requestBundle.bundle as Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                            // The request keeps the full prefixed string, while the bundle holds
                            // only the id.
                            requestList.add(AdRequest(OrderType.INTERSTITIAL, currentElement, requestBundle))
                        }
                    }
                    StringReplacer.startsWith(currentElement, "in_m-v-", false) -> {
                        val adUnitId = StringReplacer.replace(currentElement, "in_m-v-", "")
                        if (!adUnitId.isNullOrEmpty()) {
                            val requestBundle = AdRequestBundle(adUnitId)
                            // Add account_id to the bundle
                            (requestBundle.bundle as Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                            requestList.add(AdRequest(OrderType.VIDEO, currentElement, requestBundle))
                        }
                    }
                    StringReplacer.startsWith(currentElement, "in_m-n-", false) -> {
                        val adUnitId = StringReplacer.replace(currentElement, "in_m-n-", "")
                        if (!adUnitId.isNullOrEmpty()) {
                            val requestBundle = AdRequestBundle(adUnitId)
                            // Add account_id to the bundle
                            (requestBundle.bundle as Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                            // Add layout_id to the bundle
                            config?.let {
                                val layoutId = it.layoutId
                                // Zero is treated as no layout, so the key is left out of the
                                // bundle.
                                if (layoutId != 0)
                                    (requestBundle.bundle as Bundle).putInt("layout_id", layoutId)
                            }
                            requestList.add(AdRequest(OrderType.NATIVE, currentElement, requestBundle))
                        }
                    }
                    StringReplacer.startsWith(currentElement, "in_m-nb-", false) -> {
                        val adUnitId = StringReplacer.replace(currentElement, "in_m-nb-", "")
                        if (!adUnitId.isNullOrEmpty()) {
                            val requestBundle = AdRequestBundle(adUnitId)
                            // Add account_id to the bundle
                            (requestBundle.bundle as Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                            // Add layout_id to the bundle
                            config?.let {
                                val layoutId = it.layoutId
                                // With a null config, layout_id is never set for this kind either.
                                if (layoutId != 0)
                                    (requestBundle.bundle as Bundle).putInt("layout_id", layoutId)
                            }
                            requestList.add(AdRequest(OrderType.NATIVE_BANNER, currentElement, requestBundle)
                            )
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // Parsing errors are only printed and never reach the caller, who sees a partly filled
            // list with no signal.
            e.printStackTrace()
        }
    }
}
