package v3

import androidx.fragment.app.Fragment
import fastingtab.FastingFragment

/** Makes the fasting tab's page while no fast runs or is scheduled. */
class FastsTabFactory : () -> Fragment {
    override fun invoke(): Fragment = FastingFragment()
}
