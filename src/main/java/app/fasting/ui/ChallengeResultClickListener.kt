/*
 * Opens ChallengeResultActivity when clicked, using the adapter's context, and passes the bound
 * item as a ChallengeModel extra together with a boolean extra set to true.
 */
package app.fasting.ui

import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter
import app.model.ChallengeModel
import app.text.Strings

class ChallengeResultClickListener(
  val adapter: MineAdapter,
  val item: Any?
) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    adapter.context.let {
      val intent = Intent(it, ChallengeResultActivity::class.java)
      // The cast throws if item is null or is not a ChallengeModel, so this listener must only be
      // attached to challenge rows.
      intent.putExtra(Strings.decode("", ""),
          (item as ChallengeModel))
      intent.putExtra(Strings.decode("", ""), true)
      // Assigning flags replaces any flags already on the intent rather than adding to them.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
      it.startActivity(intent)
    }
  }
}
