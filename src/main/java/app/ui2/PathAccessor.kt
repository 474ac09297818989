package app.ui2

import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode

object PathAccessor {
    /** The value rounded to one decimal place, as plain text. */
    fun formatNumber(value: Float): String =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString()

    /** Asks for focus once the view has been laid out. */
    fun requestFocusWhenReady(view: View) {
        view.post { view.requestFocus() }
    }
}
