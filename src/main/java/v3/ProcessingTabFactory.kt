package v3

import androidx.fragment.app.Fragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

/** Makes the fasting tab's page while a fast runs or is scheduled. */
class ProcessingTabFactory : () -> Fragment {
    override fun invoke(): Fragment = ProcessingFragment()
}
