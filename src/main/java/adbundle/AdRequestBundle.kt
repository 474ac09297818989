package adbundle

import android.os.Bundle

/** Parameters of an ad request: the ad unit and its extras. */
class AdRequestBundle(val adUnitId: String?) {
    val extras = Bundle()

    /** The extras, under the name app/ads/AdRequestsKt gives them. */
    val bundle: Bundle
        get() = extras
}
