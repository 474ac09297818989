/*
 * Acts as a SampleStream that is always ready, never skips anything, and marks the buffer with
 * flag 4 while returning -4 on every read. Its companion holds static helpers unrelated to the
 * stream. One names the set bits of a flag value, and four others turn an order string into a
 * ScanUtils.findMatchingEntry lookup on one AdsConstants class name. Each of the four lookup
 * helpers appends a non-null match to tempList.
 */
package app.dispatch

import app.ads.AdRequest
import app.ads4.AdsConstants
import app.decoder.SampleBuffer
import app.format.ScrollStateListener
import app.player.SampleStream
import scan.util.ScanUtils

class EmptySampleStream : SampleStream {
    companion object {
        /**
         * Bits are named in the fixed order 4, 1, 2, not in ascending order, so flags 7 gives
         * "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE". Flags 0 gives an empty string, and bits other
         * than these three are ignored.
         */
        @JvmStatic
        fun flagsToString(flags: Int): String {
            val l = ArrayList<String>()
            if (flags and 4 != 0) {
                l.add("IMAGE_CAPTURE")
            }
            if (flags and 1 != 0) {
                l.add("PREVIEW")
            }
            if (flags and 2 != 0) {
                l.add("VIDEO_CAPTURE")
            }
            return l.joinToString("|")
        }

        /**
         * The codes "am-s-h", "am-s-m" and "am-s-r" search the listener class name with the keys
         * "h", "m" and "r". Any order starting with "ad_m-o-" uses the whole order string as the
         * key.
         */
        @JvmStatic
        fun addSOrders(order: String, list: ArrayList<Any>, tempList: ArrayList<AdRequest>) {
            val arr = when {
                order == "am-s-h" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.listenerClassName, "h", list)
                }
                order == "am-s-m" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.listenerClassName, "m", list)
                }
                order == "am-s-r" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.listenerClassName, "r", list)
                }
                order.startsWith("ad_m-o-") -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.listenerClassName, order, list)
                }
                else -> {
                    // An unrecognized order gives no lookup at all, so tempList is left unchanged.
                    null
                }
            }
            // A lookup that finds nothing returns null, so at most one entry is added per call.
            if (arr != null) {
                tempList.add(arr)
            }
        }

        /**
         * Works like addSOrders, but uses the interstitial class name with the codes "am-n-h",
         * "am-n-m" and "am-n-r" and the prefix "ad_m-n-".
         */
        @JvmStatic
        fun addNOrders(order: String, list: ArrayList<Any>, tempList: ArrayList<AdRequest>) {
            val arr = when {
                order == "am-n-h" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.interstitialClassName, "h", list)
                }
                order == "am-n-m" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.interstitialClassName, "m", list)
                }
                order == "am-n-r" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.interstitialClassName, "r", list)
                }
                order.startsWith("ad_m-n-") -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.interstitialClassName, order, list)
                }
                else -> {
                    null
                }
            }
            if (arr != null) {
                tempList.add(arr)
            }
        }

        /**
         * Banner codes "am-b-*" and the prefix "ad_m-b-" use the banner class name. The "am-n-*"
         * codes and the prefix "ad_m-nb-" use the native class name here.
         */
        @JvmStatic
        fun addBOrders(order: String, list: ArrayList<Any>, tempList: ArrayList<AdRequest>) {
            val arr = when {
                order == "am-b-h" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.bannerClassName, "h", list)
                }
                order == "am-b-m" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.bannerClassName, "m", list)
                }
                order == "am-b-r" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.bannerClassName, "r", list)
                }
                // The same "am-n-*" strings that addNOrders looks up in the interstitial class
                // name are looked up in the native class name here, so the result depends on which
                // helper is called.
                order == "am-n-h" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.nativeClassName, "h", list)
                }
                order == "am-n-m" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.nativeClassName, "m", list)
                }
                order == "am-n-r" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.nativeClassName, "r", list)
                }
                order.startsWith("ad_m-b-") -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.bannerClassName, order, list)
                }
                // "ad_m-b-" cannot match an order starting with "ad_m-nb-", so the order of these
                // two prefix checks does not matter.
                order.startsWith("ad_m-nb-") -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.nativeClassName, order, list)
                }
                else -> {
                    null
                }
            }
            if (arr != null) {
                tempList.add(arr)
            }
        }

        /**
         * Works like addSOrders, but uses the rewarded class name with the codes "am-i-h",
         * "am-i-m" and "am-i-r" and the prefix "ad_m-i-".
         */
        @JvmStatic
        fun addIOrders(order: String, list: ArrayList<Any>, tempList: ArrayList<AdRequest>) {
            val arr = when {
                order == "am-i-h" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.rewardedClassName, "h", list)
                }
                order == "am-i-m" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.rewardedClassName, "m", list)
                }
                order == "am-i-r" -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.rewardedClassName, "r", list)
                }
                order.startsWith("ad_m-i-") -> {
                    ScanUtils.findMatchingEntry(
                        AdsConstants.rewardedClassName, order, list)
                }
                else -> {
                    null
                }
            }
            if (arr != null) {
                tempList.add(arr)
            }
        }
    }

    override fun isReady() = true

    override fun maybeThrowError() {
    }

    /**
     * Always reports 0 skipped, whatever positionUs is.
     */
    override fun skipData(positionUs: Long) = 0

    /**
     * formatHolder and the incoming flags are ignored. Every call overwrites the buffer's flags
     * with 4 and returns -4, no matter how often it is called.
     */
    override fun readData(formatHolder: ScrollStateListener, buffer: SampleBuffer, flags: Int): Int {
        buffer.flags = 4
        return -4
    }
}
