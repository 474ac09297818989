package article

import android.view.View
import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.R

/** The edit icon of a plan's break day: tells the user that the day has no eating window. */
class AdRequestContext : View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(view.context, R.string.plan_break_day, Toast.LENGTH_SHORT).show()
    }
}
