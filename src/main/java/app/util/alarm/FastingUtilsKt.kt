package app.util.alarm

import app.features.Feature
import app.features.FeatureCatalog
import app.features.FeatureRegistry
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections

/**
 * Schedule an exact alarm using AlarmManager
 * @param context Context used to get the AlarmManager
 * @param triggerAtMillis Wall-clock time in milliseconds (RTC_WAKEUP)
 * @param pendingIntent PendingIntent to fire when alarm triggers
 */
fun scheduleExactAlarm(context: Context?, triggerAtMillis: Long, pendingIntent: PendingIntent?) {
    if (context == null || pendingIntent == null) return
    try {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        @Suppress("MissingPermission")
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Cancel a previously scheduled alarm
 */
fun cancelAlarm(context: Context?, pendingIntent: PendingIntent?) {
    if (context != null && pendingIntent != null) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}

/**
 * Returns whether any feature registered under [featureName] is supported.
 * Throws a RuntimeException when no feature has that name.
 */
fun isFeatureEnabled(featureName: String): Boolean {
    // Reading the field initializes FeatureRegistry first
    FeatureRegistry.FIRST_FEATURE
    val features = Collections.unmodifiableSet(FeatureCatalog.FEATURES)
    val matching = HashSet<Feature>()
    for (feature in features) {
        if (feature.name == featureName) {
            matching.add(feature)
        }
    }
    if (matching.isEmpty()) {
        throw RuntimeException("Unknown feature $featureName")
    }
    for (feature in matching) {
        if (feature.isSupported) {
            return true
        }
    }
    return false
}

/**
 * Play a scale pulse animation on a view
 */
fun playPulseAnimation(view: View) {
    val scaleAnim = ScaleAnimation(
        1.0f, 1.2f,
        1.0f, 1.2f,
        1, // Animation.RELATIVE_TO_SELF
        0.5f, // pivot x = 50%
        1, // Animation.RELATIVE_TO_SELF
        0.5f // pivot y = 50%
    ).apply {
        duration = 200
        repeatCount = 1
        repeatMode = Animation.REVERSE
    }
    view.startAnimation(scaleAnim)
}

/**
 * Calculate the packet duration from the TOC byte and, when the frame count
 * is coded there, the following byte.
 */
fun getFrameDurationMs(tocByte: Byte, configByte: Byte): Long {
    val config = tocByte.toInt() and 0xFF
    val frameSizeBits: Int
    val frameSizeSelector = config and 3
    frameSizeBits = when (frameSizeSelector) {
        1, 2 -> 2
        0 -> 1
        else -> configByte.toInt() and 63
    }

    val fsIndex = config shr 3
    val sizeCode = fsIndex and 3
    return frameSizeBits.toLong() * if (fsIndex >= 16) {
        2500 shl sizeCode
    } else if (fsIndex >= 12) {
        10000 shl (fsIndex and 1)
    } else if (sizeCode == 3) {
        60000
    } else {
        10000 shl sizeCode
    }
}

/**
 * Build a list of the header data followed by two 8-byte native-order values:
 * the duration in nanoseconds of the 16-bit sample count in bytes 10-11 at 48 kHz,
 * and a fixed 80,000,000 ns.
 */
fun buildAudioPackets(frameData: ByteArray): ArrayList<ByteArray> {
    val lo = frameData[10].toInt() and 0xFF
    val hi = frameData[11].toInt() and 0xFF
    val durationNanos = ((hi shl 8) or lo) * 1000000000L / 48000L

    return java.util.ArrayList<ByteArray>(3).apply {
        add(frameData)
        add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(durationNanos).array())
        add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80_000_000L).array())
    }
}
