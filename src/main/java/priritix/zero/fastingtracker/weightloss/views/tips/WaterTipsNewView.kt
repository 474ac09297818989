package priritix.zero.fastingtracker.weightloss.views.tips

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity

/** The water tips card of the new-style pages: the same card, with one action for a tap on a tip. */
class WaterTipsNewView(context: Context, attrs: AttributeSet?) : WaterTipsView(context, attrs) {

    interface TipsViewListener {
        fun onTipsAction()
    }

    /** The page that shows the card. */
    val hostContext: Context get() = context

    /** Debug taps on the card: the number (1..11) of the tip to preview. */
    var tapCount = 0

    /** Shows tip number [tapCount] on the card (debug preview of the tips). */
    fun updateTip() {
        tipType = tapCount
        titleText?.text = b3.WaterTipTexts.getTip(context, tipType)
        valueText?.text = ""
    }

    fun bind(activity: FragmentActivity, tipsListener: TipsViewListener) {
        bind(activity, WaterTipsView.OnTipSelectedListener { tipsListener.onTipsAction() })
    }
}
