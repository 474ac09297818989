package app.helpers

import androidx.fragment.app.Fragment
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/** Makes the mine tab's page. */
class MineTabFactory(val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = MineFragment()
}
