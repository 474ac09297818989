package app.binding

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.MedalDialogFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity

/** A dialog's button bound to a page; kind 2: the medal dialog opens the challenge the user is in. */
class BindingClickListener2(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val dialog: MedalDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> activity.startActivity(Intent(activity, ChallengeProcessActivity::class.java))
        }
        dialog.dismiss()
    }
}
