/*
 * Puts unrelated helpers behind one class: static helpers for list-and-calendar stepping, Intent
 * extras and string joining, plus overrides of several interfaces. b classifies the running device
 * from package-manager system features, and the other overrides pass their arguments on or inspect
 * them.
 */
package firebase.installations

import A8.B_2
import A8.e_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import calendar.CalendarItem
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import app.text.Strings
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

class DeviceTypeDetector : b1.m_2.a_2<Any?>, e_2<Any?>, f9.f_2.a_2, v2.f_2.e_2 {

    companion object {

        /**
         * Appends element (null allowed), moves calendar in place by amount units of field, and
         * returns value + increment; for example, value 5 and increment 2 give 7.
         */
        @JvmStatic
        fun addAndAdvance(
            list: ArrayList<in CalendarItem?>,
            element: CalendarItem?,
            calendar: Calendar,
            field: Int,
            amount: Int,
            value: Int,
            increment: Int,
        ): Int {
            list.add(element)
            calendar.add(field, amount)
            return value + increment
        }

        /**
         * Looks up the extra under the key that Strings.build makes from keyPrefix and keySuffix;
         * a missing or null extra throws NullPointerException carrying errorMessage.
         */
        @JvmStatic
        fun getSerializableExtraOrThrow(
            keyPrefix: String,
            keySuffix: String,
            intent: Intent,
            errorMessage: String?,
        ): Serializable {
            val key = Strings.build(keyPrefix, keySuffix)
            return intent.getSerializableExtra(key) ?: throw NullPointerException(errorMessage)
        }

        /**
         * Kotlin's String.plus appends appendix.toString(), so a null appendix adds the text
         * "null".
         */
        @JvmStatic
        fun concat(prefix: String, appendix: StringBuilder?): String {
            return prefix.plus(appendix)
        }
    }

    /**
     * Features are checked in this order, so a device reporting both television and watch gives
     * "tv"; if none of the four is present, the result is an empty string.
     */
    @Suppress("DEPRECATION")
    override fun b(context: Context): String =
        when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }

    override fun a(entry: v2.f_2.d_2, owner: v2.f_2) {
        entry.f()
    }

    override fun d(container: B_2): Any? = FirebaseSessionsRegistrar.a(container)

    override fun invoke(listener: Any?) {
        (listener as g1.b_2).javaClass
    }
}
