/*
 * Builds ad request entries into a caller's list and also provides a country code lookup and an
 * editor hint helper. Each add helper returns without adding anything when the source or its ad
 * unit id is null or empty. The three helpers differ only in the extras they put into the request
 * bundle: none, a position string, or native display settings. The country lookup tries four
 * sources in turn and stops at the first non-empty one.
 */
package ad.helper

import adbundle.AdRequestBundle
import adconfig.AdDisplayConfig
import adrequest.AdRequest
import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.core.os.ConfigurationCompat
import remoteconfig.RemoteConfigHelper
import widget.HintProvider
import java.util.ArrayList
import java.util.Locale

/**
 * Appends nothing when the source or its ad unit id is missing, so callers may pass optional
 * sources without checking them first.
 */
internal fun addSimpleEntry(list: ArrayList<AdRequest>, resourceDownload: TabType?, placement: String?) {
    if (resourceDownload == null || TextUtils.isEmpty(resourceDownload.adUnitId)) {
        return
    }
    list.add(
        AdRequest(
            com.zjsoft.admob.AdTypes.SIMPLE,
            placement,
            AdRequestBundle(resourceDownload.adUnitId)
        )
    )
}

internal fun addPositionedEntry(list: ArrayList<AdRequest>, resourceDownload: BaseResourceDownload?, placement: String?, adPosition: AdPosition) {
    if (resourceDownload == null || TextUtils.isEmpty(resourceDownload.adUnitId)) {
        return
    }
    val adRequestBundle = AdRequestBundle(resourceDownload.adUnitId)
    adRequestBundle.extras.putString("ad_position_key", adPosition.position)
    list.add(AdRequest(com.zjsoft.admob.AdTypes.POSITIONED, placement, adRequestBundle))
}

internal fun addNativeEntry(list: ArrayList<AdRequest>, entry: ChartCallback?, placement: String?, adDisplayConfig: AdDisplayConfig) {
    if (entry == null || TextUtils.isEmpty(entry.adUnitId)) {
        return
    }
    val adRequestBundle = AdRequestBundle(entry.adUnitId)
    val layoutId = adDisplayConfig.layoutId
    // A layout id of 0 is left out of the extras rather than stored, so readers of the bundle see
    // no layout key in that case.
    if (layoutId != 0) {
        adRequestBundle.extras.putInt("layout_id", layoutId)
    }
    // The configured position goes through mapAdChoicesPosition first, so a configured 5 is stored
    // as 1.
    adRequestBundle.extras.putInt(
        "ad_choices_position",
        mapAdChoicesPosition(adDisplayConfig.adChoicesPosition)
    )
    // This helper never bans video: the flag is always written as false.
    adRequestBundle.extras.putBoolean("ban_video", false)
    list.add(AdRequest(com.zjsoft.admob.AdTypes.NATIVE, placement, adRequestBundle))
}

// 0, 2 and 3 are kept; every other value falls back to 1
internal fun mapAdChoicesPosition(position: Int): Int {
    return when (position) {
        0 -> 0
        2 -> 2
        3 -> 3
        else -> 1
    }
}

internal val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope


/**
 * 获取国家编码
 */
internal fun getCountryCode(context: Context): String {
    // Stays empty unless some source yields a non-empty code, so the function returns an empty
    // string rather than null when every source fails.
    var result = ""
    // The sources are tried in order: remote config, SIM country, first system locale, then
    // default locale. Each later source runs only if every earlier one gave null or empty.
    var countryCode: String? = RemoteConfigHelper.getString("ad_country_code", "")
    if (TextUtils.isEmpty(countryCode)) {
        countryCode = ""
    }

    if (!TextUtils.isEmpty(countryCode)) {
        Log.e("country_code", countryCode + ", firebase")
    } else {
        try {
            // If the telephony service is missing or any exception is thrown, the code stays
            // empty, so the locale fallbacks still run.
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            countryCode = tm?.simCountryIso
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()

            countryCode = ""
        }

        if (!TextUtils.isEmpty(countryCode)) {
            Log.e("country_code", countryCode + ", sim")
        } else {
            try {
                val locales =
                    ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                // Only the first system locale is used, and an empty locale list counts as no
                // result.
                countryCode = if (locales.size() > 0) locales[0]?.country else ""

                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()

                countryCode = ""
            }

            if (!TextUtils.isEmpty(countryCode)) {
                Log.e("country_code", countryCode + ", sysLocal")
            } else {
                // This is the last resort with no further fallback. It may still be empty, in
                // which case the result stays empty.
                countryCode = Locale.getDefault()?.country ?: ""
                Log.e("country_code", countryCode + ", local")
            }
        }
    }

    if (!TextUtils.isEmpty(countryCode)) {
        // Codes are uppercased whatever their source, so a SIM value of "us" is returned as "US".
        result = countryCode!!.uppercase()
    }


    return result
}

/**
 * Fills in the editor's hint text from the nearest parent that provides one.
 */
internal fun updateHintText(info: EditorInfo, connection: InputConnection?, view: TextView) {
    // Runs only when there is a connection and no hint is set yet, so an existing hint is never
    // overwritten.
    if (connection != null && info.hintText == null) {
        // Walk up the view hierarchy until a parent providing a hint is found
        var v: ViewParent? = view.parent
        // The walk stops once a parent is not a View. The closest HintProvider wins, and the hint
        // stays null if none is found.
        while (v is View) {
            if (v is HintProvider) {
                info.hintText = v.getHint()
                break
            }
            v = v.parent
        }
    }
}
