/*
 * Creates a new DailyFragment on each invoke; kind is stored but does not change the result.
 */
package priritix.zero.fastingtracker.weightloss.views

import androidx.fragment.app.Fragment
import app.ui.callbacks.DailyFragment

/** Makes the daily tab's page. */
class DailyTabFactory(val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = DailyFragment()
}
