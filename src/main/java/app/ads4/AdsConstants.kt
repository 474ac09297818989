/*
 * Holds the fully qualified JVM class names of several ad-related classes and applies one global
 * ad request configuration through the MobileAds request-configuration builder.
 */
package app.ads4

import com.google.android.gms.ads.MobileAds

object AdsConstants {
    val bannerClassName: String = BannerAd::class.java.name
    val nativeClassName: String = AnalyticsSender::class.java.name
    val interstitialClassName: String = NativeAd::class.java.name
    val rewardedClassName: String = InterstitialLoader::class.java.name
    val appOpenClassName: String = PlanState::class.java.name
    val listenerClassName: String = ItemClickListener::class.java.name

    /**
     * Starts from the current global configuration, so settings not changed here are kept, then
     * caps ad content rating at G and installs the rebuilt configuration.
     */
    fun applyRequestConfig() {
        val builder = MobileAds.getRequestConfiguration().toBuilder()
        builder.c(1)
        builder.setMaxAdContentRating("G")
        MobileAds.setRequestConfiguration(builder.build())
    }
}
