package adconfig

/** How a native ad shows: its layout (0: the default one) and the corner of its ad-choices mark. */
class AdDisplayConfig(val layoutId: Int = 0, val adChoicesPosition: Int = 1) {
    /** The ad-choices corner, under the name app/ads/AdRequestsKt gives it. */
    val choicesPosition: Int
        get() = adChoicesPosition
}
