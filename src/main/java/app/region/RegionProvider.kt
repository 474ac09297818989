package app.region

import java.util.Locale

/** The user's region, from the device locale. */
object RegionProvider {
    /** The lower-case ISO country code of the device locale ("us", "gb", ...), or "" if none. */
    @JvmStatic
    fun getCountryCode(): String = Locale.getDefault().country.lowercase(Locale.ROOT)
}
