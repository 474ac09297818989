package app.media

import android.net.Uri

/** A media entry's parts that `app/deeplink/bridge/DynamicLinkHelper` builds: its ad configuration. */
class MediaEntry {
    /** Where a media entry's ads come from: the [uri] that its [Builder] was given. */
    class AdConfig(builder: Builder) : BundleValue {
        val uri: Uri? = builder.uri

        class Builder {
            var uri: Uri? = null
        }

        companion object {
            /** The key of the ad uri in a saved bundle. */
            const val KEY_URI = "0"
        }
    }
}
