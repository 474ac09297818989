package app.challenge

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/** Sizes a view of the joined count row: the text to the dimen [textSize], pictures to a square of it. */
class JoinedCountViewStyle(val textSize: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val size = view.resources.getDimension(textSize)
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        } else {
            val params = view.layoutParams ?: return
            params.width = size.toInt()
            params.height = size.toInt()
            view.layoutParams = params
        }
    }
}
