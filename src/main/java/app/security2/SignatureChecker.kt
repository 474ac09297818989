package app.security2

import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import kotlin.random.Random
import support.ClassLookup
import support.ExceptionFactory
import support.IndexUtil

/**
 * Verifies the app signature and terminates the process if tampered.
 */
object SignatureChecker {

    val random = Random(System.currentTimeMillis())

    /**
     * Compares part of the app signature with the expected value and halts on a mismatch.
     */
    fun checkIntegrity(context: Context) {
        try {
            val sig = getSignatureHash(context)
            // This requires at least 2081 characters. A shorter or empty hash throws here, and the
            // catch then halts.
            val sigPart = sig.substring(2050, 2081)
            val actual = sigPart.toByteArray()
            // 31 bytes, the same length as sigPart.
            val legit = "74eea59d64edd9f1bf46f51815d92fd".toByteArray()

            // On even timestamps only a prefix of random length is compared
            if (System.currentTimeMillis() % 2 == 0L) {
                // When actual has 31 bytes, last falls in 0..14, so 1 to 15 leading bytes are
                // compared.
                val last = random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != legit[index]) {
                        halt()
                    }
                }
                return
            }

            if (!legit.contentEquals(actual)) {
                halt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            halt()
        }
    }

    fun halt(): Nothing {
        throw ExceptionFactory.create(0, "System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * Returns the package signature as a string, or an empty string when it cannot be read
     * or the environment looks tampered with.
     */
    fun getSignatureHash(context: Context): String {
        try {
            try {
                // detect a proxied package manager
                val activityManager = context.packageManager
                // A reflection failure is only printed, and the check goes on.
                val mPM = activityManager.javaClass.getDeclaredField("mPM")
                mPM.setAccessible(true)
                val pm = mPM.get(context.packageManager)
                val clazz: Class<*> = pm.javaClass
                // A proxied package manager makes the hash empty, which leads checkIntegrity to
                // halt.
                if (Proxy.isProxyClass(clazz)) {
                    return ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val context2 = context.applicationContext

            // This stays true unless the superclass chain reaches android.app.Application or its
            // end before any class matches. It also stays true when ClassLookup finds nothing.
            var suspicious = true
            if (ClassLookup.exists(context2, "BaseApplication")) {
                var cls: Class<*>? = context2.javaClass.superclass
                while (true) {
                    if (cls == null || cls.name == "android.app.Application") {
                        suspicious = false
                        break
                    }
                    if (IndexUtil.matches(cls, "superClass.name", "Killer", false)) {
                        break
                    }
                    cls = cls.superclass
                }
            }
            if (suspicious) {
                return ""
            }

            try {
                // Only the first signature is used.
                val sigs = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
                if (sigs != null && sigs[0] != null){
                    return sigs[0].toCharsString()
                } else {
                    return ""
                }

            } catch (e: PackageManager.NameNotFoundException) {
                // ignored
            }
        } catch (e2: Exception) {
            // ignored
        }
        return ""
    }
}
