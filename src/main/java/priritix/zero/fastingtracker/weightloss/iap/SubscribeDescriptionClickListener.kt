package priritix.zero.fastingtracker.weightloss.iap

import android.view.View
import android.widget.TextView

/** Opens the subscription terms in full: the text shows all its lines, the cover and the "more" arrow go. */
class SubscribeDescriptionClickListener(
    private val description: TextView,
    private val cover: View,
    private val moreIcon: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        description.maxLines = Int.MAX_VALUE
        cover.visibility = View.GONE
        moreIcon.visibility = View.GONE
    }
}
