package v3

import androidx.fragment.app.Fragment
import app.ui.listeners.PlanTabsFragment

/** Makes the plan tab's page. */
class PlanTabFactory : () -> Fragment {
    override fun invoke(): Fragment = PlanTabsFragment()
}
