/*
 * Pads a view's bottom by the system bars inset whenever window insets arrive, keeps its other
 * padding, logs the inset and returns the insets unchanged. The companion's appendLong writes a
 * number to the builder, followed by the text that b3.b_2.b returns for unit and format.
 */
package rate

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.analytics.Logger

class EdgeToEdgeInsetsHandler : OnApplyWindowInsetsListener {

    companion object {
        @JvmStatic
        fun appendLong(value: Long, unit: String, format: String, sb: StringBuilder) {
            sb.append(value)
            sb.append(b3.b_2.b(unit, format))
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7 selects the system bars insets
        val systemBars = insets.getInsets(7)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
        Logger.debug("BaseBottomSheetDialog: WindowInsets applied - systemBars: " + systemBars)
        return insets
    }
}
