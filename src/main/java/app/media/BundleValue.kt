package app.media

import android.os.Bundle

/** A value that can be rebuilt from a [Bundle] by its [Creator] (`app/deeplink/bridge/DynamicLinkHelper`). */
interface BundleValue {
    interface Creator {
        fun fromBundle(bundle: Bundle): BundleValue
    }
}
