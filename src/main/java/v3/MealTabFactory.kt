package v3

import androidx.fragment.app.Fragment
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/** Makes the meal tab's page (food log and scanner). */
class MealTabFactory : () -> Fragment {
    override fun invoke(): Fragment = VelmeVioFragment()
}
