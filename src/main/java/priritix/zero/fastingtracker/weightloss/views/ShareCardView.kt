package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.model.DiaryEntry
import app.ui2.viewBitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import priritix.zero.fastingtracker.weightloss.R

/** The card a share page draws into its picture: a picture, a pager of card styles and a badge. */
class ShareCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The style the card is drawn in (its index in [STYLE_COLORS]). */
    var style: Int = 0
        private set

    /** The entry the card shows (the share card dialog binds it). */
    var entry: DiaryEntry? = null
        private set

    /** Called when the card asks its dialog to close. */
    var dismissMeListener: (() -> Unit)? = null
        private set

    /** The card as drawn now, or null before it is laid out. */
    val bitmap: Bitmap?
        get() = if (width > 0 && height > 0) viewBitmap(this) else null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_share_card, this, true)
    }

    fun setDismissMeListener(listener: () -> Unit) {
        dismissMeListener = listener
    }

    /** Shows [entry] on the card, in the style of its meal type. */
    fun bindData(entry: DiaryEntry) {
        this.entry = entry
        applyStyle(this, entry.type)
    }

    companion object {
        private val STYLE_COLORS = intArrayOf(Color.parseColor("#FFF3E0"), Color.parseColor("#E8F1FF"), Color.parseColor("#E9F7EF"))

        /** Draws [view] in style [style] (its background colour). */
        @JvmStatic
        fun applyStyle(view: ShareCardView, style: Int) {
            view.style = style
            view.setBackgroundColor(STYLE_COLORS[Math.floorMod(style, STYLE_COLORS.size)])
        }
    }
}
