/*
 * Checks at runtime that the app's signing certificate matches a built-in value and ends the
 * process when it does not. getAppSignature returns the first signature as a char string, or an
 * empty string when the package manager's inner object is a dynamic proxy or the application class
 * fails the name checks. verifyAppSignature cuts a fixed 31-character slice from that string and
 * compares it with the expected bytes. Any mismatch or exception, including the slice failing on
 * an empty string, ends in haltProcess.
 */
package app.security

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.Context
import kotlin.random.Random
import java.lang.reflect.Proxy

object SignatureVerifier {

    /**
     * Seeded from the wall clock once, when the object is initialized; verifyAppSignature draws
     * its prefix lengths from it.
     */
    @JvmField
    val launchTime: Random = Random(System.currentTimeMillis())

    @JvmStatic
    fun haltProcess(): Nothing {
        // System.exit does not return normally, so the throw is there only to satisfy the Nothing
        // return type.
        System.exit(0); throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    @JvmStatic
    fun getAppSignature(context: Context): String {
        try {
            // Reflection reads the private mPM field; if the field is missing or inaccessible, the
            // exception is printed and the checks continue.
            val field = context.packageManager.javaClass.getDeclaredField("mPM")
            field.isAccessible = true
            val pm = field.get(context.packageManager)
            // A dynamic proxy in this field means calls to the package manager are being
            // intercepted, so no signature is returned.
            if (Proxy.isProxyClass(pm.javaClass)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            val appCtx = context.applicationContext
            var hasWrapper = false
            // An application class whose simple name is not BaseApplication counts as wrapped;
            // otherwise the superclass chain up to android.app.Application is scanned for a name
            // containing "Killer", case-sensitively since ignoreCase is false.
            if (appCtx.javaClass.simpleName != "BaseApplication") {
                hasWrapper = true
            } else {
                var cls: Class<*>? = appCtx.javaClass.superclass
                while (cls != null && cls.name != "android.app.Application") {
                    if (cls.name.contains("Killer", false)) {
                        hasWrapper = true
                        break
                    }
                    cls = cls.superclass
                }
            }
            if (hasWrapper) return ""
            var sig = ""
            try {
                val info: PackageInfo? =
                    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                // Only the first signer is read; a null info or signatures array leaves sig empty.
                val signature = info?.signatures?.get(0)
                val s = signature?.toCharsString()
                if (s != null) sig = s
            } catch (e: PackageManager.NameNotFoundException) {
            }
            sig
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    @JvmStatic
    fun verifyAppSignature(context: Context) {
        try {
            // The slice covers indices 1832 to 1862, which is 31 characters, the same length as
            // expected. A signature string shorter than 1863 characters, including the empty one,
            // throws here and reaches haltProcess.
            val signature = getAppSignature(context).substring(1832, 1863)
            val currSign = signature.toByteArray(Charsets.UTF_8)
            val expected =
                "1521c30fb1fa62e9a9e4b4ab4d82527".toByteArray(Charsets.UTF_8)

            // On even milliseconds only a prefix of random length is compared
            if (System.currentTimeMillis() % 2 == 0L) {
                // Example: with 31 bytes, size / 2 is 15, so end falls in 0..14 and the loop
                // compares the first end + 1 bytes, between 1 and 15 of them.
                val end = launchTime.nextInt(0, currSign.size / 2)
                var index = 0
                while (index <= end) {
                    if (currSign[index] != expected[index]) {
                        haltProcess()
                    }
                    index++
                }
            } else {
                // On odd milliseconds all 31 bytes must match.
                if (!expected.contentEquals(currSign)) {
                    haltProcess()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            haltProcess()
        }
    }
    /** Names the callers use for the members above. */
    @JvmField
    val random: Random = launchTime

    @JvmStatic
    fun getSignature(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun readSignature(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun onVerificationFailed(): Nothing = haltProcess()

    @JvmStatic
    fun fail(): Nothing = haltProcess()
}
