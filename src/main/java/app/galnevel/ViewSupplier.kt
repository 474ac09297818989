/*
 * Each branch casts target to the type its kind expects and throws ClassCastException on a
 * mismatch. Kinds 0, 1 and 2 look up views that already exist, and kind 3 inflates a fresh layout.
 * Any other kind reads a serializable extra and casts it to the non-null ChallengeModel, so a
 * missing extra throws.
 */
package app.galnevel

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import codec.StringCodec
import priritix.zero.fastingtracker.weightloss.R
import app.model.ChallengeModel
import priritix.zero.fastingtracker.weightloss.page.galnevel.EnterBarcodeActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import challenge.ui.DailyDataHolder

// Lazily supplies a view or an intent extra; kind selects which one.
class ViewSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Looks up the title inside the item's contentView rather than the holder's root view.
        0 -> (target as FeedHolder.ItemHolder).contentView.findViewById<TextView>(R.id.reminderTitle)
        1 -> (target as EnterBarcodeActivity).findViewById<View>(R.id.bottomSheet)
        2 -> (target as VelmeVioFragment).findView(R.id.item_calrecord_top)
        // Inflated with a null parent, so the root's layout params are dropped and every call
        // returns a new, unattached view.
        3 -> LayoutInflater.from((target as DailyDataHolder).context).inflate(R.layout.item_post_completion_score, null)
        else -> (target as ChallengeResultActivity).getIntent().getSerializableExtra(
            StringCodec.decode("FmgrbC1lImcJTQlkIGw=", "yKr4KBNI"),
        ) as ChallengeModel
    }
}
