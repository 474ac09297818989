package tips

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A guide hint shown over a page until the user closes it.
 * Gap of the first commit, written from its caller (ActivityClickListener kind 6: close stores the
 * hint as seen and hides it).
 */
class GuideHint @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
