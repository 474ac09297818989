/*
 * Opens ResultActivity for the one fasting history entry given at construction, identified by its
 * identity, using the holder's item view context.
 */
package app.mine

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import app.model.FastingHistory

class ResultItemClickListener(
    private val holder: FastingStatusHolder,
    private val searchItem: FastingHistory
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ResultActivity.launch(holder.itemView.context, 2, searchItem.identity)
    }
}
