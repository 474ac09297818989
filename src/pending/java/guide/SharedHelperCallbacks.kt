/*
 * Implements several unrelated callback interfaces in one stateless class, plus two static helpers
 * for list creation and string building.
 */
package guide

import android.content.Context
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import kotlin.jvm.internal.Intrinsics

class SharedHelperCallbacks : NumberPickerView.OnValueChangedListener, A8.e_2, f9.f_2.a_2, v2.f_2.e_2 {

    /**
     * Forwards by calling callback.a(); source is not used.
     */
    override fun a(callback: v2.f_2.d_2, source: v2.f_2) {
        callback.a()
    }

    /**
     * Returns the app's minSdkVersion as text, or an empty string when applicationInfo is null.
     */
    override fun b(context: Context): String {
        val info = context.applicationInfo
        return if (info != null) info.minSdkVersion.toString() else ""
    }

    /**
     * Passes the container straight to FirebaseSessionsRegistrar.c and returns its result.
     */
    override fun d(container: A8.B_2): Any {
        return FirebaseSessionsRegistrar.c(container)
    }

    override fun onValueChanged(oldVal: Int, newVal: Int) {
        // No operation required
    }

    companion object {
        @JvmStatic
        fun createCheckedList(capacity: Int, name: String): ArrayList<Any?> {
            val list = ArrayList<Any?>(capacity)
            Intrinsics.checkNotNullParameter(list, name)
            return list
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }
}
