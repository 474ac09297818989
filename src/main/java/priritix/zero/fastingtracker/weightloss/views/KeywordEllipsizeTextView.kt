package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The food name of a search row: one line, cut off at the end when it is too long. */
class KeywordEllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
