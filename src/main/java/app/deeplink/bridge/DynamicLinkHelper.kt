/*
 * Bundles several unrelated callback roles into one class: it rebuilds an ad config from the Uri
 * stored in a bundle, maps a timed value to its time, and handles player listener events by doing
 * nothing beyond a type cast. Companion helpers add codes together, report a pair of exceptions,
 * and run not-null checks.
 */
package app.deeplink.bridge

import android.net.Uri
import android.os.Bundle
import app.events.ListenerQueue
import app.functions.ValueMapper
import app.media.BundleValue
import app.media.MediaEntry
import app.crash.CrashReporter
import app.shared.PlayerListener
import app.text.Strings
import com.google.android.gms.internal.vision.zzii
import kotlin.jvm.internal.Intrinsics

class DynamicLinkHelper : ValueMapper, BundleValue.Creator, ListenerQueue.Event {

    companion object {

        @JvmStatic
        fun combineCodes(i: Int, i1: Int, i2: Int, i3: Int): Int {
            // Only the first code passes through zzii.zzg; the other three are added unchanged,
            // and Int overflow wraps silently.
            return zzii.zzg(i) + i1 + i2 + i3
        }

        @JvmStatic
        fun reportFailure(e: Exception, e1: Exception) {
            // The first exception is only printed locally, while only the second one reaches the
            // crash reporter.
            e.printStackTrace()
            CrashReporter.getInstance().reportError(e1)
        }

        @JvmStatic
        fun requireValid(
            s: String?,
            s1: String,
            s2: String,
            s3: String,
            s4: String?,
        ) {
            Intrinsics.checkNotNullParameter(s, s1)
            // The name reported for s4 comes from decoding s2 and s3, whereas s uses s1 as given;
            // either check throws if its value is null.
            Intrinsics.checkNotNullParameter(s4, Strings.decode(s2, s3))
        }
    }

    override fun fromBundle(bundle: Bundle): BundleValue {
        // The !! makes a bundle without this key throw NullPointerException rather than produce a
        // config with no uri.
        val parcelable = bundle.getParcelable<Uri>(MediaEntry.AdConfig.KEY_URI)!!
        val builder = MediaEntry.AdConfig.Builder()
        builder.uri = parcelable
        return MediaEntry.AdConfig(builder)
    }

    override fun apply(t: Any?): Any {
        // Any argument that is not a TimedValue throws ClassCastException here.
        val b = (t as TimedValue).time
        // an unset time is reported as 0
        return if (b == -9223372036854775807L) 0L else b
    }

    override fun invoke(it: Any?) {
        it as PlayerListener
    }
}
