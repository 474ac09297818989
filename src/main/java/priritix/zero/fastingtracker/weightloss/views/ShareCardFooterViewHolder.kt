package priritix.zero.fastingtracker.weightloss.views

import android.view.View

/** The last share card, with the button under it that shows the fasting program (layout item_share_card_footer). */
class ShareCardFooterViewHolder(rootView: View) : ShareCardViewHolder(rootView)
