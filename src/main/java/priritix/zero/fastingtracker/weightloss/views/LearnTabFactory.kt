package priritix.zero.fastingtracker.weightloss.views

import androidx.fragment.app.Fragment
import insight.LearnFragment

/** Makes the learn tab's page (water and learn articles). */
class LearnTabFactory(val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = LearnFragment()
}
